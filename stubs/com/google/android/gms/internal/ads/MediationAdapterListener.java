/* Stand-in for the ads SDK's mediation adapter listener; no adapters here. */
package com.google.android.gms.internal.ads;

public class MediationAdapterListener {
    public MediationAdapterListener() {
    }
}
