/*
 * Stand-in for the consent SDK's consent / privacy-options form: a plain dialog. "Allow" lets
 * ads be requested, "Do not allow" stops them; either way the consent is then obtained. Closing
 * the dialog by any route reports a dismissal with no error.
 */
package platform;

import android.app.Activity;
import android.app.AlertDialog;

import com.cytabex.tipcalculator.R;

public class ConsentForm {
    private final ConsentInfo consentInfo;

    public ConsentForm(ConsentInfo consentInfo) {
        this.consentInfo = consentInfo;
    }

    public void show(Activity activity, e6.OnConsentFormDismissedListener onDismissed) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.consent_form_title)
                .setMessage(R.string.consent_form_message)
                .setPositiveButton(R.string.consent_form_allow, (dialog, which) -> choose(true))
                .setNegativeButton(R.string.consent_form_deny, (dialog, which) -> choose(false))
                .setOnDismissListener(dialog -> onDismissed.onConsentFormDismissed(null))
                .show();
    }

    private void choose(boolean allowAds) {
        consentInfo.setCanRequestAds(allowAds);
        consentInfo.setConsentStatus(ConsentInfo.STATUS_OBTAINED);
    }
}
