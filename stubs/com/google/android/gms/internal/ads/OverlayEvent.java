/* Stand-in for a Google Mobile Ads internal overlay event: a code and an overlay id. */
package com.google.android.gms.internal.ads;

public class OverlayEvent {
    public int code;
    public String overlayId;
}
