/*
 * Reacts to the result of a consent information request: on success or failure it logs the consent
 * state, marks ConsentState.privacyOptionsRequired when privacy options are required, stores
 * canRequestAds in BannerAds and in shared preferences, and reports it to result. Only the success
 * path goes on to show a consent form, building a ConsentFormCallback in mode 0 that repeats the
 * store-and-report step when the form closes. If ads are already allowed, that callback runs at
 * once with no error; otherwise the current form from the platform's FormLoader is loaded, or an
 * error is raised when there is none.
 */
package app.ads;

import logging.DebugLog;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.g4_2;

import app.listeners.MainActivityCallback;

import callbacks.ErrorCallback;

import com.google.android.gms.internal.ads.BannerAds;
import com.google.android.gms.internal.ads.ConsentState;

import privacy.OptionsStatus;

import kotlin.jvm.functions.Function1;

import p2.FormError;

import platform.ConsentForm;
import platform.ConsentInfo;
import platform.FormLoader;
import platform.MainLooperHolder;
import platform.PlatformComponent;

import q4.ConsentFormRequest;
import q4.ConsentError;

/**
 * Handles both outcomes of a consent information update. n() runs on success and b(formError) runs
 * on failure. Each logs the current state, stores the value of a() in BannerAds.canRequestAds and in shared
 * preferences, and passes the same value to result.
 */
public final class ConsentInfoUpdateCallback implements e6.OnConsentInfoUpdateSuccessListener, e6.OnConsentInfoUpdateFailureListener {
    /**
     * Source of the shared preferences and of the PlatformComponent used to reach the consent
     * providers.
     */
    public final Activity activity;
    /**
     * Set from a MainActivityCallback, which is used here as a Function1 taking the Boolean from
     * canRequestAds.
     */
    public final Function1 result;

    public ConsentInfoUpdateCallback(Activity activity, MainActivityCallback callback) {
        this.activity = activity;
        this.result = callback;
    }

