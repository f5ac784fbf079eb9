/* Stand-in for the consent SDK's form-dismissed listener; a null error means success. */
package e6;

import p2.FormError;

public interface OnConsentFormDismissedListener {
    void onConsentFormDismissed(FormError formError);
}
