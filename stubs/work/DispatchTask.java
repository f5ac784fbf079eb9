/*
 * Stand-in for the consent SDK's info-update request. No network: it loads the form when one is
 * available and reports success, or reports the error a test set on the consent information.
 */
package work;

import android.app.Activity;

import p2.g_2;
import platform.ConsentInfo;
import privacy.RequestParameters;
import tasks.TaskDispatcher;

public class DispatchTask implements Runnable {
    private final TaskDispatcher dispatcher;
    private final Activity activity;
    private final RequestParameters parameters;
    private final e6.c_2 success;
    private final e6.b_2 failure;

    public DispatchTask(TaskDispatcher dispatcher, Activity activity, RequestParameters parameters,
                        e6.c_2 success, e6.b_2 failure, int kind, int flags) {
        this.dispatcher = dispatcher;
        this.activity = activity;
        this.parameters = parameters;
        this.success = success;
        this.failure = failure;
    }

    @Override
    public void run() {
        ConsentInfo info = dispatcher.component.consentInfo;
        g_2 error = info.getUpdateError();
        if (error != null) {
            failure.b(error);
            return;
        }
        dispatcher.component.formLoader.load();
        success.n();
    }
}
