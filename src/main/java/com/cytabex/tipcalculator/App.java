/*
 * Runs the application's one-time startup work in order: it stores the Firebase Analytics
 * instance, applies the saved night-mode theme, sets the content provider, launches a startup job,
 * configures the rating prompt and the billing client, and starts mobile ads setup last. Most
 * steps write static fields on other classes that the rest of the app reads later. The ads step
 * can return early from onCreate, so it must stay at the end or the steps after it would be
 * skipped.
 */
package com.cytabex.tipcalculator;

import adsclient.AdsConfig;
import adsclient.InitCallback;
import adsclient.InitTask;
import adsclient.MobileAdsManager;
import adsclient.RequestConfigAction;

import adslog.AdsLog;

import analytics.AnalyticsLogger;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;

import base.BaseApplication;

import billing.PremiumController;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.ads.MediationAdapterListener;
import com.google.android.gms.internal.ads.AdsFlags;
import com.google.android.gms.internal.ads.InitPoolSwitch;
import com.google.android.gms.internal.ads.pf;
import com.google.firebase.analytics.FirebaseAnalytics;

import components.ComponentConfig;

import contextutil.ContextFactory;

import controllers.BaseController;

import app.datastore.DataStoreLambdas;

import java.util.Date;
import java.util.List;

import jobcontext.EmptyJobContext;
import coroutines.CoroutineContext;

import jobs.DispatcherDefaults;
import jobs.LazyJob;
import jobs.PlainJob;
import jobs.ScopedJob;

import plans.PlanStorage;

import providers.Providers;

import app.billing2.MixedAdapter;

import rating.RateApp;

import coroutines.CoroutineElement;

import startup.ScopeBinding;

import control.BillingController;

import billingclient.BillingClientImpl;

import theme.ThemeHelper;

import threads.ThreadPools;

public final class App extends BaseApplication {

    /**
     * Static and only assigned in onCreate, so it is null until the application has been created.
     */
    public static FirebaseAnalytics firebaseAnalytics;

    @Override
    public final void onCreate() {
        // The base class setup runs before any field here is assigned.
        super.onCreate();

        // Initialize Firebase Analytics
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this);
        Intrinsics.checkNotNull(instance, "getInstance(this)");
        firebaseAnalytics = instance;

        // Enable data collection with Firebase Analytics
        AnalyticsLogger.getInstance().setAnalyticsCollectionEnabled(true);
        BaseController.analytics = AnalyticsLogger.getInstance();

        // Set user chosen theme from app settings
        SharedPreferences prefs = getSharedPreferences(
                "tip.calculator_theme", Context.MODE_PRIVATE
        );

        // "na" stands for a missing key, which is the first launch; that case stores
        // "theme_system" so later launches take the switch below.
        String theme = prefs.getString("theme", "na");

        // Night modes: -1 follows the system, 1 is light, 2 is dark
        if (Intrinsics.areEqual(theme, "na")) {
            prefs.edit()
                    .putString("theme", "theme_system")
                    .apply();

            ThemeHelper.setDefaultNightMode(ThemeHelper.MODE_NIGHT_FOLLOW_SYSTEM);
        } else if (theme != null) {
            // A stored value other than the three known names matches no case and leaves the night
            // mode as it was.
            switch (theme) {
                case "theme_system":
                    ThemeHelper.setDefaultNightMode(ThemeHelper.MODE_NIGHT_FOLLOW_SYSTEM);
                    break;
                case "theme_light":
                    ThemeHelper.setDefaultNightMode(ThemeHelper.MODE_NIGHT_NO);
                    break;
                case "theme_dark":
                    ThemeHelper.setDefaultNightMode(ThemeHelper.MODE_NIGHT_YES);
                    break;
            }
        }

        // Configure the content provider and its authority
        BaseController.provider = Providers.create();
        ComponentConfig.authority = "com.example.tipcalculator.provider";

