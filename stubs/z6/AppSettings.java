/* Stand-in for Crashlytics' Settings: expiry, session and feature settings, upload rate and backoff. */
package z6;

import e3.FeatureFlags;

import k0.SessionSettings;

public final class AppSettings {
    public final long expiresAtMillis;
    public final SessionSettings sessionData;
    public final FeatureFlags featureFlags;
    public final double onDemandUploadRatePerMinute;
    public final double onDemandBackoffBase;
    public final int onDemandBackoffStepDurationSeconds;

    public AppSettings(long expiresAtMillis, SessionSettings sessionData, FeatureFlags featureFlags,
                       double onDemandUploadRatePerMinute, double onDemandBackoffBase,
                       int onDemandBackoffStepDurationSeconds) {
        this.expiresAtMillis = expiresAtMillis;
        this.sessionData = sessionData;
        this.featureFlags = featureFlags;
        this.onDemandUploadRatePerMinute = onDemandUploadRatePerMinute;
        this.onDemandBackoffBase = onDemandBackoffBase;
        this.onDemandBackoffStepDurationSeconds = onDemandBackoffStepDurationSeconds;
    }
}
