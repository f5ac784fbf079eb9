/*
 * Stand-in for a minified Play Billing class with two roles: the ProductDetailsParams builder
 * (z product details, A offer token) and the billing logger (o logs an event; nothing is sent).
 */
package com.google.android.gms.internal.measurement;

import android.util.Log;

public class w4_2 {
    public Object z;
    public Object A;

    public w4_2(b2_2 unused) {
    }

    public void o(Object event) {
        Log.d("BillingLogger", String.valueOf(event));
    }
}
