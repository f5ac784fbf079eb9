/* Stand-in for a minified consent result type; only named as a parameter type in the tree. */
package com.google.android.gms.internal.ads;

public class gx0 {
}
