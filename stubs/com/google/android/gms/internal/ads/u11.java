/* Stand-in for a minified function type; only named as a parameter type in the tree. */
package com.google.android.gms.internal.ads;

public interface u11 {
}
