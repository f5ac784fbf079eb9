/*
 * Implements one Kotlin one-argument function whose integer kind picks one of several unrelated
 * behaviours, and casts first and second differently for each kind. invoke is the only entry
 * point. It sends kinds 1 to 4 to handleResult with an Int response code and sends kind 0, and any
 * kind above 6, to onFailure. In handleResult, the default path (kind 4) builds a kind-3 callback
 * and passes it to BillingController.connect, so a successful connection leads on to a product
 * details query. Kinds 1 and 2 acknowledge a purchase or query owned purchases through the shared
 * BillingController.billingClient. Kinds 5 and 6 handle the end of the rate-app flow and copying a
 * shadow onto a Paint.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.text.TextUtils;

import controllers.BaseController;

import androidx.appcompat.widget.j_2;

import app.jobs.PendingValue;
import kotlin.Unit;

import billing.BillingFlowLambda;
import billing.PremiumStateListener;

import logging.BillingLogs;

import callbacks.KindedCallback;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.measurement.w4_2;
import com.google.android.gms.internal.play_billing.r2_2;
import com.google.android.gms.internal.play_billing.t2_2;
import com.cytabex.tipcalculator.activities.MainActivity;

import app.util.MultiplexHandler;

import control.BillingController;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import futures.CompleterFuture;
import futures.FutureCompleter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CancellationException;

import org.json.JSONObject;

import playbilling.AcknowledgeParams;
import billingclient.BillingClientImpl;
import billingclient.BillingResult;
import billingclient.ResponseCode;
import playbilling.ProductBuilder;
import playbilling.ProductDetailsQuery;
import playbilling.ProductEntry;
import billingclient.PurchaseTask;

import rating.RateApp;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Lambda;

import shadow.ShadowSpec;

import sinks.ValueSink;

public final class BillingCallback extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke, handleResult and onFailure; values 0 to 6 have their own
     * handling and any other value takes the default paths.
     */
    public final int kind;
    /**
     * Role depends on kind: FutureCompleter (0), Purchase (1), fallback Function0 (2), product id
     * list (3), Activity (4), BooleanRef (5) or Paint (6).
     */
    public final Object first;
    /**
     * Partner of first: PendingValue (0), fallback Function0 (1), Context (2), Function2 (3),
     * product id String (4), Activity (5) or ObjectRef holding a ShadowSpec (6).
     */
    public final Object second;

    public BillingCallback(Object first, int kind, Object second) {
        // Arity 1 tells the Kotlin Lambda base that this object is called with exactly one
        // argument; every field is final and fixed at construction.
        super(1);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // Kind 1 acknowledges a purchase, 2 queries purchases, 3 queries product details, others start the purchase flow.
    public final void handleResult(int responseCode) {
        int kind = this.kind;
        // Kept only when executeAsync returns null; the early-rejection branches overwrite it with
        // 2 (client not ready), 26 (empty token), 27 (acknowledge unsupported) or 50 (invalid
        // type).
        int logCode = 25;
        Object firstVal = this.first;
        Object secondVal = this.second;
        switch (kind) {
            case 1:
                // A non-zero code means the billing connection did not succeed, so the fallback in
                // second runs instead of any acknowledge attempt.
                if (responseCode == 0) {
                    Purchase purchase = (Purchase) firstVal;
                    JSONObject json = purchase.c;
                    // org.json's optString returns an empty string for a missing key, so a
                    // purchase with neither key reaches the isEmpty check below with "" rather
                    // than failing the null check.
                    String token = json.optString("token", json.optString("purchaseToken"));
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    AcknowledgeParams params = new AcknowledgeParams((Object) null);
                    params.purchaseToken = token;
                    // The client must already have been set on BillingController; otherwise this
                    // throws UninitializedPropertyAccessException instead of continuing.
                    BillingClientImpl client = BillingController.billingClient;
                    if (client == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                        throw null;
                    }
                    Function0 fallback = (Function0) secondVal;
                    // The fallback wrapped as a kind-15 listener is handed to the queued task, and
                    // every synchronous exit below also reports its outcome to it.
                    KindedCallback listener = new KindedCallback(15, fallback);
                    w4_2 logger;
                    BillingResult outcome;
                    // Checks run in order: readiness, token presence, then feature support. The
                    // first one that fails picks both the BillingResult and the log code.
                    if (!client.isReady()) {
                        logger = client.logger;
                        outcome = ResponseCode.disconnected;
                        logCode = 2;
                    } else if (TextUtils.isEmpty(params.purchaseToken)) {
                        com.google.android.gms.internal.play_billing.p_2.e("BillingClient",
                                "Please provide a valid purchase token.");
                        logger = client.logger;
                        outcome = ResponseCode.invalidPurchaseToken;
                        logCode = 26;
                    } else if (!client.acknowledgeSupported) {
                        logger = client.logger;
                        outcome = ResponseCode.featureNotSupported;
                        logCode = 27;
                    } else {
                        // Queues the acknowledge with a 30000 ms timeout; a non-null return means
                        // it was accepted, so the listener belongs to the task and this method
                        // stops here.
                        if (client.executeAsync(new PurchaseTask(client, params, listener, 1), 30000L,
                                new j_2(client, listener, 12), client.resultHandler()) != null) {
                            return;
                        }
                        // A null return from executeAsync keeps log code 25 and reports the
                        // client's generic failure result.
                        outcome = client.failureResult();
                        logger = client.logger;
                    }
                    // Logs in category 3, shared by every synchronous acknowledge outcome, before
                    // the listener is told.
                    logger.o(BillingLogs.create(logCode, 3, outcome));
                    listener.onBillingResult(outcome);
                } else {
                    ((Function0) secondVal).invoke();
                }
                break;
            case 2:
                // Queries owned purchases; the result goes to a kind-4 ReviewFlowCallback whose
                // onPurchasesUpdated turns it into a premium state or runs the fallback.
                if (responseCode == 0) {
                    BillingClientImpl billingClient = BillingController.billingClient;
                    if (billingClient == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                        throw null;
                    }
                    // Roles are swapped compared with kind 1: here first is the fallback Function0
                    // and second is the Context.
                    Context context = (Context) secondVal;
                    Function0 fallback = (Function0) firstVal;
                    ReviewFlowCallback reviewFlowCallback = new ReviewFlowCallback(context, 4, fallback);
                    w4_2 logger;
                    BillingResult outcome;
                    if (!billingClient.isReady()) {
                        logger = billingClient.logger;
                        outcome = ResponseCode.disconnected;
                        logCode = 2;
                    } else if (TextUtils.isEmpty("inapp")) {
                        com.google.android.gms.internal.play_billing.p_2.e("BillingClient",
                                "Please provide a valid product type.");
                        logger = billingClient.logger;
                        outcome = ResponseCode.invalidProductType;
                        logCode = 50;
                    } else {
                        if (billingClient.executeAsync(new PurchaseTask(billingClient, "inapp", reviewFlowCallback, 3), 30000L,
                                new j_2(billingClient, reviewFlowCallback, 13), billingClient.resultHandler()) != null) {
                            return;
                        }
                        outcome = billingClient.failureResult();
                        logger = billingClient.logger;
                    }
                    // Synchronous outcomes are logged in category 9 and passed straight to
                    // onPurchasesUpdated, which also calls BillingController.onQueryFinished, just
                    // as a queued result would.
                    logger.o(BillingLogs.create(logCode, 9, outcome));
                    r2_2 sharedList = t2_2.z;
                    reviewFlowCallback.onPurchasesUpdated(outcome, com.google.android.gms.internal.play_billing.b_2.C);
                } else {
                    ((Function0) firstVal).invoke();
                }
                break;
            case 3:
                if (responseCode == 0) {
                    // Builds one inapp ProductEntry per id in first; a null id throws after the
                    // builder has been filled, so no partial query is sent.
                    ArrayList products = new ArrayList<>();
                    for (String skuId : (List<String>) firstVal) {
                        ProductBuilder builder = new ProductBuilder();
                        builder.productType = "inapp";
                        builder.productId = skuId;
                        if (skuId == null) {
                            throw new IllegalArgumentException("Product id must be provided.");
                        }
                        products.add(new ProductEntry(builder));
                    }
                    MultiplexHandler handler = new MultiplexHandler(0);
                    // An empty id list is rejected before any client call, so callers must pass at
                    // least one id.
                    if (products.isEmpty()) {
                        throw new IllegalArgumentException("Product list cannot be empty.");
                    }
                    // Collects distinct product types, skipping play_pass_subs, and rejects a mix.
                    // Every entry here is inapp, so any non-empty list gives one type and passes.
                    HashSet types = new HashSet<>();
                    for (ProductEntry product : (ArrayList<ProductEntry>) products) {
                        if (!"play_pass_subs".equals(product.productType)) {
                            types.add(product.productType);
                        }
                    }
                    if (types.size() > 1) {
                        throw new IllegalArgumentException("All products should be of the same product type.");
                    }
                    // The validated list is stored on the handler, which ProductDetailsQuery wraps
                    // as the request parameters.
                    handler.target = t2_2.v(products);
                    ProductDetailsQuery fetchParams = new ProductDetailsQuery(handler);
                    BillingClientImpl client = BillingController.billingClient;
                    if (client == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                        throw null;
                    }
                    Function2 flow = (Function2) secondVal;
                    // Kind 16 adapts the Function2 in second so it receives the details result
                    // that the query produces.
                    KindedCallback productDetailsResponseListener = new KindedCallback(16, flow);
                    BillingResult outcome;
                    ArrayList details;
                    // Each early exit logs in category 7 with its own code and answers the
                    // listener with a fresh empty details list, never null.
                    if (!client.isReady()) {
                        w4_2 logger = client.logger;
                        outcome = ResponseCode.disconnected;
                        logger.o(BillingLogs.create(2, 7, outcome));
                        details = new ArrayList<>();
                    } else {
                        if (client.productDetailsSupported) {
                            // If the task is queued, the method returns without answering. If
                            // executeAsync returns null, the failure is logged with code 25 and
                            // answered with an empty list before returning.
                            if (client.executeAsync(new PurchaseTask(client, fetchParams, productDetailsResponseListener, 0), 30000L,
                                    new j_2(client, productDetailsResponseListener, 11), client.resultHandler()) == null) {
                                BillingResult failure = client.failureResult();
                                client.logger.o(BillingLogs.create(25, 7, failure));
                                productDetailsResponseListener.onProductDetailsResult(failure, new ArrayList<>());
                            }
                            return;
                        }
                        com.google.android.gms.internal.play_billing.p_2.e("BillingClient",
                                "Querying product details is not supported.");
                        w4_2 logger = client.logger;
                        outcome = ResponseCode.productDetailsNotSupported;
                        logger.o(BillingLogs.create(20, 7, outcome));
                        details = new ArrayList<>();
                    }
                    productDetailsResponseListener.onProductDetailsResult(outcome, details);
                } else {
                    // On a failed connection the Function2 gets the response code and null in
                    // place of details.
                    Function2 buyProductSuspend = (Function2) secondVal;
                    buyProductSuspend.invoke(responseCode, null);
                }
                break;
            default:
                // Handles kind 4 and any kind without its own case. The single product id in
                // second becomes a one-element list, and the kind-3 callback queries its details
                // and passes them to BillingFlowLambda for this activity.
                if (responseCode == 0) {
                    Activity activity = (Activity) firstVal;
                    // The application context is passed to connect rather than the Activity.
                    Context applicationContext = activity.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "activity.applicationContext");
                    List products = CollectionsKt.listOf((String) secondVal);
                    BillingFlowLambda callback = new BillingFlowLambda(0, activity);
                    BillingController.connect(applicationContext, new BillingCallback(products, 3, callback));
                } else {
                    // A toast shows the failing code only when a premium listener is registered;
                    // with none registered the failure is silent.
                    PremiumStateListener listener = BillingController.premiumStateListener;
                    if (listener != null) {
                        ((MainActivity) listener).showToast(responseCode);
                    }
                }
                break;
        }
    }

    // Kind 0 completes the pending future from the job's outcome; other kinds pass the second value on.
    public final void onFailure(Throwable error) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                // A non-null error means the job failed: a CancellationException cancels the
                // future, and any other throwable becomes its exception.
                if (error != null) {
                    boolean cancelled = error instanceof CancellationException;
                    FutureCompleter completer = (FutureCompleter) first;
                    if (cancelled) {
                        // attempted is set before completing, whether or not the delegate accepts
                        // the outcome.
                        completer.attempted = true;
                        CompleterFuture future = completer.future;
                        // The completer drops its references only when the delegate accepted this
                        // outcome; if the future was already done, the fields stay as they were.
                        if (future != null && future.delegate.cancel(true)) {
                            completer.tag = null;
                            completer.future = null;
                            completer.cancellationFuture = null;
                        }
                    } else {
                        completer.attempted = true;
                        CompleterFuture future = completer.future;
                        if (future != null && future.delegate.setException(error)) {
                            completer.tag = null;
                            completer.future = null;
                            completer.cancellationFuture = null;
                        }
                    }
                } else {
                    FutureCompleter completer = (FutureCompleter) first;
                    // A null error means success, so the result is read from the PendingValue in
                    // second and set on the future.
                    Object value = ((PendingValue) second).result();
                    completer.attempted = true;
                    CompleterFuture future = completer.future;
                    if (future != null && future.delegate.set(value)) {
                        completer.tag = null;
                        completer.future = null;
                        completer.cancellationFuture = null;
                    }
                }
                break;
            // Any other kind ignores the error and forwards second to the ValueSink in first.
            default:
                ((ValueSink) first).accept(second);
                break;
        }
    }

    /**
     * invoke always returns Unit.INSTANCE, whatever the kind.
     */
    @Override
    public final Object invoke(Object value) {
        Unit done = Unit.INSTANCE;
        int kind = this.kind;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (kind) {
            case 1:
                // Kinds 1 to 4 expect the argument to be a Number response code; 0 means success
                // in handleResult.
                handleResult(((Number) value).intValue());
                break;
            // The argument is the job's error, and null on success.
            case 0:
                onFailure((Throwable) value);
                break;
            case 2:
                handleResult(((Number) value).intValue());
                break;
            case 3:
                handleResult(((Number) value).intValue());
                break;
            case 4:
                handleResult(((Number) value).intValue());
                break;

            case 5:
                // Kind 5 runs when the review flow task finishes; its Void argument carries
                // nothing.
                Void unused = (Void) value;
                Ref.BooleanRef hasRated = (Ref.BooleanRef) firstValue;
                // This BooleanRef is the same one ReviewFlowCallback.onComplete passes to its
                // timing MultiCallback, so that listener shares the flag.
                hasRated.element = true;
                BaseController analytics = RateApp.analytics;
                Context applicationContext = ((Activity) secondValue).getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "activity.applicationContext");
                SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("androidutils_rate_app_preferences", Context.MODE_PRIVATE);
                // Increments the shown counter, so a stored 2 becomes 3 (or 0 becomes 1 on first
                // use), resets the launch counter to 0 and stamps the current time.
                int i = sharedPreferences.getInt("rate_app_flow_shown_counter", 0) + 1;
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putInt("rate_app_launch_counter", 0);
                edit.putLong("rate_app_last_show_date", new Date().getTime());
                edit.putInt("rate_app_flow_shown_counter", i);
                edit.apply();
                analytics.logEvent("rate_app_review_flow_ok", null);
                break;
            case 6:
                // The invoked ShadowSpec is only null-checked; the values applied come from the
                // ObjectRef held in second.
                Intrinsics.checkNotNullParameter((ShadowSpec) value, "it");
                Paint paint = (Paint) firstValue;
                ShadowSpec spec = (ShadowSpec) ((Ref.ObjectRef) secondValue).element;
                paint.setShadowLayer(spec.radius, spec.dx, spec.dy, spec.color);
                break;

            default:
                // Kinds above 6 go to onFailure, whose default branch forwards second to the
                // ValueSink in first whatever the argument is.
                onFailure((Throwable) value);
                break;
        }
        return done;
    }
}
