/* Stand-in for Play Billing's internal log event: why, which operation, with what result. */
package com.google.android.gms.internal.play_billing;

import billingclient.BillingResult;

public final class w1 {
    public final int reason;
    public final int operation;
    public final BillingResult result;

    public w1(int reason, int operation, BillingResult result) {
        this.reason = reason;
        this.operation = operation;
        this.result = result;
    }

    @Override
    public String toString() {
        return "BillingLog(reason=" + reason + ", operation=" + operation + ", " + result + ")";
    }
}
