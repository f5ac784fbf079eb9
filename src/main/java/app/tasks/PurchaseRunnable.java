/*
 * Runs the acknowledge of a held purchase again. It connects through BillingController and hands
 * the purchase to a BillingCallback that wraps a UiTask.
 */
package app.tasks;

import android.content.Context;

import com.android.billingclient.api.Purchase;

import app.billing.BillingCallback;
import app.datastore.UiTask;
import control.BillingController;

/** The billing helper's retry runnable (kind 10): tries the acknowledge of a purchase again. */
public class PurchaseRunnable implements Runnable {
    private final Context context;
    private final Purchase purchase;

    public PurchaseRunnable(Context context, int kind, Purchase purchase) {
        this.context = context;
        this.purchase = purchase;
    }

    @Override
    public void run() {
        // If the client is already ready, the callback runs right away with 0 on this thread;
        // otherwise it runs once the connection setup finishes.
        BillingController.connect(context, new BillingCallback(purchase, 1, new UiTask(context, 1, purchase)));
    }
}
