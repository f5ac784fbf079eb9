/*
 * Stand-in for Play Billing's minified result runnables: 11, 12, 13 answer a timed-out call with
 * SERVICE_TIMEOUT; 15 hands a failed purchase-flow launch to the purchases listener.
 */
package androidx.appcompat.widget;

import java.util.ArrayList;

import app.billing.ReviewFlowCallback;
import billingclient.BillingClientImpl;
import billingclient.BillingResult;
import billingclient.ResponseCode;
import callbacks.KindedCallback;

public class j_2 implements Runnable {
    private final Object first;
    private final Object second;
    private final int kind;

    public j_2(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 11:
                ((KindedCallback) second).onProductDetailsResult(ResponseCode.SERVICE_TIMEOUT, new ArrayList());
                break;
            case 12:
                ((KindedCallback) second).onBillingResult(ResponseCode.SERVICE_TIMEOUT);
                break;
            case 13:
                ((ReviewFlowCallback) second).onPurchasesUpdated(ResponseCode.SERVICE_TIMEOUT, new ArrayList());
                break;
            default:
                ((BillingClientImpl) first).notifyPurchasesUpdated((BillingResult) second, null);
                break;
        }
    }
}
