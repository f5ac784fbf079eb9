/*
 * Stand-in for the consent SDK's ConsentInformation. No network: the status is what its fields
 * hold. Defaults: consent obtained, ads may be requested, privacy options required (so the app
 * offers "Other settings"), a consent form available. A test changes them with the setters, and
 * setUpdateError(error) makes the next info updates fail with that error.
 */
package platform;

import p2.g_2;
import privacy.OptionsStatus;
import privacy.RequestParameters;
import tasks.TaskDispatcher;

public class ConsentInfo {
    public static final int STATUS_UNKNOWN = 0;
    public static final int STATUS_NOT_REQUIRED = 1;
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
    private volatile OptionsStatus optionsStatus = OptionsStatus.REQUIRED;
    private volatile boolean consentFormAvailable = true;
    private volatile g_2 updateError;

    ConsentInfo(PlatformComponent component) {
        this.taskDispatcher = new TaskDispatcher(component);
    }

    public boolean canRequestAds() {
        return canRequestAds;
    }

    public int getConsentStatus() {
        return consentStatus;
    }

    public OptionsStatus getOptionsStatus() {
        return optionsStatus;
    }

    public boolean isConsentFormAvailable() {
        return consentFormAvailable;
    }

    public boolean isReady() {
        return isConsentFormAvailable();
    }

    /** Short names the app's consent callbacks use. */
    public boolean a() {
        return canRequestAds();
    }

    public int b() {
        return getConsentStatus();
    }

    public OptionsStatus c() {
        return getOptionsStatus();
    }

    public boolean d() {
        return isConsentFormAvailable();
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

    public void setOptionsStatus(OptionsStatus status) {
        optionsStatus = status;
    }

    public void setConsentFormAvailable(boolean available) {
        consentFormAvailable = available;
    }

    /** The error later info updates report; null (the default) makes them succeed. */
    public void setUpdateError(g_2 error) {
        updateError = error;
    }

    public g_2 getUpdateError() {
        return updateError;
    }
}
