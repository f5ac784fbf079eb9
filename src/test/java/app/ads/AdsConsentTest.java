/*
 * Drives the main screen under Robolectric to check how the ad banner follows the consent state
 * and configuration changes. Each test starts the activity and lets the main looper run so that
 * posted work finishes. It then reads the ad container through shownBanner, which also checks that
 * the container height and the scroll content's bottom padding agree with the computed banner
 * height. Consent is steered through the application's shared ConsentInfo and read back from a
 * stored boolean preference. The static BannerAdView.loadError is shared by every test, so it is
 * cleared after each one.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.View;
import android.widget.LinearLayout;

import com.cytabex.tipcalculator.R;
import com.cytabex.tipcalculator.activities.MainActivity;
import com.google.android.gms.internal.ads.ConsentState;

import e3.AdLoadError;
import e3.BannerAdView;
import e3.BannerSizeCalculator;
import platform.ConsentInfo;
import platform.PlatformComponent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class AdsConsentTest {

    @After
    public void resetAds() {
        // Without this, a load error set by one test would make banners fail in every test that
        // runs after it.
        BannerAdView.loadError = null;
    }

    private static ConsentInfo consent() {
        // This is the same ConsentInfo instance the app reads, so values set here change what the
        // activity sees when it starts.
        return PlatformComponent.from(RuntimeEnvironment.getApplication()).consentInfo;
    }

    private static boolean storedConsent() {
        // Reads the consent flag the app writes, which is false while nothing has been stored yet.
        return RuntimeEnvironment.getApplication().getSharedPreferences("65430d91d0094128bd4c93d70753f257", 0)
                .getBoolean("1ECB00C47DFD4CF282816B020E287468", false);
    }

    /** The banner the ad container shows, or null when the container is collapsed. */
    private static BannerAdView shownBanner(MainActivity main) {
        LinearLayout ads = main.binding.layoutAdContainer;
        // A collapsed container must also give up its space, so any height other than 0 fails the
        // test here.
        if (ads.getVisibility() != View.VISIBLE) {
            assertEquals(0, ads.getLayoutParams().height);
            return null;
        }
        // The container height and the scroll padding must both equal the calculated banner
        // height, so that the banner never covers the end of the scrolled content.
        int height = new BannerSizeCalculator().calculateBannerHeight(main);
        assertEquals(height, ads.getLayoutParams().height);
        assertEquals(height, main.binding.scrollViewContent.getPaddingBottom());
        // The container must hold exactly one child, and that child is taken to be the banner.
        assertEquals(1, ads.getChildCount());
        return (BannerAdView) ads.getChildAt(0);
    }

    @Test
    public void bannerIsShownAndLoadedAgainOnConfigurationChange() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Lets work posted during setup, such as the banner load, run before the container is
        // checked.
        ShadowLooper.idleMainLooper();
        BannerAdView first = shownBanner(controller.get());
        assertNotNull(first);

        Configuration landscape = new Configuration(controller.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        ShadowLooper.idleMainLooper();
        BannerAdView second = shownBanner(controller.get());
        assertNotNull(second);
        // A configuration change must produce a new banner view; keeping the old one fails here.
        assertNotSame(first, second);

        // A banner that fails to load collapses the ad area.
        BannerAdView.loadError = new AdLoadError(3, "No fill.");
        // The error is set before the change, so the banner created for the portrait layout fails
        // to load.
        Configuration portrait = new Configuration(landscape);
        portrait.orientation = Configuration.ORIENTATION_PORTRAIT;
        controller.configurationChange(portrait);
        ShadowLooper.idleMainLooper();
        assertNull(shownBanner(controller.get()));
    }

    @Test
    public void consentFormAtStartDecidesWhetherTheBannerShows() {
        // Consent is required and ads may not be requested yet, so the app has to ask before it
        // shows any banner.
        consent().setCanRequestAds(false);
        consent().setConsentStatus(ConsentInfo.STATUS_REQUIRED);
        MainActivity main = AppDriver.startMain();
        // While the form is open, nothing is stored and no banner is shown.
        assertFalse(storedConsent());
        assertNull(shownBanner(main));

        // The consent form is showing; the user allows ads.
        assertEquals(main.getString(R.string.consent_form_allow),
                AppDriver.latestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Allowing ads stores true and brings the banner up on the same activity, with no restart.
        AppDriver.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(storedConsent());
        assertNotNull(shownBanner(main));
    }

    @Test
    public void privacyOptionsFormFromOtherSettingsUpdatesTheConsent() {
        MainActivity main = AppDriver.startMain();
        assertNotNull(shownBanner(main));

        AppDriver.clickMainMenuItem(main, R.id.mainMenu_OtherSettings);
        // The first item of the other-settings list opens the privacy options form, and its
        // negative button withdraws consent.
        Shadows.shadowOf(AppDriver.latestAlertDialog()).clickOnItem(0);
        ShadowLooper.idleMainLooper();
        AppDriver.clickDialogButton(DialogInterface.BUTTON_NEGATIVE);

        // Withdrawing consent stores false and collapses the banner that was showing.
        assertFalse(storedConsent());
        assertNull(shownBanner(main));
    }

    @Test
    public void privacyOptionsNotAvailableShowTheirMessage() {
        MainActivity main = AppDriver.startMain();
        String notAvailable = main.getString(R.string.privacy_settings_gdpr_not_available);

        // With no form available, the first item only shows the not-available toast.
        consent().setConsentFormAvailable(false);
        AppDriver.clickMainMenuItem(main, R.id.mainMenu_OtherSettings);
        Shadows.shadowOf(AppDriver.latestAlertDialog()).clickOnItem(0);
        ShadowLooper.idleMainLooper();
        assertEquals(notAvailable, ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // A null consent information on ConsentState is the second route to the same message. The
        // held value is put back right after the click so that later steps and tests see it again.
        ConsentInfo held = ConsentState.consentInformation;
        ConsentState.consentInformation = null;
        AppDriver.clickMainMenuItem(main, R.id.mainMenu_OtherSettings);
        Shadows.shadowOf(AppDriver.latestAlertDialog()).clickOnItem(0);
        ConsentState.consentInformation = held;
        assertEquals(notAvailable, ShadowToast.getTextOfLatestToast());
        // Neither route changes the stored consent or removes the banner.
        assertTrue(storedConsent());
        assertNotNull(shownBanner(main));
    }
}
