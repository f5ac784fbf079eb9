/* Stand-in for a Google Mobile Ads internal overlay-event listener interface. */
package com.google.android.gms.internal.ads;

public interface OverlayEventListener {
    void onOverlayEvent(OverlayEvent overlayEvent);
}
