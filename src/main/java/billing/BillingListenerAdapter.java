package billing;

import billingclient.BillingResult;

import functions.Continuation;

import lambdas.CoroutineContextBase;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards billing callbacks to the wrapped continuation. The constructor argument must also
 * implement Continuation, or the cast fails.
 */
public final class BillingListenerAdapter implements storage.PurchasesListener {
    public final Continuation delegate;

    public BillingListenerAdapter(CoroutineContextBase coroutineContextBase) {
        this.delegate = (Continuation) coroutineContextBase;
    }

    public void onBillingResult(BillingResult billingResult) {
        // A null result throws before the delegate runs. Only the response code is forwarded.
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Integer num = billingResult.responseCode;
        this.delegate.invoke(num);
    }

    @Override
    public Object onResponse(storage.QueryParams queryParams) {
        return this.delegate.invoke(queryParams);
    }
}
