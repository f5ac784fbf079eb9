/*
 * Stand-in for Play Billing's ProxyBillingActivity: it would show the store's purchase screen
 * (BUY_INTENT extra). Here the flow ends at once, unpaid (USER_CANCELED), unless a test set
 * BillingClientImpl.setNextFlowPurchase; then it finishes.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

import billingclient.BillingClientImpl;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BillingClientImpl client = BillingClientImpl.current;
        if (client != null) {
            client.finishPurchaseFlow();
        }
        finish();
    }
}
