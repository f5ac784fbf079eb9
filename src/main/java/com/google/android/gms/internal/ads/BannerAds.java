/*
 * Keeps the banner flags in static fields and builds and loads one banner for each loadBanner
 * call. The fields are shared by the whole process and are never synchronised, so callers read and
 * write them from the main thread.
 */
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.widget.ScrollView;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.ads.MainBannerAdListener;

import e3.BannerAdView;
import e3.BannerSizeCalculator;

/**
 * The app's banner state. canRequestAds: ads may be shown (the consent answer, kept in preferences
 * by its callers; true until told otherwise). bannerState: set by its callers, 1 hidden, 3 shown,
 * 4 failed. o: reset by the main screen when it starts.
 */
public final class BannerAds {
    public static boolean canRequestAds = true;
    public static int bannerState;
    public static int o;

    private BannerAds() {
    }

    /** Shows the ad container again, builds a banner for it and loads it; the listener places or hides it. */
    public static void loadBanner(Activity activity, ScrollView mainContainer, LinearLayoutCompat adContainer) {
        // Alpha goes back to 1 before the load, so a container that was left transparent is
        // visible again.
        adContainer.setAlpha(1f);
        BannerAdView adView = new BannerAdView(activity);
        BannerSizeCalculator sizeCalculator = new BannerSizeCalculator();
        // Each call creates a new view and a new listener, and the listener receives everything it
        // needs to place or hide the ad.
        adView.setAdListener(new MainBannerAdListener(mainContainer, adContainer, sizeCalculator, activity, adView));
        adView.loadAd();
    }
}
