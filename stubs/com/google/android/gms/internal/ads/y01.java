/* Stand-in for a minified Google Mobile Ads internal overlay event: a code and an overlay id. */
package com.google.android.gms.internal.ads;

public class y01 {
    public int a;
    public String b;

    public y01(int code, String overlayId) {
        this.a = code;
        this.b = overlayId;
    }
}