    /**
     * Needs ConsentState.consentInformation to be set already; otherwise it ends in the throw at
     * the bottom.
     */
    @Override
    public void onConsentInfoUpdateSuccess() {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Function1 result = this.result;
        Intrinsics.checkNotNullParameter(result, "$result");
        StringBuilder sb = new StringBuilder("\n                    requestConsentInfoUpdate > SUCCESS\n                    consentStatus: ");
        // ConsentState.consentInformation is read again before each use. Any null read skips to the throw at the end, so
        // every path either returns or throws.
        ConsentInfo consentInformation = ConsentState.consentInformation;
        if (consentInformation != null) {
            sb.append(consentInformation.getConsentStatus());
            sb.append("\n                    canRequestAds: ");
            ConsentInfo consentInformation2 = ConsentState.consentInformation;
            if (consentInformation2 != null) {
                sb.append(consentInformation2.canRequestAds());
                sb.append("\n                    privacyOptionsRequirementStatus: ");
                ConsentInfo consentInformation3 = ConsentState.consentInformation;
                if (consentInformation3 != null) {
                    sb.append(consentInformation3.getPrivacyOptionsRequirementStatus());
                    sb.append("\n                    isConsentFormAvailable: ");
                    ConsentInfo consentInformation4 = ConsentState.consentInformation;
                    if (consentInformation4 != null) {
                        sb.append(consentInformation4.isConsentFormAvailable());
                        sb.append("\n                    ");
                        DebugLog.logDebug(sb.toString());
                        ConsentInfo consentInformation5 = ConsentState.consentInformation;
                        if (consentInformation5 != null) {
                            // ConsentState.privacyOptionsRequired is only ever set to true here, never cleared, so a later
                            // status other than REQUIRED leaves it true.
                            if (consentInformation5.getPrivacyOptionsRequirementStatus() == OptionsStatus.REQUIRED) {
                                ConsentState.privacyOptionsRequired = true;
                            }
                            ConsentInfo consentInformation6 = ConsentState.consentInformation;
                            if (consentInformation6 != null) {
                                // BannerAds.canRequestAds is set before the write. apply() updates the in-memory
                                // preferences at once and writes to disk in the background.
                                BannerAds.canRequestAds = consentInformation6.canRequestAds();
                                activity.getSharedPreferences("65430d91d0094128bd4c93d70753f257", Context.MODE_PRIVATE).edit().putBoolean("1ECB00C47DFD4CF282816B020E287468", BannerAds.canRequestAds).apply();
                                ConsentInfo consentInformation7 = ConsentState.consentInformation;
                                if (consentInformation7 != null) {
                                    // result is told before any form is shown. When a form does
                                    // finish, ConsentFormCallback calls result.invoke again, so result
                                    // can receive two calls for one update.
                                    result.invoke(consentInformation7.canRequestAds());
                                    // Mode 0 selects the consent form branch of
                                    // ConsentFormCallback, which stores and reports even when the
                                    // form closed with an error.
                                    ConsentFormCallback consentFormCallback = new ConsentFormCallback(activity, result, 0);
                                    // Ads already allowed: finish without loading a consent form
                                    if (((ConsentInfo) PlatformComponent.from(activity).consentInfoProvider.get()).canRequestAds()) {
                                        // With a null error the form callback logs, stores, calls
                                        // result a second time and logs the show_GDPR_Form event.
                                        consentFormCallback.onConsentFormDismissed(null);
                                        return;
                                    }
                                    FormLoader formLoader = (FormLoader) PlatformComponent.from(activity).formLoaderProvider.get();
                                    // The main-thread check runs here and again before
                                    // formLoader.currentForm is read.
                                    MainLooperHolder.ensureMainThread();
                                    // This request, built around consentFormCallback, is the one
                                    // handed to load; it is a different object from
                                    // consentFormRequest2 below.
                                    ConsentFormRequest consentFormRequest = new ConsentFormRequest(activity, consentFormCallback);
                                    ErrorCallback errorCallback = new ErrorCallback(16, consentFormCallback);
                                    // Calling getClass dereferences formLoader, so a null from
                                    // formLoaderProvider fails here with a NullPointerException.
                                    formLoader.getClass();
                                    MainLooperHolder.ensureMainThread();
                                    ConsentForm consentForm = formLoader.currentForm.get();
                                    // With no current form, the error goes to errorCallback, which
                                    // was built around consentFormCallback, and nothing is loaded.
                                    if (consentForm == null) {
                                        // The ConsentError is converted with toFormError, so
                                        // errorCallback receives a FormError carrying this
                                        // message.
                                        errorCallback.onError(new ConsentError("No available form can be built.", 3).toFormError());
                                        return;
                                    }
                                    // requestProvider supplies the request object that the loading
                                    // step is built from.
                                    ConsentFormRequest consentFormRequest2 = (ConsentFormRequest) formLoader.requestProvider.get();
                                    // The request from requestProvider is given the form before
                                    // the loading step starts.
                                    consentFormRequest2.form = consentForm;
                                    ((q4.FormLoadingStep) new g4_2((PlatformComponent) consentFormRequest2.component, consentForm).C.get()).load(consentFormRequest, errorCallback);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a read of ConsentState.consentInformation was null. Should that call return, throw null ends the
        // method with a NullPointerException.
        Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
        throw null;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Function1 result = this.result;
        Intrinsics.checkNotNullParameter(result, "$result");
        StringBuilder sb = new StringBuilder("\n                    requestConsentInfoUpdate > ERROR\n                    errorCode: ");
        sb.append(formError.errorCode);
        sb.append("\n                    errorMessage: ");
        sb.append(formError.message);
        sb.append("\n                    consentStatus: ");
        // Each read of ConsentState.consentInformation is checked as on success; a null jumps to
        // the throw at the end.
        ConsentInfo consentInformation = ConsentState.consentInformation;
        if (consentInformation != null) {
            sb.append(consentInformation.getConsentStatus());
            sb.append("\n                    canRequestAds: ");
            ConsentInfo consentInformation2 = ConsentState.consentInformation;
            if (consentInformation2 != null) {
                sb.append(consentInformation2.canRequestAds());
                sb.append("\n                    privacyOptionsRequirementStatus: ");
                ConsentInfo consentInformation3 = ConsentState.consentInformation;
                if (consentInformation3 != null) {
                    sb.append(consentInformation3.getPrivacyOptionsRequirementStatus());
                    sb.append("\n                    isConsentFormAvailable: ");
                    ConsentInfo consentInformation4 = ConsentState.consentInformation;
                    if (consentInformation4 != null) {
                        sb.append(consentInformation4.isConsentFormAvailable());
                        sb.append("\n                    ");
                        // The log is written before any state is stored, so it shows the values
                        // the failure left in place.
                        DebugLog.logDebug(sb.toString());
                        ConsentInfo consentInformation5 = ConsentState.consentInformation;
                        if (consentInformation5 != null) {
                            // Same rule as on success: a REQUIRED status sets the flag and nothing
                            // here clears it.
                            if (consentInformation5.getPrivacyOptionsRequirementStatus() == OptionsStatus.REQUIRED) {
                                ConsentState.privacyOptionsRequired = true;
                            }
                            ConsentInfo consentInformation6 = ConsentState.consentInformation;
                            if (consentInformation6 != null) {
                                // The failure path still stores what consentInformation reports,
                                // even though the update failed.
                                BannerAds.canRequestAds = consentInformation6.canRequestAds();
                                activity.getSharedPreferences("65430d91d0094128bd4c93d70753f257", Context.MODE_PRIVATE).edit().putBoolean("1ECB00C47DFD4CF282816B020E287468", BannerAds.canRequestAds).apply();
                                ConsentInfo consentInformation7 = ConsentState.consentInformation;
                                if (consentInformation7 != null) {
                                    // No form is loaded after a failure, so result is called once
                                    // here and not again.
                                    result.invoke(consentInformation7.canRequestAds());
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a read of ConsentState.consentInformation was null, as in n().
        Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
        throw null;
    }

}
