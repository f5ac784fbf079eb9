/* Stand-in for a minified Google Mobile Ads internal listener interface. */
package com.google.android.gms.internal.ads;

public interface z8_2 {
    void c(a9_2 event);
}
