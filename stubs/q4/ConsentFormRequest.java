/*
 * Stand-in for the consent SDK's form request, in its two roles: the request the loader hands
 * out (its component and the form attached to it) and the load-success listener that shows the
 * loaded form on the activity.
 */
package q4;

import android.app.Activity;

import platform.ConsentForm;
import platform.PlatformComponent;

public class ConsentFormRequest {
    public Object component;
    public ConsentForm form;
    private Activity activity;
    private e6.OnConsentFormDismissedListener onDismissed;

    public ConsentFormRequest(PlatformComponent component) {
        this.component = component;
    }

    public ConsentFormRequest(Activity activity, e6.OnConsentFormDismissedListener onDismissed) {
        this.activity = activity;
        this.onDismissed = onDismissed;
    }

    /** The form is loaded: show it. */
    public void onConsentFormLoadSuccess(ConsentForm form) {
        form.show(activity, onDismissed);
    }
}
