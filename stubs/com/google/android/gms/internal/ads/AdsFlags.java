/* Stand-in for the ads SDK's flag list: the flags the app reads, all off. load(Context) loads nothing. */
package com.google.android.gms.internal.ads;

import android.content.Context;

public class AdsFlags {
    /** Initialize on a background thread (gads:init:init_on_bg_thread). */
    public static final AdsFlag INIT_ON_BG_THREAD = new AdsFlag(Boolean.FALSE);
    /** Overlay id handling (gads:overlay:skip_id). */
    public static final AdsFlag OVERLAY_SKIP_ID = new AdsFlag(Boolean.FALSE);

    public static void load(Context context) {
    }
}
