/*
 * Handles clicks on several MainActivity dialogs, with the type given at construction picking the
 * action: sharing a receipt, starting the premium purchase, opening the privacy options form, or
 * saving a theme choice. The billing branch depends on BillingController having been initialized
 * with its product id list. The privacy branch reads consent state through PlatformComponent and
 * reports its outcome through a form callback, mostly by posting to the main handler. The theme
 * branch writes the choice to shared preferences before applying the night mode.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.internal.ads.ConsentState;
import com.cytabex.tipcalculator.R;
import com.cytabex.tipcalculator.activities.MainActivity;

import app.ads.ConsentFormCallback;
import app.billing.BillingCallback;

import callbacks.ResultListener;

import kotlin.jvm.internal.Intrinsics;

import app.util.MultiplexHandler;
import theme.ThemeHelper;

import java.util.List;

import control.BillingController;
import platform.CallbackRunnable;
import platform.ConsentForm;
import platform.ConsentInfo;
import platform.FormLoader;
import platform.MainLooperHolder;
import platform.PlatformComponent;

import privacy.OptionsStatus;
import privacy.RequestParameters;

import tasks.TaskDispatcher;

import util.ResultUnwrapper;

import work.DispatchTask;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1 and 2 expect the context to be a MainActivity, and any
     * other value falls through to the theme picker.
     */
    public final int type;

    /**
     * Stored as a plain Context, but the constructor only accepts a MainActivity, which is what
     * lets the casts in onClick succeed.
     */
    public final Context context;

    public DialogClickListener(MainActivity context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            // The pressed button index is ignored here, so any button of this dialog shares the
            // receipt.
            case 0: {
                MainActivity activity = (MainActivity) context;

                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.shareReceipt();
                return;
            }
            case 1: {
                MainActivity activity2 = (MainActivity) context;

                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // Precondition: init() must have run; otherwise the click fails with
                // IllegalStateException instead of starting a purchase.
                if (!BillingController.initialized) {
                    throw new IllegalStateException("It is necessary to call init() function before calling any other function of this utility");
                }
                // The product list must be set and contain premium_upgrade; a null list throws
                // UninitializedPropertyAccessException, and a list without it throws
                // IllegalArgumentException whose message ends with the list, for example "... not
                // in the list [pro]".
                List productIds = BillingController.premiumAccessProductIds;
                if (productIds == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("premiumAccessProductIds");
                    throw null;
                }
                if (!productIds.contains("premium_upgrade")) {
                    StringBuilder builder = new StringBuilder("Cannot start the process because the specified product Id 'premium_upgrade' is not in the list ");
                    List productIds2 = BillingController.premiumAccessProductIds;
                    if (productIds2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("premiumAccessProductIds");
                        throw null;
                    }
                    throw new IllegalArgumentException(builder.append(productIds2).toString());
                }
                // The application context is passed instead of the activity, while the callback
                // keeps the activity reference together with the product id.
                BillingController.startPurchase(activity2.getApplicationContext(), new BillingCallback(activity2, 4, "premium_upgrade"));
                return;
            }
            case 2: {
                MainActivity activity3 = (MainActivity) context;

                Intrinsics.checkNotNullParameter(activity3, "this$0");
                // Only the first item of the privacy dialog acts; any other index returns without
                // doing anything.
                if (which == 0) {
                    MainActivityCallback callback = new MainActivityCallback(activity3, 2);
                    // When ConsentState.consentInformation is null the user only sees the not-available message and no
                    // consent form is touched.
                    if (ConsentState.consentInformation == null) {
                        ResultUnwrapper.showToast(activity3, R.string.privacy_settings_gdpr_not_available);
                    } else {
                        ConsentFormCallback formCallback = new ConsentFormCallback(activity3, callback, 1);
                        FormLoader formLoader = (FormLoader) PlatformComponent.from(activity3).formLoaderProvider.get();
                        MainLooperHolder.ensureMainThread();
                        // From here every outcome reaches formCallback: either a CallbackRunnable
                        // posted on the main handler with a code from 0 to 3, or the loaded form
                        // shown directly with it.
                        ConsentInfo consentInfo = (ConsentInfo) PlatformComponent.from(activity3).consentInfoProvider.get();
                        Handler handler;
                        CallbackRunnable runnable;
                        if (consentInfo == null) {
                            handler = MainLooperHolder.mainHandler;
                            runnable = new CallbackRunnable(formCallback, 0);
                        } else {
                            boolean ready = consentInfo.isConsentFormAvailable();
                            OptionsStatus notRequired = OptionsStatus.NOT_REQUIRED;
                            // Taken when no form is available yet and the privacy options status
                            // is anything other than NOT_REQUIRED; code 1 is posted first, whether
                            // or not a retry follows.
                            if (!ready && consentInfo.getPrivacyOptionsRequirementStatus() != notRequired) {
                                // Not ready yet: report it, then retry the info update if one was already made
                                MainLooperHolder.mainHandler.post(new CallbackRunnable(formCallback, 1));
                                boolean updateCalled;
                                // The update flag is read under the consent info's own lock so it
                                // is seen consistently with whichever thread sets it.
                                synchronized (consentInfo.lock) {
                                    updateCalled = consentInfo.infoUpdateCalled;
                                }
                                if (updateCalled && !consentInfo.isRetryInProgress()) {
                                    // The retry flag is set before the task is queued, so a second
                                    // click arriving meanwhile takes the logging path instead of
                                    // queuing a duplicate retry.
                                    consentInfo.setRetryInProgress(true);
                                    RequestParameters parameters = consentInfo.requestParameters;
                                    ResultListener resultListener = new ResultListener(17, consentInfo);
                                    MultiplexHandler errorHandler = new MultiplexHandler(21, consentInfo);
                                    TaskDispatcher dispatcher = consentInfo.taskDispatcher;
                                    DispatchTask task = new DispatchTask(dispatcher, activity3, parameters, resultListener, errorHandler, 3, 0);
                                    // The retry goes to the dispatcher's executor with this
                                    // activity and the stored request parameters; its outcome goes
                                    // to the result and error handlers built above, not to
                                    // formCallback.
                                    dispatcher.executor.execute(task);
                                    return;
                                }
                                Log.w("UserMessagingPlatform",
                                        "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + consentInfo.isInfoUpdateCalled()
                                        + ", retryRequestIsInProgress=" + consentInfo.isRetryInProgress());
                                return;
                            }
                            if (consentInfo.getPrivacyOptionsRequirementStatus() == notRequired) {
                                handler = MainLooperHolder.mainHandler;
                                runnable = new CallbackRunnable(formCallback, 2);
                            } else {
                                // After showing the currently loaded form, a ConsentFormReload
                                // task is queued on the loader's executor; with no loaded form,
                                // code 3 is posted instead.
                                ConsentForm form = formLoader.currentForm.get();
                                if (form != null) {
                                    form.show(activity3, formCallback);
                                    androidx.activity.ConsentFormReload reloadTask = new androidx.activity.ConsentFormReload(21, formLoader);
                                    formLoader.executor.execute(reloadTask);
                                    return;
                                }
                                handler = MainLooperHolder.mainHandler;
                                runnable = new CallbackRunnable(formCallback, 3);
                            }
                        }
                        // Reached for codes 0, 2 and 3; the code 1 paths return earlier after
                        // posting their own runnable.
                        handler.post(runnable);
                    }
                }
                return;
            }
            default: {
                Context context = this.context;

                Intrinsics.checkNotNullParameter(context, "$context");
                // Indices 0, 1 and 2 map to light, dark and follow-system; the preference is
                // written with apply(), which saves asynchronously, before the night mode changes,
                // and any other index changes nothing but still dismisses.
                if (which == 0) {
                    context.getSharedPreferences("tip.calculator_theme", Context.MODE_PRIVATE).edit().putString("theme", "theme_light").apply();
                    ThemeHelper.setDefaultNightMode(ThemeHelper.MODE_NIGHT_NO);
                } else if (which == 1) {
                    context.getSharedPreferences("tip.calculator_theme", Context.MODE_PRIVATE).edit().putString("theme", "theme_dark").apply();
                    ThemeHelper.setDefaultNightMode(ThemeHelper.MODE_NIGHT_YES);
                } else if (which == 2) {
                    context.getSharedPreferences("tip.calculator_theme", Context.MODE_PRIVATE).edit().putString("theme", "theme_system").apply();
                    ThemeHelper.setDefaultNightMode(ThemeHelper.MODE_NIGHT_FOLLOW_SYSTEM);
                }
                dialog.dismiss();
                return;
            }
        }
    }
}
