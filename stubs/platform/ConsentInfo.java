/*
 * Stand-in for the consent SDK's ConsentInformation. No network: the status is what its fields
 * hold. Defaults: consent obtained, ads may be requested, privacy options required (so the app
 * offers "Other settings"), a consent form available. The consent form and a test's own calls
 * change them with the setters.
 */
package platform;

import privacy.OptionsStatus;
import privacy.RequestParameters;
import tasks.TaskDispatcher;

public class ConsentInfo {
    public static final int STATUS_REQUIRED = 2;
    public static final int STATUS_OBTAINED = 3;

    public final Object lock = new Object();
    /** Set by the app once it has asked for an info update. */
    public boolean infoUpdateCalled;
    /** The retry-in-progress flag, read and written under lock. */
    public boolean pending;
    public RequestParameters requestParameters;
    public final TaskDispatcher taskDispatcher;

    private volatile int consentStatus = STATUS_OBTAINED;
    private volatile boolean canRequestAds = true;
    /**
     * Fixed at REQUIRED with no setter, unlike the SDK, which takes this value from the consent
     * info update.
     */
    private final OptionsStatus optionsStatus = OptionsStatus.REQUIRED;
    private volatile boolean consentFormAvailable = true;

    ConsentInfo(PlatformComponent component) {
        this.taskDispatcher = new TaskDispatcher(component);
    }

    public OptionsStatus getPrivacyOptionsRequirementStatus() {
        return optionsStatus;
    }

    public boolean isConsentFormAvailable() {
        return consentFormAvailable;
    }

    public boolean canRequestAds() {
        return canRequestAds;
    }

    public int getConsentStatus() {
        return consentStatus;
    }

    public boolean isInfoUpdateCalled() {
        synchronized (lock) {
            return infoUpdateCalled;
        }
    }

    public boolean isRetryInProgress() {
        synchronized (lock) {
            return pending;
        }
    }

    public void setRetryInProgress(boolean inProgress) {
        synchronized (lock) {
            pending = inProgress;
        }
    }

    public void setConsentStatus(int status) {
        consentStatus = status;
    }

    public void setCanRequestAds(boolean allowed) {
        canRequestAds = allowed;
    }

    public void setConsentFormAvailable(boolean available) {
        consentFormAvailable = available;
    }
}
