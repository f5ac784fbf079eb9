/* Stand-in for the consent SDK's load-failure callback: passes the error to its form listener. */
package callbacks;

import p2.FormError;

public class ErrorCallback {
    private final e6.OnConsentFormDismissedListener target;

    public ErrorCallback(int mode, e6.OnConsentFormDismissedListener target) {
        this.target = target;
    }

    public void onError(FormError error) {
        target.onConsentFormDismissed(error);
    }
}
