/*
 * Stand-in for a shrinker-merged holder: EMPTY_ACTIVE, kotlinx's empty active job state, and
 * dpToPx, the dp-to-pixel conversion of the app maker's helper library.
 */
package com.google.android.gms.internal.measurement;

import android.content.Context;

public final class m4_2 {
    public static final Object EMPTY_ACTIVE = new Object() {
        @Override
        public String toString() {
            return "Empty{Active}";
        }
    };

    private m4_2() {
    }

    /** Converts dp to pixels with the display density, rounding to the nearest pixel. */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
