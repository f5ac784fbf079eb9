/*
 * Stand-in for the consent SDK's info-update request. No network: it loads the form when one is
 * available and reports success.
 */
package work;

import android.app.Activity;

import privacy.RequestParameters;
import tasks.TaskDispatcher;

public class DispatchTask implements Runnable {
    private final TaskDispatcher dispatcher;
    private final e6.OnConsentInfoUpdateSuccessListener success;

    public DispatchTask(TaskDispatcher dispatcher, Activity activity, RequestParameters parameters,
                        e6.OnConsentInfoUpdateSuccessListener success, e6.OnConsentInfoUpdateFailureListener failure, int kind, int flags) {
        this.dispatcher = dispatcher;
        this.success = success;
    }

    @Override
    public void run() {
        dispatcher.component.formLoader.load();
        // Always reports success; the real consent SDK can call the failure listener, which this
        // stub drops.
        success.onConsentInfoUpdateSuccess();
    }
}
