/* Stand-in for a minified Google Mobile Ads internal overlay event: a code (a) and an overlay id (b). */
package com.google.android.gms.internal.ads;

public class y01 {
    public int a;
    public String b;
}
