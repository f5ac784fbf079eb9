/*
 * Acts as a two-argument Kotlin function whose body depends on mode. Mode 0 handles a
 * product-details reply made of a response code and a product list. It builds purchase parameters
 * for the first product and runs the Play Billing launch sequence on BillingController's shared
 * client: feature checks, a request Bundle, a purchase call bounded to 5 seconds, then starting
 * ProxyBillingActivity. It then reports the outcome through BillingController's listener and
 * PremiumController. Any other mode is a fold step over coroutine context elements; it counts
 * elements that match a flow's collect context and rejects emissions from a job not descended from
 * the collector's job. BillingController.billingClient must be assigned before mode 0 runs.
 */
package billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.activity.result.i_2;

import com.android.billingclient.api.ProxyBillingActivity;
import com.google.android.gms.internal.measurement.b2_2;
import com.google.android.gms.internal.measurement.w4_2;
import com.google.android.gms.internal.play_billing.p_2;
import com.google.android.gms.internal.play_billing.t2_2;
import com.google.android.gms.internal.play_billing.w1;
import com.cytabex.tipcalculator.activities.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import billingclient.BillingClientImpl;
import billingclient.BillingFlowParams;
import billingclient.BillingResult;
import billingclient.KeyHolder;
import billingclient.ProductDetails;
import billingclient.ProductDetailsParams;
import billingclient.PurchaseRunnable;
import billingclient.PurchaseTask;
import billingclient.ResponseCode;

import control.BillingController;

import app.jobs.ChildHandle;
import app.jobs.Job;
import app.jobs.JobBase;

import kotlin.Unit;

import coroutines.CoroutineElement;
import coroutines.CoroutineKey;

import flows.ScopeHolder;

import logging.BillingLogs;

import scopes.ScopeCoroutine;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * payload is cast according to mode: mode 0 needs an Activity to launch from, and any other mode
 * needs a ScopeHolder whose collectContext is compared.
 */
public final class BillingFlowLambda extends Lambda implements Function2 {
    public final int mode;
    public final Object payload;

