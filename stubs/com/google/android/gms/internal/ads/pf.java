/*
 * Stand-in for a shrinker-merged holder of two Kotlin runtime constants: UNINITIALIZED_VALUE, the
 * "not yet initialized" marker of lazy values, and INTERCEPTOR_KEY, the key of
 * ContinuationInterceptor (dispatchers).
 */
package com.google.android.gms.internal.ads;

import coroutines.CoroutineKey;

public final class pf {
    public static final Object UNINITIALIZED_VALUE = new Object();
    public static final CoroutineKey INTERCEPTOR_KEY = new CoroutineKey("ContinuationInterceptor");

    private pf() {
    }
}
