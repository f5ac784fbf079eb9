/*
 * Finishes a consent flow once a consent form or the privacy options form has closed: it logs the
 * error, if any, and the current consent state, stores whether ads may be requested in
 * BannerAds.canRequestAds and in the activity's private shared preferences, and passes that value
 * to result. The mode field picks the flow. Mode 0 stores and reports even when formError is set,
 * while every other mode shows a toast and stops on an error. Every value comes from the shared
 * ConsentState.consentInformation, which is read afresh before each use, and a null read ends in
 * an UninitializedPropertyAccessException.
 */
package app.ads;

import logging.DebugLog;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;

import analytics.AnalyticsLogger;

import com.google.android.gms.internal.ads.BannerAds;
import com.google.android.gms.internal.ads.ConsentState;
import com.cytabex.tipcalculator.R;

import util.ResultUnwrapper;

import kotlin.jvm.functions.Function1;

import p2.FormError;

import platform.ConsentInfo;

public final class ConsentFormCallback implements e6.OnConsentFormDismissedListener {
    // 0: consent form dismissed; any other value: privacy options form closed
    public final int mode;
    /**
     * Used only for its shared preferences and, on an error outside mode 0, as the context of the
     * toast.
     */
    public final Activity activity;
    /**
     * Receives the Boolean from canRequestAds after each complete pass; ConsentInfoUpdateCallback
     * hands its own result to this class, so that function may be called twice for one update.
     */
    public final Function1 result;

    /**
     * The argument order differs from the field order: mode is the last argument.
     */
    public ConsentFormCallback(Activity activity, Function1 result, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.result = result;
    }

    /**
     * formError is null when the form closed without error; ConsentInfoUpdateCallback also calls
     * this with null directly when ads are already allowed, which takes the same path as a clean
     * close.
     */
    @Override
    public void onConsentFormDismissed(FormError formError) {
        int mode = this.mode;
        Function1 result = this.result;
        Activity activity = this.activity;
        switch (mode) {
            case 0: {
                // These checks throw a NullPointerException if the constructor received null,
                // before any consent state is read.
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(result, "$result");
                StringBuilder sb = new StringBuilder("\n                        loadAndShowConsentFormIfRequired > Proceso finalizado, consentimiento recabado\n                        loadAndShowError: ");
                // A null formError appends the text null for both the code and the message, so the
                // log keeps the same lines in either case.
                sb.append(formError != null ? Integer.valueOf(formError.errorCode) : null);
                sb.append("\n                        loadAndShowError: ");
                sb.append(formError != null ? formError.message : null);
                sb.append("\n                        consentStatus: ");
                // A null here or in any later read skips every nested block and reaches the throw
                // after them.
                ConsentInfo consentInformation = ConsentState.consentInformation;
                if (consentInformation != null) {
                    sb.append(consentInformation.getConsentStatus());
                    sb.append("\n                        canRequestAds: ");
                    ConsentInfo consentInformation2 = ConsentState.consentInformation;
                    if (consentInformation2 != null) {
                        sb.append(consentInformation2.canRequestAds());
                        sb.append("\n                        privacyOptionsRequirementStatus: ");
                        ConsentInfo consentInformation3 = ConsentState.consentInformation;
                        if (consentInformation3 != null) {
                            sb.append(consentInformation3.getPrivacyOptionsRequirementStatus());
                            sb.append("\n                        isConsentFormAvailable: ");
                            ConsentInfo consentInformation4 = ConsentState.consentInformation;
                            if (consentInformation4 != null) {
                                sb.append(consentInformation4.isConsentFormAvailable());
                                sb.append("\n                        ");
                                DebugLog.logDebug(sb.toString());
                                ConsentInfo consentInformation5 = ConsentState.consentInformation;
                                if (consentInformation5 != null) {
                                    // The static flag is set first and the preference then stores
                                    // that same value, so both agree even if the consent state
                                    // changes before the next read.
                                    BannerAds.canRequestAds = consentInformation5.canRequestAds();
                                    activity.getSharedPreferences("65430d91d0094128bd4c93d70753f257", Context.MODE_PRIVATE).edit().putBoolean("1ECB00C47DFD4CF282816B020E287468", BannerAds.canRequestAds).apply();
                                    ConsentInfo consentInformation6 = ConsentState.consentInformation;
                                    if (consentInformation6 != null) {
                                        // In mode 0 the Boolean is passed to result whether or not
                                        // formError is set.
                                        result.invoke(consentInformation6.canRequestAds());
                                        // Only an error-free close logs the show_GDPR_Form event;
                                        // both paths return here, so the throw below is not
                                        // reached after a complete pass.
                                        if (formError == null) {
                                            AnalyticsLogger.getInstance().logEvent("show_GDPR_Form", null);
                                            return;
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a read of ConsentState.consentInformation was null.
                Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
                // Throwing null would raise a NullPointerException if the call above ever
                // returned.
                throw null;
            }
            // Every mode other than 0 lands here, so any nonzero value gives the privacy options
            // behaviour.
            default: {
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(result, "$result");
                StringBuilder sb = new StringBuilder("\n                UserMessagingPlatform.showPrivacyOptionsForm > Proceso finalizado, consentimiento actualizado\n                loadAndShowError: ");
                sb.append(formError != null ? Integer.valueOf(formError.errorCode) : null);
                sb.append("\n                loadAndShowError: ");
                sb.append(formError != null ? formError.message : null);
                sb.append("\n                consentStatus: ");
                ConsentInfo consentInformation = ConsentState.consentInformation;
                if (consentInformation != null) {
                    sb.append(consentInformation.getConsentStatus());
                    sb.append("\n                canRequestAds: ");
                    ConsentInfo consentInformation2 = ConsentState.consentInformation;
                    if (consentInformation2 != null) {
                        sb.append(consentInformation2.canRequestAds());
                        sb.append("\n                privacyOptionsRequirementStatus: ");
                        ConsentInfo consentInformation3 = ConsentState.consentInformation;
                        if (consentInformation3 != null) {
                            sb.append(consentInformation3.getPrivacyOptionsRequirementStatus());
                            sb.append("\n                isConsentFormAvailable: ");
                            ConsentInfo consentInformation4 = ConsentState.consentInformation;
                            if (consentInformation4 != null) {
                                sb.append(consentInformation4.isConsentFormAvailable());
                                sb.append("\n                ");
                                DebugLog.logDebug(sb.toString());
                                // On error this branch shows a toast and returns before storing or
                                // reporting, so BannerAds.canRequestAds, the preference and result keep their
                                // earlier state.
                                if (formError != null) {
                                    ResultUnwrapper.showToast(activity, R.string.privacy_settings_gdpr_not_available);
                                    return;
                                }
                                // The update_GDPR_options event is logged before the state is
                                // stored, so it is recorded even if a read below is null and the
                                // method throws.
                                AnalyticsLogger.getInstance().logEvent("update_GDPR_options", null);
                                ConsentInfo consentInformation5 = ConsentState.consentInformation;
                                if (consentInformation5 != null) {
                                    BannerAds.canRequestAds = consentInformation5.canRequestAds();
                                    activity.getSharedPreferences("65430d91d0094128bd4c93d70753f257", Context.MODE_PRIVATE).edit().putBoolean("1ECB00C47DFD4CF282816B020E287468", BannerAds.canRequestAds).apply();
                                    ConsentInfo consentInformation6 = ConsentState.consentInformation;
                                    if (consentInformation6 != null) {
                                        result.invoke(consentInformation6.canRequestAds());
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a read of ConsentState.consentInformation was null.
                Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
                throw null;
            }
        }
    }
}
