/*
 * Reacts to banner ad lifecycle callbacks for the main screen by logging one analytics event per
 * callback. When a load finishes or fails, it either places the ad view into the ad container or
 * collapses that container. A loaded banner is shown only to users who are not premium, and only
 * while BannerAds.canRequestAds is true; then the scroll container gets bottom padding equal to
 * the banner height. Each load or failure outcome is recorded in the shared BannerAds.bannerState
 * field. The layout-param casts require the ad container to sit directly in a ConstraintLayout.
 */
package app.ads

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import com.google.android.gms.internal.ads.BannerAds
import analytics.AnalyticsLogger
import e3.AdEventListener
import e3.AdLoadError
import e3.BannerAdView
import e3.BannerSizeCalculator
import billing.PremiumController
import billing.PremiumState
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams as ConstraintLayoutParams

class MainBannerAdListener(
    mainContainer: ScrollView,
    adContainer: LinearLayoutCompat,
    @JvmField val heightCalculator: BannerSizeCalculator,
    @JvmField val activity: Activity,
    @JvmField val adView: BannerAdView
) : AdEventListener() {

    /**
     * The constructor takes a ScrollView and a LinearLayoutCompat, but both are stored only as
     * ViewGroup.
     */
    @JvmField
    val mainContainer: ViewGroup = mainContainer

    @JvmField
    val adContainer: ViewGroup = adContainer

    override fun onAdClicked() {
        AnalyticsLogger.getInstance().logEvent("ad_main_banner_clicked", null)
    }

    override fun onAdClosed() {
        AnalyticsLogger.getInstance().logEvent("ad_main_banner_closed", null)
    }

    override fun onAdFailedToLoad(adError: AdLoadError) {
        // A failed load collapses the container the same way the premium path below does, but
        // records a different state value.
        BannerAds.bannerState = 4

        adContainer.layoutParams = (adContainer.layoutParams as ConstraintLayoutParams).apply {
            height = 0
        }
        mainContainer.updatePadding(bottom = 0)
        adContainer.isVisible = false
        AnalyticsLogger.getInstance().logEvent("ad_main_banner_failed_to_load", null)
    }

    override fun onAdImpression() {
        AnalyticsLogger.getInstance().logEvent("ad_main_banner_impression", null)
    }

    override fun onAdLoaded() {
        AnalyticsLogger.getInstance().logEvent("ad_main_banner_loaded", null)

        // The loaded event has already been logged, so loads that end up hidden for premium users
        // are still counted.
        if (PremiumController.getState() == PremiumState.PREMIUM) {
            BannerAds.bannerState = 1
            mainContainer.updatePadding(bottom = 0)
            adContainer.layoutParams = (adContainer.layoutParams as ConstraintLayoutParams).apply {
                height = 0
            }
            adContainer.isVisible = false
        } else {

            // When BannerAds.canRequestAds is false the loaded ad is discarded the same way as for premium users,
            // and the method returns before the view is attached.
            if (!BannerAds.canRequestAds) {
                BannerAds.bannerState = 1
                mainContainer.updatePadding(bottom = 0)
                adContainer.layoutParams = (adContainer.layoutParams as ConstraintLayoutParams).apply {
                    height = 0
                }
                adContainer.isVisible = false
                return
            }

            BannerAds.bannerState = 3
            mainContainer.updatePadding(bottom = heightCalculator.calculateBannerHeight(activity))
            // Clearing first lets a repeated load reattach the same adView, since adding a view
            // that still has a parent throws.
            adContainer.removeAllViews()
            adContainer.isVisible = true
            adContainer.layoutParams = (adContainer.layoutParams as ConstraintLayoutParams).apply {
                // The height comes from a second call, so padding and container height match only
                // if the calculator returns the same value both times.
                height = heightCalculator.calculateBannerHeight(activity)
            }
            adContainer.addView(adView)
            adView.layoutParams = (adView.layoutParams as LinearLayout.LayoutParams).apply {
                gravity = Gravity.CENTER_HORIZONTAL
            }
        }
    }

    override fun onAdOpened() {
        AnalyticsLogger.getInstance().logEvent("ad_main_banner_opened", null)
    }
}
