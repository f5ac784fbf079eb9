/* Stand-in for a minified Google Mobile Ads internal event object (used as a type only). */
package com.google.android.gms.internal.ads;

public class a9_2 {
}
