/* Stand-in for the consent SDK's info-update success listener. */
package e6;

public interface OnConsentInfoUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
}
