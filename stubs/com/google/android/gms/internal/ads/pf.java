/*
 * Stand-in for a shrinker-merged holder of two Kotlin runtime constants: A, the "not yet
 * initialized" marker of lazy values, and T, the key of ContinuationInterceptor (dispatchers).
 */
package com.google.android.gms.internal.ads;

import coroutines.CoroutineKey;

public final class pf {
    public static final Object A = new Object();
    public static final CoroutineKey T = new CoroutineKey("ContinuationInterceptor");

    private pf() {
    }
}
