/*
 * Keeps the billing client and its settings in static fields and sends every billing job through
 * connect. connect either reports 0 straight away when the client is ready, or starts a connection
 * and reports the setup's response code. premiumStateFrom turns a purchase list into a
 * PremiumState, hands it to PremiumController and PlanStorage, and starts an acknowledge job for
 * each premium purchase that is not yet acknowledged. billingClient must be set before connect is
 * called.
 */
package control;

import android.content.Context;

import com.android.billingclient.api.Purchase;

import java.util.List;

import app.billing.BillingCallback;
import app.billing2.MixedAdapter;
import app.datastore.UiTask;
import billing.PremiumController;
import billing.PremiumState;
import billing.PremiumStateListener;
import billingclient.BillingClientImpl;
import billingclient.BillingClientStateListener;
import billingclient.BillingResult;
import kotlin.jvm.internal.Intrinsics;
import plans.PlanStorage;

/**
 * The app's billing controller (all static). App sets it up once; every billing job connects,
 * runs its BillingCallback with the connection's response code, and ends the connection.
 */
public final class BillingController {
    public static boolean initialized;
    public static BillingClientImpl billingClient;
    /** The purchases listener handed to the client (its onPurchasesUpdated is static). */
    public static MixedAdapter adapter = new MixedAdapter(0);
    /**
     * While this is null, no purchase counts as premium, so premiumStateFrom always gives
     * NOT_PREMIUM.
     */
    public static List<String> premiumAccessProductIds;
    /** Whether a lost connection is set up again. */
    public static boolean reconnect;
    /** Set when a purchase flow starts; used when its result arrives. */
    public static Context appContext;
    public static PremiumStateListener premiumStateListener;

    private BillingController() {
    }

    /** Runs callback with 0 when connected, otherwise with the setup's response code. */
    public static void connect(final Context context, final BillingCallback callback) {
        // Read once into a local, so the ready check and startConnection act on the same client.
        BillingClientImpl client = billingClient;
        if (client == null) {
            // A client that was never set throws UninitializedPropertyAccessException naming
            // billingClient.
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            return;
        }
        if (client.isReady()) {
            // A ready client needs no new connection, and the callback runs synchronously with 0,
            // the OK code.
            callback.invoke(0);
            return;
        }
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                // Every code, OK or error, goes to the callback, which decides what a non-zero
                // code means.
                callback.invoke(result.responseCode);
            }

            @Override
            public void onBillingServiceDisconnected() {
                // With reconnect set, a dropped connection calls connect again with the same
                // callback, so that callback can run once more after the next setup. Without
                // reconnect, nothing happens.
                if (reconnect) {
                    connect(context, callback);
                }
            }
        });
    }

    public static void startPurchase(Context context, BillingCallback callback) {
        connect(context, callback);
    }

    /**
     * PREMIUM when a premium product is purchased (acknowledged if it was not yet), PENDING_TRANSACTION
     * when one is pending, else NOT_PREMIUM. The state is set and stored.
     */
    public static PremiumState premiumStateFrom(Context context, List purchases) {
        // The state starts as NOT_PREMIUM, so a null or empty list, or one with no premium
        // product, stores NOT_PREMIUM.
        PremiumState state = PremiumState.NOT_PREMIUM;
        if (purchases != null) {
            for (Object item : purchases) {
                Purchase purchase = (Purchase) item;
                if (purchase == null || !isPremiumProduct(purchase.getProducts())) {
                    continue;
                }
                // Purchase state 1 is purchased and 2 is pending, and PREMIUM wins in either
                // order. The list [pending, purchased] goes from PENDING to PREMIUM, while
                // [purchased, pending] stays PREMIUM.
                if (purchase.getPurchaseState() == 1) {
                    state = PremiumState.PREMIUM;
                    if (!purchase.isAcknowledged() && context != null) {
                        // Each premium purchase that is not acknowledged gets its own connect and
                        // acknowledge job. With a null context this step is skipped.
                        connect(context, new BillingCallback(purchase, 1, new UiTask(context, 1, purchase)));
                    }
                } else if (purchase.getPurchaseState() == 2 && state != PremiumState.PREMIUM) {
                    state = PremiumState.PENDING_TRANSACTION;
                }
            }
        }
        // The state is set even without a context; only storing it needs one.
        PremiumController.setState(state);
        if (context != null) {
            PlanStorage.save(context, state);
        }
        return state;
    }

    public static PremiumState queryPremiumState(Context context, List purchases) {
        return premiumStateFrom(context, purchases);
    }

    private static boolean isPremiumProduct(List<String> products) {
        if (premiumAccessProductIds == null) {
            return false;
        }
        // One product id from the list is enough to count the purchase as premium.
        for (String product : products) {
            if (premiumAccessProductIds.contains(product)) {
                return true;
            }
        }
        return false;
    }

    /** After a purchases query the connection is no longer needed. */
    public static void onQueryFinished() {
        endConnection();
    }

    public static void endConnection() {
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }

    /** A purchase flow that failed to start: forget its context and end the connection. */
    public static void reset() {
        appContext = null;
        endConnection();
    }
}
