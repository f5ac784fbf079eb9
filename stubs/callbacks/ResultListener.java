/* Stand-in for the consent SDK's retry success listener: the retry is over, so its flag clears. */
package callbacks;

import platform.ConsentInfo;

public class ResultListener implements e6.OnConsentInfoUpdateSuccessListener {
    private final ConsentInfo target;

    public ResultListener(int kind, ConsentInfo target) {
        this.target = target;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        target.setRetryInProgress(false);
    }
}
