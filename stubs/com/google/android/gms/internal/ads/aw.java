/* Stand-in for a minified Google Mobile Ads internal event receiver. */
package com.google.android.gms.internal.ads;

public interface aw {
    void c(a9_2 event);
}
