package billing;

import billingclient.BillingResult;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards billing callbacks to the wrapped function. The constructor argument must also
 * implement Function1, or the cast fails.
 */
public final class BillingListenerAdapter implements storage.PurchasesListener {
    public final Function1 delegate;

    public BillingListenerAdapter(Lambda lambda) {
        this.delegate = (Function1) lambda;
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
