/* Stand-in for the ads SDK's flag list: the flags the app reads, all off. a(Context) loads nothing. */
package com.google.android.gms.internal.ads;

import android.content.Context;

public class ji {
    /** Initialize on a background thread. */
    public static final ei S9 = new ei("gads:init:init_on_bg_thread", Boolean.FALSE);
    /** Overlay id handling. */
    public static final ei ka = new ei("gads:overlay:skip_id", Boolean.FALSE);

    public static void a(Context context) {
    }
}
