/*
 * Stand-in for the Play Billing / Play Core listener glue (one class, a kind each):
 * 15 onBillingResult (a failed acknowledge runs the NoArgFunction), 16 onProductDetailsResult
 * (hands code and list to the BinaryFunction), 17 onComplete of a task (hands a successful
 * task's result to the Continuation).
 */
package callbacks;

import androidx.emoji2.text.u_2;

import java.util.List;

import billingclient.BillingResult;
import functions.BinaryFunction;
import functions.Continuation;
import functions.NoArgFunction;
import tasks.CompletionListener;

public class KindedCallback implements CompletionListener {
    private final Object fn;

    public KindedCallback(int kind, Object fn) {
        this.fn = fn;
    }

    public void onBillingResult(BillingResult result) {
        if (result.responseCode != 0) {
            ((NoArgFunction) fn).invoke();
        }
    }

    public void onProductDetailsResult(BillingResult result, List details) {
        ((BinaryFunction) fn).invoke(result.responseCode, details);
    }

    @Override
    public void onComplete(u_2 task) {
        if (task.h()) {
            ((Continuation) fn).invoke(task.f());
        }
    }
}
