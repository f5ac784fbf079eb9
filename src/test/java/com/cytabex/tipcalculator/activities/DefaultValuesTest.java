package com.cytabex.tipcalculator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.view.View;

import com.cytabex.tipcalculator.R;

import calc.tip.TipCalculator;
import json.JsonSerializer;

import java.math.BigDecimal;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class DefaultValuesTest {

    private MainActivity main;

    @Before
    public void setUp() {
        Locale.setDefault(Locale.US);
    }

    private static SharedPreferences tipsData() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("tip.calculator_tips_data", Context.MODE_PRIVATE);
    }

    /** Saved defaults: taxes 8 %, tip by amount 5, no tip on taxes, round up. */
    private static void saveDefaults() {
        TipCalculator saved = new TipCalculator();
        saved.setTaxes(2, new BigDecimal("8"));
        saved.tipOnTaxes = false;
        saved.setTipDataBy(1);
        saved.setTipValue(new BigDecimal("5"));
        saved.setTotalToPayRoundingMode(2);
        tipsData().edit().putString("default_tip", new JsonSerializer().toJson(saved)).commit();
    }

    /** Opens the screen from the main menu's Default values item. */
    private DefaultValuesActivity open() {
        main = AppDriver.startMain();
        AppDriver.clickMainMenuItem(main, R.id.mainMenu_DefaultValues);
        return (DefaultValuesActivity) AppDriver.startNext(main);
    }

    private static void tap(Object view) {
        ((View) view).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    private static boolean checked(Object view) {
        return ((CompoundButton) view).isChecked();
    }

    private static String dialogTitle() {
        return shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString();
    }

    /** Which of the rounding chips No / Up / Down is checked, as "NUD" letters. */
    private static String rounding(DefaultValuesActivity screen) {
        return (checked(screen.binding.k) ? "N" : "") + (checked(screen.binding.l) ? "U" : "")
                + (checked(screen.binding.j) ? "D" : "");
    }

    @Test
    public void opensWithTheSavedDefaultsOrNewValues() {
        DefaultValuesActivity screen = open();
        assertEquals("0%", text(screen.binding.o));
        assertFalse(checked(screen.binding.h));
        assertTrue(checked(screen.binding.n));
        assertEquals("Tip percentage", text(screen.binding.q));
        assertEquals("10%", text(screen.binding.p));
        assertEquals("N", rounding(screen));

        saveDefaults();
        screen = open();
        assertEquals("8%", text(screen.binding.o));
        assertTrue(checked(screen.binding.h));
        assertTrue(checked(screen.binding.m));
        assertFalse(checked(screen.binding.n));
        assertEquals("Tip amount", text(screen.binding.q));
        assertEquals("$5.00", text(screen.binding.p));
        assertEquals("U", rounding(screen));
    }

    @Test
    public void tipByChipsKeepEachModesLastValue() {
        saveDefaults();
        DefaultValuesActivity screen = open();
        tap(screen.binding.n);
        assertTrue(checked(screen.binding.n));
        assertFalse(checked(screen.binding.m));
        assertEquals("Tip percentage", text(screen.binding.q));
        assertEquals("10%", text(screen.binding.p));
        tap(screen.binding.n);
        assertTrue(checked(screen.binding.n));
        tap(screen.binding.m);
        assertEquals("$5.00", text(screen.binding.p));
        assertTrue(checked(screen.binding.m));
        assertFalse(checked(screen.binding.n));
    }

    @Test
    public void tipEntryUsesTheCalculatorDialogOfTheMode() {
        DefaultValuesActivity screen = open();
        tap(screen.binding.e);
        assertEquals("Tip (%)", dialogTitle());
        AppDriver.enterInCalculator("12.5");
        assertEquals("12.5%", text(screen.binding.p));

        tap(screen.binding.m);
        tap(screen.binding.e);
        assertEquals("Tip (amount)", dialogTitle());
        AppDriver.enterInCalculator("5");
        assertEquals("$5.00", text(screen.binding.p));
        tap(screen.binding.n);
        assertEquals("12.5%", text(screen.binding.p));
    }

    @Test
    public void taxesPercentageEntryAndEmptyEntryGivesZero() {
        DefaultValuesActivity screen = open();
        tap(screen.binding.d);
        assertEquals("Taxes (%)", dialogTitle());
        AppDriver.enterInCalculator("7.5");
        assertEquals("7.5%", text(screen.binding.o));

        tap(screen.binding.d);
        AppDriver.enterInCalculator("");
        assertEquals("0%", text(screen.binding.o));
    }

    @Test
    public void doNotTipOnTaxesBoxToggles() {
        DefaultValuesActivity screen = open();
        tap(screen.binding.h);
        assertTrue(checked(screen.binding.h));
        assertFalse(screen.tipState.tipOnTaxes);
        tap(screen.binding.h);
        assertFalse(checked(screen.binding.h));
        assertTrue(screen.tipState.tipOnTaxes);
    }

    @Test
    public void roundingChipsSelectOneMode() {
        DefaultValuesActivity screen = open();
        tap(screen.binding.l);
        assertEquals("U", rounding(screen));
        assertEquals(2, screen.tipState.totalToPayRoundingMode);
        tap(screen.binding.l);
        assertEquals("U", rounding(screen));
        tap(screen.binding.j);
        assertEquals("D", rounding(screen));
        assertEquals(3, screen.tipState.totalToPayRoundingMode);
        tap(screen.binding.k);
        assertEquals("N", rounding(screen));
        assertEquals(1, screen.tipState.totalToPayRoundingMode);
    }

    @Test
    public void restoreShowsNewValuesAndForgetsTheOtherModesValue() {
        saveDefaults();
        String saved = tipsData().getString("default_tip", null);
        DefaultValuesActivity screen = open();
        tap(screen.binding.f);
        assertEquals("0%", text(screen.binding.o));
        assertFalse(checked(screen.binding.h));
        assertTrue(checked(screen.binding.n));
        assertEquals("10%", text(screen.binding.p));
        assertEquals("N", rounding(screen));
        tap(screen.binding.m);
        assertEquals("$0.00", text(screen.binding.p));
        assertEquals(saved, tipsData().getString("default_tip", null));
    }

    @Test
    public void cancelClosesWithNothingSaved() {
        DefaultValuesActivity screen = open();
        tap(screen.binding.l);
        tap(screen.binding.c);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertNull(tipsData().getString("default_tip", null));
    }

    @Test
    public void saveStoresReturnsAndTellsTheUser() {
        DefaultValuesActivity screen = open();
        tap(screen.binding.e);
        AppDriver.enterInCalculator("20");
        tap(screen.binding.g);

        assertEquals("Default values saved", ShadowToast.getTextOfLatestToast());
        TipCalculator stored = new JsonSerializer().decode(tipsData().getString("default_tip", null));
        assertEquals(0, new BigDecimal("20").compareTo(stored.tipPercentage));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        TipCalculator returned = new JsonSerializer().decode(
                shadowOf(screen).getResultIntent().getStringExtra("result_tip_data_key"));
        assertEquals(0, new BigDecimal("20").compareTo(returned.tipPercentage));
    }

    @Test
    public void savedValuesReachTheMainScreenAndItsRestore() {
        TipCalculator last = new TipCalculator();
        last.setTotalBillValue(new BigDecimal("110"));
        tipsData().edit().putString("last_tip", new JsonSerializer().toJson(last)).commit();
        DefaultValuesActivity screen = open();
        assertEquals("$11.00 (10%)", text(main.binding.tvTip));

        tap(screen.binding.d);
        AppDriver.enterInCalculator("10");
        tap(screen.binding.h);
        tap(screen.binding.e);
        AppDriver.enterInCalculator("15");
        tap(screen.binding.l);
        tap(screen.binding.g);
        shadowOf(main).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(),
                shadowOf(screen).getResultIntent());
        ShadowLooper.idleMainLooper();

        assertEquals("$110.00", text(main.binding.tvTotalBill));
        assertTrue(main.binding.cbDoNotTipOnTaxes.isChecked());
        assertEquals("$15.00 (15%)", text(main.binding.tvTip));
        assertEquals("$125.00", text(main.binding.tvTotalFinalToPay));
        assertEquals("", text(main.binding.chipRoundingMode));

        tap(main.binding.chipP5);
        main.binding.btnRestore.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.binding.cbDoNotTipOnTaxes.isChecked());
        assertEquals("$0.00 (15%)", text(main.binding.tvTip));
        assertTrue(text(main.binding.tvTaxes).contains("(10%)"));
        assertEquals("", text(main.binding.chipRoundingMode));
    }

    @Test
    public void rotationClosesTheShowingDialog() {
        main = AppDriver.startMain();
        AppDriver.clickMainMenuItem(main, R.id.mainMenu_DefaultValues);
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityController<DefaultValuesActivity> controller =
                Robolectric.buildActivity(DefaultValuesActivity.class, intent).setup();
        tap(controller.get().binding.e);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        Configuration landscape = new Configuration(controller.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        assertFalse(dialog.isShowing());
    }
}
