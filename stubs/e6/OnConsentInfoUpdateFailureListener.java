/* Stand-in for the consent SDK's info-update failure listener. */
package e6;

import p2.FormError;

public interface OnConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(FormError formError);
}
