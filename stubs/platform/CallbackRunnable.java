/*
 * Stand-in for the consent SDK's posted privacy-options outcome: reports an error to the form
 * listener. 0: no consent information, 1: not updated yet, 2: not required, 3: no form loaded.
 */
package platform;

import p2.FormError;

public class CallbackRunnable implements Runnable {
    private final e6.OnConsentFormDismissedListener listener;
    private final int code;

    public CallbackRunnable(e6.OnConsentFormDismissedListener listener, int code) {
        this.listener = listener;
        this.code = code;
    }

    @Override
    public void run() {
        switch (code) {
            case 0:
                listener.onConsentFormDismissed(new FormError(1, "No consent information is available."));
                break;
            case 1:
                listener.onConsentFormDismissed(new FormError(3, "The consent information is not updated yet."));
                break;
            case 2:
                listener.onConsentFormDismissed(new FormError(3, "Privacy options are not required."));
                break;
            default:
                listener.onConsentFormDismissed(new FormError(3, "No privacy options form is loaded."));
                break;
        }
    }
}
