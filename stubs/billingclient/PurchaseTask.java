/*
 * Stand-in for Play Billing's service calls, one kind each: 0 product details, 1 acknowledge,
 * 2 buy intent (no extra params), 3 query purchases. Answers go to the listener on the client's
 * main-thread handler, as the real client does.
 */
package billingclient;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.billing.ReviewFlowCallback;
import callbacks.KindedCallback;
import playbilling.AcknowledgeParams;
import playbilling.ProductDetailsQuery;
import playbilling.ProductEntry;

public class PurchaseTask implements Callable<Object> {
    private final BillingClientImpl client;
    private final Object first;
    private final Object second;
    private final int kind;

    public PurchaseTask(BillingClientImpl client, Object first, Object second, int kind) {
        this.client = client;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 0: {
                final List<ProductDetails> details = new ArrayList<>();
                for (Object o : ((ProductDetailsQuery) first).products()) {
                    ProductEntry entry = (ProductEntry) o;
                    if (BillingClientImpl.knownProducts.contains(entry.productId)) {
                        details.add(new ProductDetails(entry.productId, entry.productType));
                    }
                }
                final KindedCallback listener = (KindedCallback) second;
                client.uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onProductDetailsResult(ResponseCode.OK, details);
                    }
                });
                return null;
            }
            case 1: {
                Purchase purchase = client.findPurchase(((AcknowledgeParams) first).purchaseToken);
                final BillingResult result;
                if (purchase == null) {
                    result = ResponseCode.ITEM_NOT_OWNED;
                } else {
                    purchase.markAcknowledged();
                    result = ResponseCode.OK;
                }
                final KindedCallback listener = (KindedCallback) second;
                client.uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onBillingResult(result);
                    }
                });
                return null;
            }
            case 2:
                return client.buyIntentBundle((String) first);
            default: {
                // first is ignored, so every owned purchase comes back whatever product type was
                // asked, unlike Play Billing, which returns only purchases of the queried type.
                final List<Purchase> purchases = new ArrayList<>(BillingClientImpl.ownedPurchases);
                final ReviewFlowCallback listener = (ReviewFlowCallback) second;
                client.uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onPurchasesUpdated(ResponseCode.OK, purchases);
                    }
                });
                return null;
            }
        }
    }
}
