/* Stand-in for the ads SDK's flag list: the flags the app reads, all off. a(Context) loads nothing. */
package com.google.android.gms.internal.ads;

import android.content.Context;

public class ji {
    /** Initialize on a background thread (gads:init:init_on_bg_thread). */
    public static final ei S9 = new ei(Boolean.FALSE);
    /** Overlay id handling (gads:overlay:skip_id). */
    public static final ei ka = new ei(Boolean.FALSE);

    public static void a(Context context) {
    }
}
