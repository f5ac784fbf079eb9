/* Stand-in for the ads SDK's flag: its default value. */
package com.google.android.gms.internal.ads;

public class AdsFlag {
    public final Object defaultValue;

    public AdsFlag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
