/* Stand-in for the ads SDK's flag: a key and its default value. */
package com.google.android.gms.internal.ads;

public class ei {
    public final String key;
    public final Object defaultValue;

    public ei(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
