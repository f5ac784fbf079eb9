/* Stand-in for Play Billing's buy-intent call (with extra params): answers with the store's buy Bundle. */
package billingclient;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class PurchaseRunnable implements Callable<Bundle> {
    private final BillingClientImpl client;
    private final String productId;

    public PurchaseRunnable(BillingClientImpl client, int apiVersion, String productId, String productType,
            BillingFlowParams params, Bundle extras) {
        // Keeps only productId; Play Billing sends all these to the store.
        this.client = client;
        this.productId = productId;
    }

    @Override
    public Bundle call() {
        return client.buyIntentBundle(productId);
    }
}