        // Launch the startup job
        DataStoreLambdas consumer = DataStoreLambdas.BOOLEAN_CONSUMER;
        // The background context is the default; the flag test below could replace it with the
        // empty context.
        CoroutineContext context = DispatcherDefaults.backgroundContext;
        ScopeBinding binding = new ScopeBinding(this, consumer, null);
        // 2 & 1 is 0, so this branch is skipped and the background context is kept.
        if ((2 & 1) != 0) {
            context = EmptyJobContext.INSTANCE;
        }
        int start;
        // 2 & 2 is 2, so start is 1 here, which makes the start == 2 test below false.
        if ((2 & 2) != 0) {
            start = 1;
        } else {
            start = 0;
        }
        // Merges the empty context with the chosen one to form the context the job runs in.
        CoroutineContext jobContext = ContextFactory.combine(EmptyJobContext.INSTANCE, context, true);
        CoroutineElement dispatcher = DispatcherDefaults.defaultDispatcher;
        // The default dispatcher is added only when the combined context is not that dispatcher
        // and has no entry for pf.INTERCEPTOR_KEY.
        if (jobContext != dispatcher && jobContext.get(pf.INTERCEPTOR_KEY) == null) {
            jobContext = jobContext.plus(dispatcher);
        }
        ScopedJob job;
        // With start at 1, a PlainJob is built; LazyJob is used only when start is 2.
        if (start == 2) {
            job = new LazyJob(jobContext, binding);
        } else {
            job = new PlainJob(jobContext, true);
        }
        // The binding carries this application and the boolean consumer into the job.
        job.start(start, job, binding);

        // Declare conditions for showing user rating popup
        if (RateApp.initialized && 5 != RateApp.minInstallElapsedDays) {
            throw new IllegalStateException("RateApp is already initialized. It is no longer possible to change the value of minInstallElapsedDays");
        }
        // Each of the five settings follows the same order: throw if RateApp is already
        // initialized with a different value, call RateApp.checkAtLeast, then store the value.
        // Setting the same value again after initialization passes the check.
        RateApp.checkAtLeast(5, 0);
        RateApp.minInstallElapsedDays = 5;
        if (RateApp.initialized && 3 != RateApp.minInstallLaunchTimes) {
            throw new IllegalStateException("RateApp is already initialized. It is no longer possible to change the value of minInstallLaunchTimes");
        }
        RateApp.checkAtLeast(3, 1);
        RateApp.minInstallLaunchTimes = 3;
        if (RateApp.initialized && 5 != RateApp.minRemindElapsedDays) {
            throw new IllegalStateException("RateApp is already initialized. It is no longer possible to change the value of minRemindElapsedDays");
        }
        RateApp.checkAtLeast(5, 0);
        RateApp.minRemindElapsedDays = 5;
        if (RateApp.initialized && 3 != RateApp.minRemindLaunchTimes) {
            throw new IllegalStateException("RateApp is already initialized. It is no longer possible to change the value of minRemindLaunchTimes");
        }
        RateApp.checkAtLeast(3, 1);
        RateApp.minRemindLaunchTimes = 3;
        if (RateApp.initialized && 1 != RateApp.showAtEvent) {
            throw new IllegalStateException("RateApp is already initialized. It is no longer possible to change the value of showAtEvent");
        }
        RateApp.checkAtLeast(1, 1);
        RateApp.showAtEvent = 1;
        // The preferences are set up only once per process, because initialized is set to true at
        // the end of this block.
        if (!RateApp.initialized) {
            SharedPreferences ratePrefs = getApplicationContext()
                    .getSharedPreferences("androidutils_rate_app_preferences", Context.MODE_PRIVATE);
            Intrinsics.checkNotNull(ratePrefs, "sharedPreferences");
            // On the very first run the counters start at 0 and the last show date becomes the
            // current time.
            if (!ratePrefs.getBoolean("rate_app_configured", false)) {
                SharedPreferences.Editor editor = ratePrefs.edit();
                editor.putInt("rate_app_launch_counter", 0);
                editor.putLong("rate_app_last_show_date", new Date().getTime());
                editor.putInt("rate_app_flow_shown_counter", 0);
                editor.putBoolean("rate_app_configured", true);
                editor.apply();
            }
            // Counts this launch; on a first install the counter goes from 0 to 1.
            int launchCounter = ratePrefs.getInt("rate_app_launch_counter", 0) + 1;
            ratePrefs.edit().putInt("rate_app_launch_counter", launchCounter).apply();
            RateApp.initialized = true;
        }

