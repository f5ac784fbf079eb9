/* Stand-in for the ads SDK's flag: its default value. */
package com.google.android.gms.internal.ads;

public class ei {
    public final Object defaultValue;

    public ei(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
