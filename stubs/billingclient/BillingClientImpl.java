/*
 * Stand-in for Play Billing's BillingClient implementation. No store, no network: it connects at
 * once with OK, knows the one product "premium_upgrade", owns no purchase, and a purchase flow
 * (ProxyBillingActivity) ends with USER_CANCELED. Only a test's own call may give it a purchase:
 *   BillingClientImpl.addTestPurchase(Purchase.of("premium_upgrade", "token", 1, false)); // owned
 *   BillingClientImpl.setNextFlowPurchase(purchase);  // the next purchase flow ends with it (OK)
 *   BillingClientImpl.setupResult = BillingResult.of(3, "");  // the store cannot be reached
 *   BillingClientImpl.resetTestState();
 */
package billingclient;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.measurement.w4_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import app.billing2.MixedAdapter;

public class BillingClientImpl {
    /** The last client created; ProxyBillingActivity ends its flow through it. */
    public static BillingClientImpl current;
    /** Products the stand-in store sells (all one-time "inapp"). */
    public static final List<String> knownProducts = new ArrayList<>(Arrays.asList("premium_upgrade"));
    /** Purchases the user owns; empty unless a test adds one. */
    public static final List<Purchase> ownedPurchases = new ArrayList<>();
    /** When a test sets it, the next purchase flow ends with this purchase instead of USER_CANCELED. */
    public static Purchase nextFlowPurchase;
    /** When a test sets it, connections fail with this result instead of OK. */
    public static BillingResult setupResult;

    public final Context context;
    public final Object purchasesListener;
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public final w4_2 billingLogger = new w4_2(null);
    public final w4_2 logger = billingLogger;
    public final String libraryVersion = "6.2.1";
    public boolean subscriptionsSupported = true;
    public boolean extraParamsSupported = true;
    public boolean multiItemSupported = true;
    public boolean productDetailsSupported = true;
    public boolean offerTokensSupported = true;
    public boolean packageNameSupported = true;
    public boolean acknowledgeSupported = true;
    public boolean pendingPurchasesEnabled = true;
    public boolean alternativeBillingEnabled = false;
    private boolean ready;

    public BillingClientImpl(Context context, Object purchasesListener) {
        this.context = context;
        this.purchasesListener = purchasesListener;
        current = this;
    }

    public boolean isReady() {
        return ready;
    }

    /** Connects at once; the listener hears OK (or setupResult) on the main thread. */
    public void startConnection(final BillingClientStateListener listener) {
        final BillingResult result = setupResult != null ? setupResult : ResponseCode.OK;
        ready = result.responseCode == 0;
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBillingSetupFinished(result);
            }
        });
    }

    public void endConnection() {
        ready = false;
    }

    public Handler resultHandler() {
        return uiHandler;
    }

    /** Runs the call at once on the calling thread; its listener answers are posted to the handler. */
    public Future submit(Callable callable, long timeoutMillis, Runnable onTimeout, Handler handler) {
        // timeoutMillis, onTimeout and handler are ignored, so no timeout is ever posted, unlike
        // Play Billing, which runs the call on a background thread and fires onTimeout when it
        // overruns.
        FutureTask task = new FutureTask(callable);
        task.run();
        return task;
    }

    public Future executeAsync(Callable callable, long timeoutMillis, Runnable onTimeout, Handler handler) {
        return submit(callable, timeoutMillis, onTimeout, handler);
    }

    public BillingResult failureResult() {
        return ResponseCode.SERVICE_DISCONNECTED;
    }

    /**
     * The service's answer to a buy request: ITEM_UNAVAILABLE for an unknown product,
     * ITEM_ALREADY_OWNED for one bought already, else a buy intent.
     */
    Bundle buyIntentBundle(String productId) {
        Bundle bundle = new Bundle();
        if (!knownProducts.contains(productId)) {
            bundle.putInt("RESPONSE_CODE", 4);
            bundle.putString("DEBUG_MESSAGE", "Item is not available: " + productId);
            return bundle;
        }
        for (Purchase purchase : ownedPurchases) {
            if (purchase.getPurchaseState() == 1 && purchase.getProducts().contains(productId)) {
                bundle.putInt("RESPONSE_CODE", 7);
                bundle.putString("DEBUG_MESSAGE", "Item is already owned: " + productId);
                return bundle;
            }
        }
        Intent buy = new Intent("com.android.vending.billing.PURCHASE");
        buy.setPackage(context.getPackageName());
        buy.putExtra("productId", productId);
        bundle.putInt("RESPONSE_CODE", 0);
        bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, buy, PendingIntent.FLAG_IMMUTABLE));
        return bundle;
    }

    Purchase findPurchase(String token) {
        for (Purchase purchase : ownedPurchases) {
            if (purchase.getPurchaseToken().equals(token)) {
                return purchase;
            }
        }
        return null;
    }

    /** Called by ProxyBillingActivity: the flow ends unpaid unless a test set nextFlowPurchase. */
    public void finishPurchaseFlow() {
        Purchase purchase = nextFlowPurchase;
        nextFlowPurchase = null;
        if (purchase == null) {
            notifyPurchasesUpdated(ResponseCode.USER_CANCELED, null);
        } else {
            ownedPurchases.add(purchase);
            List<Purchase> list = new ArrayList<>();
            list.add(purchase);
            notifyPurchasesUpdated(ResponseCode.OK, list);
        }
    }

    /** Hands a purchases update to the listener given at construction (MixedAdapter's static handler). */
    public void notifyPurchasesUpdated(BillingResult result, List purchases) {
        // Any other listener type hears nothing here, unlike Play Billing, which calls
        // onPurchasesUpdated on whatever PurchasesUpdatedListener the client was built with.
        if (purchasesListener instanceof MixedAdapter) {
            MixedAdapter.onPurchasesUpdated(result, purchases);
        }
    }

    // ----- Test hooks (only tests call these) -----

    public static void addTestPurchase(Purchase purchase) {
        ownedPurchases.add(purchase);
    }

    public static void setNextFlowPurchase(Purchase purchase) {
        nextFlowPurchase = purchase;
    }

    public static void resetTestState() {
        ownedPurchases.clear();
        nextFlowPurchase = null;
        setupResult = null;
    }
}