        // Initialize billing client
        List skuList = CollectionsKt.listOf(
                "premium_upgrade");
        // Skipped entirely when the billing controller was already set up, so the product list is
        // fixed by the first call.
        if (!BillingController.initialized) {
            // listOf here always yields one element, so this check only fails if the list is
            // edited to be empty.
            if (skuList.isEmpty()) {
                throw new IllegalArgumentException(
                        "The list must not be empty; it must have at"
                                + " least one element".toString());
            }
            // Restores the saved plan state before the billing client exists.
            PremiumController.setState(PlanStorage.load(this));

            Context applicationContext = getApplicationContext();
            MixedAdapter adapter = BillingController.adapter;
            // Checked before the client is built, so a null context never reaches
            // BillingClientImpl.
            if (applicationContext == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            BillingClientImpl client = new BillingClientImpl(
                    applicationContext,
                    adapter
            );

            // initialized is set last, after the client, the product ids and the reconnect flag
            // are stored.
            BillingController.billingClient = client;
            BillingController.premiumAccessProductIds = skuList;
            BillingController.reconnect = false;
            BillingController.initialized = true;
        }

        // Initialize MobileAds via the service
        MobileAdsManager mobileAdsManager =
                MobileAdsManager.getInstance();

        // Both flags are checked under the lock, so only one caller gets past this point; the
        // early return also ends onCreate.
        synchronized (mobileAdsManager.lock) {
            if (mobileAdsManager.initialized || mobileAdsManager.initializing) {
                return;
            }
            // Marked as initialized before setup actually runs, so any later call returns at the
            // check above even if setup fails.
            mobileAdsManager.initialized = true;
        }
        // The monitor is held for the rest of setup, including the call to initialize on the
        // calling thread.
        synchronized (mobileAdsManager.monitor) {
            // A RemoteException from prepare or the service callbacks is logged and setup goes on
            // to the flag checks.
            try {
                mobileAdsManager.prepare(this);
                mobileAdsManager.service.setCallback(new InitCallback(mobileAdsManager));
                mobileAdsManager.service.setAdapterListener(new MediationAdapterListener());

                // A value of -1 in both parts of requestConfig means no request configuration is
                // sent to the service.
                if (mobileAdsManager.requestConfig.first != -1 ||
                        mobileAdsManager.requestConfig.second != -1) {
                    // This inner catch keeps a failed configuration from being logged as a failed
                    // initialization.
                    try {
                        mobileAdsManager.service.setRequestConfiguration(new RequestConfigAction(
                                mobileAdsManager.requestConfig
                        ));
                    } catch (RemoteException e) {
                        AdsLog.warn("Unable to set request configuration parcel.", e);
                    }
                }
            } catch (RemoteException e) {
                AdsLog.error("MobileAdsSettingManager initialization failed", e);
            }
            // Loads the flags that the pool checks below read.
            AdsFlags.load(this);
            // The InitPoolSwitch.BACKGROUND_POOL flag with AdsFlags.INIT_ON_BG_THREAD picks the
            // background pool. Otherwise the InitPoolSwitch.SECONDARY_POOL flag with
            // AdsFlags.INIT_ON_BG_THREAD picks the secondary pool. If neither applies, setup runs on
            // the calling thread while the monitor is held.
            if (((Boolean) InitPoolSwitch.BACKGROUND_POOL.value()) .booleanValue()) {
                Boolean enabled = (Boolean) AdsConfig.settings.flags
                        .get(AdsFlags.INIT_ON_BG_THREAD);
                // Unboxing throws a NullPointerException if the flag map has no value for
                // AdsFlags.INIT_ON_BG_THREAD.
                if (enabled) {
                    AdsLog.info("Initializing on bg thread");
                    Runnable task = new InitTask(
                            mobileAdsManager,
                            this,
                            0
                    );
                    // The task is handed to the background pool and onCreate returns without
                    // waiting for it.
                    ThreadPools.background.execute(task);
                    return;
                }
            }
            // Reached when the background pool switch is off or the flag is false.
            if (((Boolean) InitPoolSwitch.SECONDARY_POOL.value()) .booleanValue()) {
                Boolean enabled2 = (Boolean) AdsConfig.settings.flags
                        .get(AdsFlags.INIT_ON_BG_THREAD);
                // Unboxing has the same NullPointerException risk as the check above when the flag
                // has no value.
                if (enabled2) {
                    Runnable task2 = new InitTask(
                            mobileAdsManager,
                            this,
                            1
                    );
                    // The task built with 1 runs on the secondary pool and onCreate returns right
                    // away.
                    ThreadPools.secondary.execute(task2);
                    return;
                }
            }
            AdsLog.info("Initializing on calling thread");
            // Runs synchronously, so onCreate does not return until ads setup finishes.
            mobileAdsManager.initialize(this);
        }
    }
}
