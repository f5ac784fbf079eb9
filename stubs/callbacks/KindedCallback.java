/*
 * Stand-in for the Play Billing / Play Core listener glue (one class, a kind each):
 * 15 onBillingResult (a failed acknowledge runs the Function0), 16 onProductDetailsResult
 * (hands code and list to the Function2), 17 onComplete of a task (hands a successful
 * task's result to the Function1).
 */
package callbacks;

import androidx.emoji2.text.PlayCoreTask;

import java.util.List;

import billingclient.BillingResult;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import tasks.CompletionListener;

public class KindedCallback implements CompletionListener {
    private final Object fn;

    public KindedCallback(int kind, Object fn) {
        this.fn = fn;
    }

    public void onBillingResult(BillingResult result) {
        if (result.responseCode != 0) {
            ((Function0) fn).invoke();
        }
    }

    public void onProductDetailsResult(BillingResult result, List details) {
        ((Function2) fn).invoke(result.responseCode, details);
    }

    @Override
    public void onComplete(PlayCoreTask task) {
        if (task.isComplete()) {
            ((Function1) fn).invoke(task.getResult());
        }
    }
}
