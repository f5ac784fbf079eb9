/* Stand-in for a minified Google Mobile Ads internal overlay-event listener interface. */
package com.google.android.gms.internal.ads;

public interface j61 {
    void f(y01 overlayEvent);
}
