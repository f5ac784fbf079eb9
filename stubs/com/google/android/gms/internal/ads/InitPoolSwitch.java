/* Stand-in for the ads SDK's init-thread switches; both are off. */
package com.google.android.gms.internal.ads;

public class InitPoolSwitch {
    public static final InitPoolSwitch BACKGROUND_POOL = new InitPoolSwitch(Boolean.FALSE);
    public static final InitPoolSwitch SECONDARY_POOL = new InitPoolSwitch(Boolean.FALSE);

    private final Object value;

    public InitPoolSwitch(Object value) {
        this.value = value;
    }

    public Object value() {
        return value;
    }
}
