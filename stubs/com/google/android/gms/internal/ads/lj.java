/* Stand-in for the ads SDK's init-thread switches; both are off. */
package com.google.android.gms.internal.ads;

public class lj {
    public static final lj a = new lj(Boolean.FALSE);
    public static final lj b = new lj(Boolean.FALSE);

    private final Object value;

    public lj(Object value) {
        this.value = value;
    }

    public Object k() {
        return value;
    }
}
