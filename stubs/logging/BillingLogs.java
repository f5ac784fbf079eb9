/* Stand-in for Play Billing's log-event factory: a record of (reason, operation, result). */
package logging;

import billingclient.BillingResult;

import com.google.android.gms.internal.play_billing.w1;

public final class BillingLogs {
    private BillingLogs() {
    }

    public static w1 createLogEvent(int reason, int operation, BillingResult result) {
        return new w1(reason, operation, result);
    }

    public static w1 create(int reason, int operation, BillingResult result) {
        return createLogEvent(reason, operation, result);
    }
}
