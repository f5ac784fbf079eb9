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
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cytabex.tipcalculator.activities.MainActivity;
import com.jeovanimartinez.androidutils.about.AboutActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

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
        ThemeHelper.setDefaultNightMode(ThemeHelper.MODE_NIGHT_FOLLOW_SYSTEM);
        AboutActivity.activityShown = false;
    }

    private static SharedPreferences themePrefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("tip.calculator_theme", 0);
    }

    @Test
    public void themeChoiceIsStoredAppliedAndAppliedAgainAtStart() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        AppDriver.clickMainMenuItem(main, R.id.mainMenu_Theme);
        AlertDialog dialog = AppDriver.latestAlertDialog();
        ListView list = dialog.getListView();
        assertEquals(3, list.getCount());
        assertEquals(2, list.getCheckedItemPosition()); // theme_system, stored at the first start

        Shadows.shadowOf(dialog).clickOnItem(1); // Dark
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals("theme_dark", themePrefs().getString("theme", null));
        assertEquals(ThemeHelper.MODE_NIGHT_YES, ThemeHelper.getDefaultNightMode());
        // The open screen is recreated in the night colours.
        assertNotSame(main, controller.get());
        assertEquals(0xFF121212, controller.get().getColor(R.color.colorBackground));

        // Next start: the process begins in the system mode; App.onCreate applies the stored dark.
        ThemeHelper.setDefaultNightMode(ThemeHelper.MODE_NIGHT_FOLLOW_SYSTEM);
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(ThemeHelper.MODE_NIGHT_YES, ThemeHelper.getDefaultNightMode());
        assertEquals(0xFF121212, AppDriver.startMain().getColor(R.color.colorBackground));
    }

    @Test
    public void unknownStoredThemeChecksNoneAndCancelChangesNothing() {
        MainActivity main = AppDriver.startMain();
        themePrefs().edit().putString("theme", "theme_blue").commit();
        AppDriver.clickMainMenuItem(main, R.id.mainMenu_Theme);
        AlertDialog dialog = AppDriver.latestAlertDialog();
        assertEquals(ListView.INVALID_POSITION, dialog.getListView().getCheckedItemPosition());

        AppDriver.clickDialogButton(DialogInterface.BUTTON_POSITIVE); // Cancel
        assertFalse(dialog.isShowing());
        assertEquals("theme_blue", themePrefs().getString("theme", null));
        assertEquals(ThemeHelper.MODE_NIGHT_FOLLOW_SYSTEM, ThemeHelper.getDefaultNightMode());

        // At start an unknown value keeps the night mode and is not overwritten.
        ThemeHelper.setDefaultNightMode(ThemeHelper.MODE_NIGHT_YES);
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(ThemeHelper.MODE_NIGHT_YES, ThemeHelper.getDefaultNightMode());
        assertEquals("theme_blue", themePrefs().getString("theme", null));
    }

    @Test
    public void aboutScreenShowsTheConfiguredInfo() {
        MainActivity main = AppDriver.startMain();
        AppDriver.clickMainMenuItem(main, R.id.mainMenu_About);
        assertEquals(0f, main.binding.layoutAdContainer.getAlpha(), 0f);

        AboutActivity about = (AboutActivity) AppDriver.startNext(main);
        List<TextView> texts = new ArrayList<>();
        List<ImageView> images = new ArrayList<>();
        collect(about.getWindow().getDecorView(), texts, images);
        List<String> shown = new ArrayList<>();
        for (TextView text : texts) {
            shown.add(text.getText().toString());
        }
        assertTrue(shown.toString(), shown.contains(main.getString(R.string.app_name)));
        assertTrue(shown.contains(main.getString(R.string.about_credits_text)));
        assertTrue(shown.contains("\u00A9 " + Calendar.getInstance().get(Calendar.YEAR) + " Cytabex"));
        assertEquals(main.getColor(R.color.aboutTextColor),
                texts.get(texts.size() - 1).getCurrentTextColor());
        assertEquals(R.drawable.ic_logo_round,
                Shadows.shadowOf(images.get(0).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.logo_cytabex_com,
                Shadows.shadowOf(images.get(1).getDrawable()).getCreatedFromResId());
        ViewGroup content = (ViewGroup) about.findViewById(android.R.id.content);
        View root = content.getChildAt(0);
        View header = ((ViewGroup) root).getChildAt(0);
        assertEquals(main.getColor(R.color.colorDialogBackground), ((ColorDrawable) root.getBackground()).getColor());
        assertEquals(main.getColor(R.color.colorBackground), ((ColorDrawable) header.getBackground()).getColor());
    }

    @Test
    public void bannerShowsAgainAfterTheAboutScreen() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        AppDriver.clickMainMenuItem(main, R.id.mainMenu_About);
        controller.pause();
        AboutActivity about = (AboutActivity) AppDriver.startNext(main);
        about.findViewById(android.R.id.closeButton).performClick();
        controller.resume();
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
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());

        ActivityController<AboutActivity> about = Robolectric.buildActivity(AboutActivity.class, intent).setup();
        AppDriver.clickMainMenuItem(main, R.id.mainMenu_About);
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());

        about.get().findViewById(android.R.id.closeButton).performClick();
        assertTrue(about.get().isFinishing());
        about.pause().stop().destroy();
        AppDriver.clickMainMenuItem(main, R.id.mainMenu_About);
        assertNotNull(Shadows.shadowOf(main).getNextStartedActivity());
    }

    private static void collect(View view, List<TextView> texts, List<ImageView> images) {
        if (view instanceof TextView) {
            texts.add((TextView) view);
        } else if (view instanceof ImageView) {
            images.add((ImageView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, images);
            }
        }
    }
}
