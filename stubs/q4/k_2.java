/*
 * Stand-in for the consent SDK's form request, in its two roles: the request the loader hands
 * out (y: the component, z: the form attached to it) and the load-success listener that shows
 * the loaded form on the activity.
 */
package q4;

import android.app.Activity;

import platform.ConsentForm;
import platform.PlatformComponent;

public class k_2 {
    public Object y;
    public ConsentForm z;
    private Activity activity;
    private e6.OnConsentFormDismissedListener onDismissed;

    public k_2(PlatformComponent component) {
        this.y = component;
    }

    public k_2(Activity activity, e6.OnConsentFormDismissedListener onDismissed) {
        this.activity = activity;
        this.onDismissed = onDismissed;
    }

    /** The form is loaded: show it. */
    public void a(ConsentForm form) {
        form.show(activity, onDismissed);
    }
}
