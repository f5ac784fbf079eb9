/*
 * Serves four entry points from one constructor pair. onComplete launches the in-app review
 * dialog. run works on stored upload events. onPurchasesUpdated receives the result of
 * BillingCallback's kind-2 purchase query. onEvent fans events out to two listeners. In
 * onComplete, one BooleanRef and a start time are shared between the kind-5 BillingCallback and a
 * timing listener, both attached to the review flow task. onPurchasesUpdated ends with
 * BillingController.onQueryFinished on both paths.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.emoji2.text.PlayCoreTask;

import app.datastore.DataStoreLambdas;

import billing.PremiumState;
import billing.PremiumStateListener;

import callbacks.KindedCallback;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.cytabex.tipcalculator.activities.MainActivity;

import control.BillingController;
import control.CallbackExecutor;

import events.Event;
import events.EventListener;

import kotlin.jvm.functions.Function0;

import java.util.Date;
import java.util.List;
import java.util.Map;

import listeners.SimpleListener;

import logging.DropReason;

import persistence.EventStore;
import persistence.MultiCallback;

import billingclient.BillingResult;

import rating.RateApp;

import review.ReviewDetails;
import review.ReviewResultReceiver;

import reviewclient.ReviewClient;

import kotlin.jvm.internal.Ref;

import sync.GuardedWork;

import taskqueue.ListenerQueue;

import tasks.CompletionListener;
import tasks.ExecutorHolder;
import tasks.ListenerEntry;
import tasks.TaskCompletion;

import transport.DroppedEventRecorder;
import transport.Uploader;

/**
 * How first and second are cast depends on the entry point called. onComplete expects a
 * ReviewClient and an Activity, and run() switches on kind. onPurchasesUpdated expects a Context
 * and a Function0, and onEvent expects two EventListeners. A mismatched pair fails with
 * ClassCastException.
 */
public final class ReviewFlowCallback implements GuardedWork, EventListener, CompletionListener {
    /**
     * Only run reads kind; the other entry points ignore it and cast first and second by fixed
     * roles.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ReviewFlowCallback(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // Handles the result of the review info request and launches the review flow.
    @Override
    public final void onComplete(PlayCoreTask request) {
        ReviewClient reviewManager = (ReviewClient) first;
        Activity activity = (Activity) second;
        Intrinsics.checkNotNullParameter(reviewManager, "$reviewManager");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(request, "request");
        // isComplete gates the success path; otherwise the rate-app state is rewound so the review
        // flow can be tried again.
        if (request.isComplete()) {
            final Ref.BooleanRef hasRated = new Ref.BooleanRef();
            // Captured before the dialog starts and passed to the timing listener together with
            // hasRated.
            final long timeMillis = new Date().getTime();
            Object result = request.getResult();
            Intrinsics.checkNotNullExpressionValue(result, "request.result");
            ReviewDetails reviewInfo = (ReviewDetails) result;
            // The dialog opens through PlayCoreDialogWrapperActivity with the review's pending
            // intent and a result receiver that completes completion, whose task is the flow task
            // below.
            Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", reviewInfo.pendingIntent);
            TaskCompletion completion = new TaskCompletion();
            intent.putExtra("result_receiver", new ReviewResultReceiver((Handler) reviewManager.handler, completion));
            activity.startActivity(intent);
            PlayCoreTask flowTask = (PlayCoreTask) completion.task;
            Intrinsics.checkNotNullExpressionValue(flowTask, "reviewManager.launchRevi…low(activity, reviewInfo)");
            // Three listeners go onto the flow task on the main-thread executor in this order: the
            // kind-5 rating callback, a SimpleListener and the timing listener; notifyListeners
            // follows each add.
            BillingCallback rateCallback = new BillingCallback(hasRated, 5, activity);
            KindedCallback rateListener = new KindedCallback(17, rateCallback);
            CallbackExecutor executor = ExecutorHolder.mainThread;
            ListenerQueue listeners = (ListenerQueue) flowTask.listeners;
            listeners.add(new ListenerEntry(executor, rateListener));
            flowTask.notifyListeners();
            SimpleListener extraListener = new SimpleListener(10);
            listeners.add(new ListenerEntry(executor, extraListener));
            flowTask.notifyListeners();
            MultiCallback timingListener = new MultiCallback(hasRated, timeMillis, 2);
            listeners.add(new ListenerEntry(executor, timingListener));
            flowTask.notifyListeners();
        } else {
            RateApp.reviewFlowChecked = false;
            // Puts the counter one short of showAtEvent; for example, with showAtEvent 5 it
            // becomes 4.
            RateApp.resumeCounter = RateApp.showAtEvent - 1;
            Exception e = request.getException();
            if (e != null) {
                // Only a non-null exception is passed to the consumer.
                DataStoreLambdas.EXCEPTION_CONSUMER.invoke(e);
            }
        }
    }

    // Kind 1 deletes the given stored events; other kinds record failed events as dropped.
    @Override
    public final Object run() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 1:
                {
                    Uploader uploader = (Uploader) first;
                    Iterable iterable = (Iterable) second;
                    EventStore eventStore = (EventStore) uploader.eventStore;
                    // The ids are inlined into the SQL through toInClause; an empty iterable skips
                    // the statement and nothing is deleted.
                    if (iterable.iterator().hasNext()) {
                        String sql = "DELETE FROM events WHERE _id in " + EventStore.toInClause(iterable);
                        eventStore.getDatabase().compileStatement(sql).execute();
                    }
                    // Returns null as the GuardedWork result on both paths.
                    return null;
                }
            default:
                {
                    Uploader uploader = (Uploader) first;
                    Map<String, Integer> failedEvents = (Map<String, Integer>) second;
                    // Each entry maps an event key to its failure count; one DroppedEventRecorder
                    // per entry runs under the store's guard, all with the same drop reason.
                    for (Map.Entry<String, Integer> entry : failedEvents.entrySet()) {
                        long count = entry.getValue().intValue();
                        DropReason reason = DropReason.INVALID_PAYLOD;
                        String key = entry.getKey();
                        EventStore guard = (EventStore) uploader.guard;
                        guard.runCritical(new DroppedEventRecorder(count, key, reason));
                    }
                    return null;
                }
        }
    }

    /**
     * Handles the kind-2 purchase query: on success a PremiumState built from the purchases goes
     * to the registered listener, otherwise the preference-based check runs.
     */
    public final void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        Context context = (Context) this.first;
        Function0 checkPremiumStateFromPreferences = (Function0) this.second;
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(checkPremiumStateFromPreferences, "$checkPremiumStateFromPreferences");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(purchases, "purchases");
        purchases.toString();
        if (billingResult.responseCode == 0) {
            // The premium state is derived with the application context, and it reaches the UI
            // only when a listener is registered.
            PremiumState premiumState = BillingController.premiumStateFrom(context.getApplicationContext(), purchases);
            PremiumStateListener listener = BillingController.premiumStateListener;
            if (listener != null) {
                ((MainActivity) listener).applyPremiumState(premiumState);
            }
        } else {
            checkPremiumStateFromPreferences.invoke();
        }
        // Runs on success and failure alike, so BillingController always learns that the query
        // finished.
        BillingController.onQueryFinished();
    }

    // Forwards the event to both listeners in order.
    @Override
    public final void onEvent(Event event) {
        ((EventListener) first).onEvent(event);
        ((EventListener) second).onEvent(event);
    }
}