    public BillingFlowLambda(int mode, Object payload) {
        super(2);
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int mode = this.mode;
        Object payload = this.payload;
        switch (mode) {
            case 0:
                // Launches the purchase flow for the first queried product
                int intValue = ((Number) first).intValue();
                final List list = (List) second;
                // A null or empty list skips the purchase entirely: the listener is shown the
                // incoming code, and BillingController is reset.
                if (!(list == null || list.isEmpty())) {
                    // Only the first product is purchased; any later entries in the list are
                    // ignored.
                    ProductDetails productDetails = (ProductDetails) list.get(0);
                    w4_2 paramsBuilder = new w4_2((b2_2) null);
                    paramsBuilder.z = productDetails;
                    // Only a one-time offer supplies the offer token. When getOneTimeOfferDetails
                    // is null the token stays null, and the offer-token check below throws
                    // NullPointerException.
                    if (productDetails.getOneTimeOfferDetails() != null) {
                        productDetails.getOneTimeOfferDetails().getClass();
                        paramsBuilder.A = productDetails.getOneTimeOfferDetails().offerToken;
                    }
                    if (((ProductDetails) paramsBuilder.z) == null) {
                        throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                    }
                    if (((String) paramsBuilder.A) == null) {
                        throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
                    }
                    // These checks follow the general multi-product rules, even though this list
                    // always holds the single entry built above.
                    List paramsList = CollectionsKt.listOf(new ProductDetailsParams(paramsBuilder));
                    ArrayList arrayList = new ArrayList(paramsList);
                    boolean hasParams = !arrayList.isEmpty();
                    if (!hasParams) {
                        throw new IllegalArgumentException("Details of the products must be provided.");
                    }
                    ProductDetailsParams productDetailsParams = (ProductDetailsParams) arrayList.get(0);
                    // Every entry after the first must share the first entry's product type unless
                    // it is play_pass_subs. For example, a first entry of "subs" followed by
                    // "inapp" throws, while "subs" followed by "play_pass_subs" passes.
                    for (int index = 0; index < arrayList.size(); index++) {
                        ProductDetailsParams current = (ProductDetailsParams) arrayList.get(index);
                        if (current == null) {
                            throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                        }
                        if (index != 0) {
                            ProductDetails currentDetails = current.productDetails;
                            if (!currentDetails.productType.equals(productDetailsParams.productDetails.productType) && !currentDetails.productType.equals("play_pass_subs")) {
                                throw new IllegalArgumentException("All products should have same ProductType.");
                            }
                        }
                    }
                    // JSONObject.optString returns "" for a missing key, so two products that both
                    // lack packageName count as having the same one.
                    String packageName = productDetailsParams.productDetails.json.optString("packageName");
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        ProductDetailsParams params = (ProductDetailsParams) it.next();
                        // If either the first entry or the current entry is play_pass_subs, the
                        // package-name comparison is skipped for that pair.
                        if (!productDetailsParams.productDetails.productType.equals("play_pass_subs") && !params.productDetails.productType.equals("play_pass_subs") && !packageName.equals(params.productDetails.json.optString("packageName"))) {
                            throw new IllegalArgumentException("All products must have the same package name.");
                        }
                    }
                    BillingFlowParams billingFlowParams = new BillingFlowParams(0);
                    // True only when the first product's JSON carries a non-empty packageName.
                    // This flag later counts as an extra parameter, so the client must then
                    // support extra params.
                    billingFlowParams.hasPackageName = hasParams && !((ProductDetailsParams) arrayList.get(0)).productDetails.json.optString("packageName").isEmpty();
                    billingFlowParams.obfuscatedAccountId = null;
                    billingFlowParams.obfuscatedProfileId = null;
                    boolean hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
                    boolean hasExternalTransaction = !TextUtils.isEmpty(null);
                    if (hasOldPurchase && hasExternalTransaction) {
                        throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    }
                    i_2 updateParams = new i_2(null);
                    updateParams.B = null;
                    updateParams.z = 0;
                    updateParams.A = 0;
                    updateParams.C = null;
                    billingFlowParams.subscriptionUpdateParams = updateParams;
                    billingFlowParams.skuDetailsList = new ArrayList();
                    billingFlowParams.offerPersonalized = false;
                    billingFlowParams.productDetailsParamsList = t2_2.v(arrayList);
                    // billingClient is a lateinit-style field; reading it before BillingController
                    // assigns it throws UninitializedPropertyAccessException instead of continuing
                    // with null.
                    BillingClientImpl billingClientImpl = BillingController.billingClient;
                    if (billingClientImpl == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                        throw null;
                    }
                    final Activity activity = (Activity) payload;
                    // Readiness is read once here; a client that disconnects later shows up as a
                    // failed or timed-out call further down.
                    boolean ready = billingClientImpl.isReady();
                    Handler handler = billingClientImpl.uiHandler;
                    BillingResult billingResult;
                    // Every path out of this block assigns billingResult. Paths that fall through
                    // to its end hand their logEvent to the logger and post the result to the
                    // handler. The success path and the error-response path break out of launch
                    // and skip that shared step.
                    launch: {
                        w4_2 logger;
                        w1 logEvent;
                        // A client that is not ready reports SERVICE_DISCONNECTED with event code
                        // 2 and never builds a request.
                        if (!ready) {
                            logger = billingClientImpl.billingLogger;
                            billingResult = ResponseCode.SERVICE_DISCONNECTED;
                            logEvent = BillingLogs.createLogEvent(2, 2, billingResult);
                        } else {
                            ArrayList skuDetailsList = new ArrayList();
                            skuDetailsList.addAll((ArrayList) billingFlowParams.skuDetailsList);
                            t2_2 productParamsList = (t2_2) billingFlowParams.productDetailsParamsList;
                            Iterator skuIterator = skuDetailsList.iterator();
                            b2_2.u(skuIterator.hasNext() ? skuIterator.next() : null);
                            Iterator paramsIterator = productParamsList.iterator();
                            // firstParams is null only for an empty product list, which the
                            // validation above rules out, so reading productDetails here does not
                            // throw.
                            ProductDetailsParams firstParams = (ProductDetailsParams) (paramsIterator.hasNext() ? paramsIterator.next() : null);
                            ProductDetails firstDetails = firstParams.productDetails;
                            String productId = firstDetails.productId;
                            String productType = firstDetails.productType;
                            int featureCode;
                            // The capability checks run in a fixed order, and the first failure
                            // decides the result and feature code: subscriptions (9), extra params
                            // (18), multi-item (19), product details (20). For example, a "subs"
                            // product on a client without subscription support reports
                            // SUBSCRIPTIONS_NOT_SUPPORTED, even if extra params are also
                            // unsupported.
                            if (productType.equals("subs") && !billingClientImpl.subscriptionsSupported) {
                                p_2.e("BillingClient", "Current client doesn't support subscriptions.");
                                logger = billingClientImpl.billingLogger;
                                billingResult = ResponseCode.SUBSCRIPTIONS_NOT_SUPPORTED;
                                featureCode = 9;
                                logEvent = BillingLogs.createLogEvent(featureCode, 2, billingResult);
                            } else {
                                boolean hasExtraParams = false;
                                // Any non-default field makes the request need extra-params
                                // support. With the values set above, a product whose JSON has a
                                // packageName is enough.
                                if (billingFlowParams.obfuscatedAccountId != null || billingFlowParams.obfuscatedProfileId != null || ((String) ((i_2) billingFlowParams.subscriptionUpdateParams).C) != null || ((i_2) billingFlowParams.subscriptionUpdateParams).a() != 0 || ((i_2) billingFlowParams.subscriptionUpdateParams).c() != 0 || billingFlowParams.hasPackageName || billingFlowParams.offerPersonalized) {
                                    hasExtraParams = true;
                                }
                                if (hasExtraParams && !billingClientImpl.extraParamsSupported) {
                                    p_2.e("BillingClient", "Current client doesn't support extra params for buy intent.");
                                    logger = billingClientImpl.billingLogger;
                                    billingResult = ResponseCode.EXTRA_PARAMS_NOT_SUPPORTED;
                                    featureCode = 18;
                                    logEvent = BillingLogs.createLogEvent(featureCode, 2, billingResult);
                                } else if (skuDetailsList.size() > 1 && !billingClientImpl.multiItemSupported) {
                                    p_2.e("BillingClient", "Current client doesn't support multi-item purchases.");
                                    logger = billingClientImpl.billingLogger;
                                    billingResult = ResponseCode.MULTI_ITEM_NOT_SUPPORTED;
                                    featureCode = 19;
                                    logEvent = BillingLogs.createLogEvent(featureCode, 2, billingResult);
                                } else if (productParamsList.isEmpty() || billingClientImpl.productDetailsSupported) {
                                    int errorCode;
                                    // Breaking out of failed leaves errorCode and billingResult
                                    // set for the log event built right after this block.
                                    failed: {
                                        Callable callable;
                                        // With extra-params support the request becomes a
                                        // PurchaseRunnable carrying a Bundle and an API version.
                                        // Without it, a PurchaseTask gets only the product id and
                                        // type.
                                        if (billingClientImpl.extraParamsSupported) {
                                            boolean pendingPurchasesEnabled = billingClientImpl.pendingPurchasesEnabled;
                                            boolean alternativeBillingEnabled = billingClientImpl.alternativeBillingEnabled;
                                            Bundle bundle = new Bundle();
                                            // The library version is always written. The keys that
                                            // follow are added only when their value is set, so an
                                            // unset option is absent rather than present with an
                                            // empty value.
                                            bundle.putString("playBillingLibraryVersion", billingClientImpl.libraryVersion);
                                            if (((i_2) billingFlowParams.subscriptionUpdateParams).c() != 0) {
                                                bundle.putInt("prorationMode", ((i_2) billingFlowParams.subscriptionUpdateParams).c());
                                            } else if (((i_2) billingFlowParams.subscriptionUpdateParams).a() != 0) {
                                                bundle.putInt("prorationMode", ((i_2) billingFlowParams.subscriptionUpdateParams).a());
                                            }
                                            if (!TextUtils.isEmpty(billingFlowParams.obfuscatedAccountId)) {
                                                bundle.putString("accountId", billingFlowParams.obfuscatedAccountId);
                                            }
                                            if (!TextUtils.isEmpty(billingFlowParams.obfuscatedProfileId)) {
                                                bundle.putString("obfuscatedProfileId", billingFlowParams.obfuscatedProfileId);
                                            }
                                            if (billingFlowParams.offerPersonalized) {
                                                bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                                            }
                                            if (!TextUtils.isEmpty((String) ((i_2) billingFlowParams.subscriptionUpdateParams).B)) {
                                                bundle.putString("oldSkuPurchaseToken", (String) ((i_2) billingFlowParams.subscriptionUpdateParams).B);
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                bundle.putString("oldSkuPurchaseId", null);
                                            }
                                            if (!TextUtils.isEmpty((String) ((i_2) billingFlowParams.subscriptionUpdateParams).C)) {
                                                bundle.putString("originalExternalTransactionId", (String) ((i_2) billingFlowParams.subscriptionUpdateParams).C);
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                bundle.putString("paymentsPurchaseParams", null);
                                            }
                                            // These flags come from how the client was configured,
                                            // not from this purchase's parameters.
                                            if (pendingPurchasesEnabled) {
                                                bundle.putBoolean("enablePendingPurchases", true);
                                            }
                                            if (alternativeBillingEnabled) {
                                                bundle.putBoolean("enableAlternativeBilling", true);
                                            }
                                            if (!skuDetailsList.isEmpty()) {
                                                ArrayList skuDetailsTokens = new ArrayList();
                                                new ArrayList();
                                                new ArrayList();
                                                new ArrayList();
                                                new ArrayList();
                                                Iterator iterator = skuDetailsList.iterator();
                                                if (iterator.hasNext()) {
                                                    b2_2.u(iterator.next());
                                                    throw null;
                                                }
                                                if (!skuDetailsTokens.isEmpty()) {
                                                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                                }
                                                if (skuDetailsList.size() > 1) {
                                                    ArrayList additionalSkus = new ArrayList(skuDetailsList.size() - 1);
                                                    ArrayList additionalSkuTypes = new ArrayList(skuDetailsList.size() - 1);
                                                    if (1 < skuDetailsList.size()) {
                                                        b2_2.u(skuDetailsList.get(1));
                                                        throw null;
                                                    }
                                                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                }
                                            } else {
                                                // Capacities are size minus one because the first
                                                // product is the main item. For three products A, B,
                                                // C the loop yields three offer tokens in order,
                                                // while additionalSkus becomes [B, C] with their
                                                // types at the same positions.
                                                ArrayList additionalSkus = new ArrayList(productParamsList.size() - 1);
                                                ArrayList additionalSkuTypes = new ArrayList(productParamsList.size() - 1);
                                                ArrayList skuDetailsTokens = new ArrayList();
                                                ArrayList offerTokens = new ArrayList();
                                                ArrayList serializedDocIds = new ArrayList();
                                                for (int index = 0; index < productParamsList.size(); index++) {
                                                    ProductDetailsParams params = (ProductDetailsParams) productParamsList.get(index);
                                                    ProductDetails details = params.productDetails;
                                                    // Empty sku-details tokens and doc ids are left out,
                                                    // so those lists can be shorter than the product
                                                    // list or empty. An empty list is then not written
                                                    // at all.
                                                    if (!details.skuDetailsToken.isEmpty()) {
                                                        skuDetailsTokens.add(details.skuDetailsToken);
                                                    }
                                                    // Offer tokens are added for every product without
                                                    // filtering, keeping one token per product in
                                                    // purchase order.
                                                    offerTokens.add(params.offerToken);
                                                    String serializedDocId = details.serializedDocId;
                                                    if (!TextUtils.isEmpty(serializedDocId)) {
                                                        serializedDocIds.add(serializedDocId);
                                                    }
                                                    if (index > 0) {
                                                        additionalSkus.add(((ProductDetailsParams) productParamsList.get(index)).productDetails.productId);
                                                        additionalSkuTypes.add(((ProductDetailsParams) productParamsList.get(index)).productDetails.productType);
                                                    }
                                                }
                                                // This key is always written on this branch. The
                                                // check below therefore fails with code 21 whenever
                                                // a product-based request meets a client without
                                                // offer-token support.
                                                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                                                if (!skuDetailsTokens.isEmpty()) {
                                                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                                }
                                                if (!serializedDocIds.isEmpty()) {
                                                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                                }
                                                if (!additionalSkus.isEmpty()) {
                                                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                }
                                            }
                                            if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClientImpl.offerTokensSupported) {
                                                logger = billingClientImpl.billingLogger;
                                                billingResult = ResponseCode.OFFER_TOKEN_NOT_SUPPORTED;
                                                errorCode = 21;
                                                break failed;
                                            }
                                            boolean hasSkuPackageName;
                                            // Whether a package name was written feeds the
                                            // API-version choice below.
                                            if (!TextUtils.isEmpty(firstParams.productDetails.json.optString("packageName"))) {
                                                bundle.putString("skuPackageName", firstParams.productDetails.json.optString("packageName"));
                                                hasSkuPackageName = true;
                                            } else {
                                                hasSkuPackageName = false;
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                bundle.putString("accountName", null);
                                            }
                                            // A proxy package is read from the launching
                                            // activity's own intent extras. A missing intent is
                                            // only logged, and the purchase continues without
                                            // proxy keys.
                                            Intent intent = activity.getIntent();
                                            if (intent == null) {
                                                p_2.e("BillingClient", "Activity's intent is null.");
                                            } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                                String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                                                bundle.putString("proxyPackage", proxyPackage);
                                                try {
                                                    // An uninstalled proxy package still gets a
                                                    // proxyPackageVersion entry, holding the text
                                                    // "package not found" in place of a version name.
                                                    bundle.putString("proxyPackageVersion", billingClientImpl.context.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                                } catch (PackageManager.NameNotFoundException e) {
                                                    bundle.putString("proxyPackageVersion", "package not found");
                                                }
                                            }
                                            // The first matching rule wins: 17 when ProductDetails
                                            // is supported and products exist, then 15 when
                                            // package names are supported and one was written,
                                            // then 9 with pending purchases enabled, else 6. With
                                            // this lambda's non-empty product list, the gate above
                                            // already requires productDetailsSupported, so 17 is
                                            // chosen.
                                            int apiVersion = billingClientImpl.productDetailsSupported && !productParamsList.isEmpty() ? 17 : billingClientImpl.packageNameSupported && hasSkuPackageName ? 15 : billingClientImpl.pendingPurchasesEnabled ? 9 : 6;
                                            callable = new PurchaseRunnable(billingClientImpl, apiVersion, productId, productType, billingFlowParams, bundle);
                                        } else {
                                            callable = new PurchaseTask(billingClientImpl, productId, productType, 2);
                                        }
                                        // The purchase call is submitted with a 5000 ms limit, and
                                        // get waits up to the same 5000 ms for the reply Bundle.
                                        Future future = billingClientImpl.submit(callable, 5000L, null, handler);
                                        try {
                                            Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                            // Any non-zero code from the response Bundle is
                                            // treated as a failed request.
                                            int responseCode = p_2.a("BillingClient", response);
                                            String debugMessage = p_2.c("BillingClient", response);
                                            if (responseCode != 0) {
                                                p_2.e("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                                BillingResult errorBuilder = BillingResult.newBuilder();
                                                errorBuilder.responseCode = responseCode;
                                                errorBuilder.debugMessage = debugMessage;
                                                billingResult = errorBuilder.build();
                                                // This error path logs event 3 and posts the result
                                                // itself, then breaks out of launch so the shared
                                                // logging at the end does not run a second time.
                                                billingClientImpl.billingLogger.o(BillingLogs.createLogEvent(3, 2, billingResult));
                                                if (!Thread.interrupted()) {
                                                    handler.post(new androidx.appcompat.widget.j_2(billingClientImpl, billingResult, 15));
                                                }
                                                break launch;
                                            }
                                            // The buy PendingIntent from the reply is passed on to
                                            // ProxyBillingActivity, started from the caller's
                                            // activity. An exception thrown here is caught below
                                            // as a disconnect with code 5.
                                            Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                            intent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                                            activity.startActivity(intent);
                                        } catch (TimeoutException | CancellationException e) {
                                            p_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                                            logger = billingClientImpl.billingLogger;
                                            billingResult = ResponseCode.SERVICE_TIMEOUT;
                                            errorCode = 4;
                                            break failed;
                                        } catch (Exception e) {
                                            p_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                                            logger = billingClientImpl.billingLogger;
                                            billingResult = ResponseCode.SERVICE_DISCONNECTED;
                                            errorCode = 5;
                                            break failed;
                                        }
                                        // Success breaks out of launch with OK and skips the
                                        // failure logging and the posted result.
                                        billingResult = ResponseCode.OK;
                                        break launch;
                                    }
                                    logEvent = BillingLogs.createLogEvent(errorCode, 2, billingResult);
                                } else {
                                    p_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                                    logger = billingClientImpl.billingLogger;
                                    billingResult = ResponseCode.PRODUCT_DETAILS_NOT_SUPPORTED;
                                    featureCode = 20;
                                    logEvent = BillingLogs.createLogEvent(featureCode, 2, billingResult);
                                }
                            }
                        }
                        logger.o(logEvent);
                        // Thread.interrupted clears the thread's interrupt flag as it reads it; an
                        // interrupted thread skips posting the result.
                        if (!Thread.interrupted()) {
                            handler.post(new androidx.appcompat.widget.j_2(billingClientImpl, billingResult, 15));
                        }
                    }
                    Intrinsics.checkNotNullExpressionValue(billingResult, "billingClient.launchBill\u2026ivity, billingFlowParams)");
                    // Code 0 is OK: the application context is stored in BillingController and a
                    // launch event is logged through PremiumController. Any other code resets
                    // BillingController.
                    if (billingResult.responseCode == 0) {
                        Context applicationContext = activity.getApplicationContext();
                        Objects.toString(applicationContext);
                        BillingController.appContext = applicationContext;
                        PremiumController.INSTANCE.logEvent("premium_billing_launched_billing_flow", null);
                    } else {
                        BillingController.reset();
                    }
                    // The listener is shown the final launch result code in both cases. The cast
                    // means any listener set in BillingController must be a MainActivity.
                    PremiumStateListener listener = BillingController.premiumStateListener;
                    if (listener != null) {
                        ((MainActivity) listener).showToast(billingResult.responseCode);
                    }
                } else {
                    // With no product to buy, the listener is shown the code that came with the
                    // query, and only then is the controller reset, the reverse of the order
                    // above.
                    PremiumStateListener emptyListener = BillingController.premiumStateListener;
                    if (emptyListener != null) {
                        ((MainActivity) emptyListener).showToast(intValue);
                    }
                    BillingController.reset();
                }
                // Mode 0 returns Unit whether the launch succeeded, failed or was skipped.
                return Unit.INSTANCE;
            default:
                // Counts context elements and checks that the emitting job descends from the collector's job
                int count = ((Number) first).intValue();
                CoroutineElement element = (CoroutineElement) second;
                CoroutineKey key = element.getKey();
                // The element with the same key is taken from the collector's context; it may be
                // null when the collector's context lacks that key.
                CoroutineElement collectElement = ((ScopeHolder) payload).collectContext.get(key);
                if (key == KeyHolder.JOB_KEY) {
                    Job collectJob = (Job) collectElement;
                    Job emissionJob = (Job) element;
                    // Walks up from the emitting job through ScopeCoroutine parents. It stops at
                    // the collector's job, at the first job that is not a ScopeCoroutine, or at
                    // null. For example, an emission inside a scope coroutine whose parent is the
                    // collector's job climbs one level and matches, while an emission from a
                    // separately launched child job stops there and does not match.
                    while (true) {
                        if (emissionJob == null) {
                            emissionJob = null;
                            break;
                        }
                        if (emissionJob == collectJob || !(emissionJob instanceof ScopeCoroutine)) {
                            break;
                        }
                        // A missing parent handle ends the walk at null.
                        JobBase parentHandle = (JobBase) ChildHandle.PARENT_HANDLE.get((ChildHandle) emissionJob);
                        emissionJob = parentHandle != null ? parentHandle.getParent() : null;
                    }
                    // If neither context has a job, both are null and the count is returned
                    // unchanged, so 2 stays 2. A matching job adds one.
                    if (emissionJob == collectJob) {
                        if (collectJob == null) {
                            return count;
                        }
                        return count + 1;
                    }
                    throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionJob + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                }
                // Other elements must be the very same instance as the collector's. On a mismatch,
                // Integer.MIN_VALUE is returned; later steps add at most one per element, so the
                // total stays negative and cannot equal a real count.
                if (element != collectElement) {
                    return Integer.MIN_VALUE;
                }
                return count + 1;
        }
    }
}
