/* Stand-in for a Google Mobile Ads internal event receiver. */
package com.google.android.gms.internal.ads;

public interface AdEventReceiver {
    void onAdEvent(AdEvent event);
}
