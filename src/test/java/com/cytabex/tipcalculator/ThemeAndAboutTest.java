/*
 * Drives the main menu's Theme and About items under Robolectric. The theme tests pick an item in
 * the choice dialog. They then check the stored preference and the static night mode in
 * ThemeHelper, and that the application's onCreate applies the stored value again. The About tests
 * check the config handed to AboutScreen, the ad banner fading out and coming back, and that
 * AboutActivity.activityShown blocks a second launch while the screen is up. Night mode and
 * activityShown are static, so they outlive each test and are reset after it.
 */
package com.cytabex.tipcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;

import com.cytabex.tipcalculator.activities.MainActivity;
import com.jeovanimartinez.androidutils.about.AboutActivity;

import about.AboutScreen;
import aboutconfig.AboutConfig;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import testsupport.AppDriver;
import theme.ThemeHelper;

@RunWith(RobolectricTestRunner.class)
public class ThemeAndAboutTest {

    @After
    public void resetStatics() {
        // Static state survives between tests in the same process; without this reset, a dark mode
        // or a shown About flag would carry into the next test.
        ThemeHelper.setDefaultNightMode(ThemeHelper.MODE_NIGHT_FOLLOW_SYSTEM);
        AboutActivity.activityShown = false;
    }

    private static SharedPreferences themePrefs() {
        // This is the same preferences file the application writes its theme choice to; mode 0 is
        // private mode.
        return RuntimeEnvironment.getApplication().getSharedPreferences("tip.calculator_theme", 0);
    }

    @Test
    public void themeChoiceIsStoredAppliedAndAppliedAgainAtStart() {
        // A controller is built directly instead of using AppDriver, so the test can see the new
        // activity the controller holds after a recreate.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        AppDriver.clickMainMenuItem(main, R.id.mainMenu_Theme);
        AlertDialog dialog = AppDriver.latestAlertDialog();
        ListView list = dialog.getListView();
        // There are three choices, and the one matching the stored value is checked.
        assertEquals(3, list.getCount());
        assertEquals(2, list.getCheckedItemPosition()); // theme_system, stored at the first start

        Shadows.shadowOf(dialog).clickOnItem(1); // Dark
        // Runs the queued click handling, so the dialog dismissal, the preference write and the
        // recreation have all happened before the checks.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals("theme_dark", themePrefs().getString("theme", null));
        assertEquals(ThemeHelper.MODE_NIGHT_YES, ThemeHelper.getDefaultNightMode());
        // The open screen is recreated in the night colours.
        assertNotSame(main, controller.get());
        assertEquals(0xFF121212, controller.get().getColor(R.color.colorBackground));

        // Next start: the process begins in the system mode; App.onCreate applies the stored dark.
        ThemeHelper.setDefaultNightMode(ThemeHelper.MODE_NIGHT_FOLLOW_SYSTEM);
        // Runs the application's start code again, which reads the stored theme and sets the night
        // mode from it.
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(ThemeHelper.MODE_NIGHT_YES, ThemeHelper.getDefaultNightMode());
        // A newly started main screen also resolves its colours in night mode.
        assertEquals(0xFF121212, AppDriver.startMain().getColor(R.color.colorBackground));
    }

    @Test
    public void unknownStoredThemeChecksNoneAndCancelChangesNothing() {
        MainActivity main = AppDriver.startMain();
        // The unknown value is written after the first start, so it replaces the theme_system
        // entry that start stored.
        themePrefs().edit().putString("theme", "theme_blue").commit();
        AppDriver.clickMainMenuItem(main, R.id.mainMenu_Theme);
        AlertDialog dialog = AppDriver.latestAlertDialog();
        // No list item matches the stored value, so nothing is checked.
        assertEquals(ListView.INVALID_POSITION, dialog.getListView().getCheckedItemPosition());

        AppDriver.clickDialogButton(DialogInterface.BUTTON_POSITIVE); // Cancel
        assertFalse(dialog.isShowing());
        assertEquals("theme_blue", themePrefs().getString("theme", null));
        // Cancelling leaves both the stored string and the night mode untouched.
        assertEquals(ThemeHelper.MODE_NIGHT_FOLLOW_SYSTEM, ThemeHelper.getDefaultNightMode());

        // At start an unknown value keeps the night mode and is not overwritten.
        ThemeHelper.setDefaultNightMode(ThemeHelper.MODE_NIGHT_YES);
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(ThemeHelper.MODE_NIGHT_YES, ThemeHelper.getDefaultNightMode());
        assertEquals("theme_blue", themePrefs().getString("theme", null));
    }

    @Test
    public void aboutScreenGetsTheAppsInfo() {
        MainActivity main = AppDriver.startMain();
        AppDriver.clickMainMenuItem(main, R.id.mainMenu_About);
        // Choosing About fades the ad container to zero alpha before the next activity is started.
        assertEquals(0f, main.binding.layoutAdContainer.getAlpha(), 0f);
        assertTrue(AppDriver.startNext(main) instanceof AboutActivity);

        // AboutScreen.config holds what the main screen passed when it launched About; each field
        // is compared with the app's own resources and colours.
        AboutConfig config = AboutScreen.config;
        assertEquals(R.drawable.ic_logo_round, config.appLogoRes);
        assertEquals(R.string.app_name, config.appNameRes);
        assertEquals(R.string.about_credits_text, config.creditsTextRes);
        assertEquals(R.drawable.logo_cytabex_com, config.companyLogoRes);
        assertEquals(R.string.about_copyright_holder_name, config.copyrightHolderRes);
        assertEquals(main.getColor(R.color.colorDialogBackground), config.colors.backgroundColor);
        assertEquals(main.getColor(R.color.aboutTextColor), config.colors.textColor);
        assertEquals(R.string.app_name, config.header.titleRes);
        assertEquals(main.getColor(R.color.colorBackground), config.header.color);
    }

    @Test
    public void bannerShowsAgainAfterTheAboutScreen() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        AppDriver.clickMainMenuItem(main, R.id.mainMenu_About);
        // Pausing first follows the real order: the main screen pauses while About is shown, then
        // resumes after About closes.
        controller.pause();
        AboutActivity about = (AboutActivity) AppDriver.startNext(main);
        about.findViewById(android.R.id.closeButton).performClick();
        controller.resume();
        // Lets the work posted at resume run, so the banner is checked after it has been restored.
        ShadowLooper.idleMainLooper();

        View ads = main.binding.layoutAdContainer;
        assertEquals(View.VISIBLE, ads.getVisibility());
        assertEquals(1f, ads.getAlpha(), 0f);
    }

    @Test
    public void aboutOpensOnceWhileShownAndAgainAfterLeaving() {
        MainActivity main = AppDriver.startMain();
        AppDriver.clickMainMenuItem(main, R.id.mainMenu_About);
        AppDriver.clickMainMenuItem(main, R.id.mainMenu_About);
        // Two clicks produced only one started intent; the queue is empty after it is taken, so
        // the repeated click launched nothing.
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());

        // While an AboutActivity is set up and shown, a further menu click starts nothing.
        ActivityController<AboutActivity> about = Robolectric.buildActivity(AboutActivity.class, intent).setup();
        AppDriver.clickMainMenuItem(main, R.id.mainMenu_About);
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());

        about.get().findViewById(android.R.id.closeButton).performClick();
        assertTrue(about.get().isFinishing());
        // Once About has been closed and taken through pause, stop and destroy, a further click
        // starts it again.
        about.pause().stop().destroy();
        AppDriver.clickMainMenuItem(main, R.id.mainMenu_About);
        assertNotNull(Shadows.shadowOf(main).getNextStartedActivity());
    }
}
