/*
 * Exercises DefaultValuesActivity, opened from the main menu's Default values item. It edits a
 * TipCalculator held in tipState and saves it as JSON under default_tip in
 * tip.calculator_tips_data. The tests seed that entry with saveDefaults and open the screen
 * through AppDriver. They tap views through tap so posted work runs, then read back labels, chip
 * states, toasts and the activity result. The last tests carry a saved result back to MainActivity
 * and check that its display and its restore button use the new defaults.
 */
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

    /**
     * Kept in a field so the last tests can read the main screen that launched the defaults
     * screen.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // The expected strings use a dollar sign and a dot decimal, which depend on the US locale.
        Locale.setDefault(Locale.US);
    }

    private static SharedPreferences tipsData() {
        // The default_tip and last_tip entries both live in this file, and both screens read them.
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("tip.calculator_tips_data", Context.MODE_PRIVATE);
    }

    /** Saved defaults: taxes 8 %, tip by amount 5, no tip on taxes, round up. */
    private static void saveDefaults() {
        // In the assertions below, tipDataBy 1 shows up as the amount chip and rounding mode 2 as
        // the Up chip.
        TipCalculator saved = new TipCalculator();
        saved.setTaxes(2, new BigDecimal("8"));
        saved.tipOnTaxes = false;
        saved.setTipDataBy(1);
        saved.setTipValue(new BigDecimal("5"));
        saved.setTotalToPayRoundingMode(2);
        // commit writes synchronously, so the entry exists before the next open() starts a screen
        // that reads it.
        tipsData().edit().putString("default_tip", new JsonSerializer().toJson(saved)).commit();
    }

    /** Opens the screen from the main menu's Default values item. */
    private DefaultValuesActivity open() {
        // Each call starts a fresh main screen, so a second open() picks up defaults saved in
        // between.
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
        // The letters are joined in order, so two checked chips would give something like "UD" and
        // fail the single-letter checks.
        return (checked(screen.binding.chipRoundNo) ? "N" : "") + (checked(screen.binding.chipRoundUp) ? "U" : "")
                + (checked(screen.binding.chipRoundDown) ? "D" : "");
    }

    @Test
    public void opensWithTheSavedDefaultsOrNewValues() {
        // With no default_tip stored, the screen shows a new TipCalculator: 0% taxes, a 10% tip by
        // percentage and no rounding.
        DefaultValuesActivity screen = open();
        assertEquals("0%", text(screen.binding.tvTaxesPercentage));
        assertFalse(checked(screen.binding.cbDoNotTipOnTaxes));
        assertTrue(checked(screen.binding.chipTipByPercentage));
        assertEquals("Tip percentage", text(screen.binding.tvTipValueLabel));
        assertEquals("10%", text(screen.binding.tvTipValue));
        assertEquals("N", rounding(screen));

        // Saving and reopening shows each saved field; tipOnTaxes false is shown as the do-not-tip
        // box checked.
        saveDefaults();
        screen = open();
        assertEquals("8%", text(screen.binding.tvTaxesPercentage));
        assertTrue(checked(screen.binding.cbDoNotTipOnTaxes));
        assertTrue(checked(screen.binding.chipTipByAmount));
        assertFalse(checked(screen.binding.chipTipByPercentage));
        assertEquals("Tip amount", text(screen.binding.tvTipValueLabel));
        assertEquals("$5.00", text(screen.binding.tvTipValue));
        assertEquals("U", rounding(screen));
    }

    @Test
    public void tipByChipsKeepEachModesLastValue() {
        saveDefaults();
        DefaultValuesActivity screen = open();
        // Switching to percentage shows the 10% the calculator still holds, while the amount 5 is
        // kept for the switch back.
        tap(screen.binding.chipTipByPercentage);
        assertTrue(checked(screen.binding.chipTipByPercentage));
        assertFalse(checked(screen.binding.chipTipByAmount));
        assertEquals("Tip percentage", text(screen.binding.tvTipValueLabel));
        assertEquals("10%", text(screen.binding.tvTipValue));
        // Tapping the chip that is already checked leaves it checked, so the pair never ends up
        // with neither selected.
        tap(screen.binding.chipTipByPercentage);
        assertTrue(checked(screen.binding.chipTipByPercentage));
        tap(screen.binding.chipTipByAmount);
        assertEquals("$5.00", text(screen.binding.tvTipValue));
        assertTrue(checked(screen.binding.chipTipByAmount));
        assertFalse(checked(screen.binding.chipTipByPercentage));
    }

    @Test
    public void tipEntryUsesTheCalculatorDialogOfTheMode() {
        DefaultValuesActivity screen = open();
        tap(screen.binding.btnEditTip);
        assertEquals("Tip (%)", dialogTitle());
        // AppDriver types into the calculator dialog and confirms it; the result shows as 12.5%,
        // without padding to two decimals.
        AppDriver.enterInCalculator("12.5");
        assertEquals("12.5%", text(screen.binding.tvTipValue));

        tap(screen.binding.chipTipByAmount);
        tap(screen.binding.btnEditTip);
        assertEquals("Tip (amount)", dialogTitle());
        AppDriver.enterInCalculator("5");
        assertEquals("$5.00", text(screen.binding.tvTipValue));
        tap(screen.binding.chipTipByPercentage);
        // The percentage entered earlier survives the trip through amount mode.
        assertEquals("12.5%", text(screen.binding.tvTipValue));
    }

    @Test
    public void taxesPercentageEntryAndEmptyEntryGivesZero() {
        DefaultValuesActivity screen = open();
        tap(screen.binding.btnEditTaxesPercentage);
        assertEquals("Taxes (%)", dialogTitle());
        AppDriver.enterInCalculator("7.5");
        assertEquals("7.5%", text(screen.binding.tvTaxesPercentage));

        tap(screen.binding.btnEditTaxesPercentage);
        // An empty entry is taken as zero rather than refused.
        AppDriver.enterInCalculator("");
        assertEquals("0%", text(screen.binding.tvTaxesPercentage));
    }

    @Test
    public void doNotTipOnTaxesBoxToggles() {
        DefaultValuesActivity screen = open();
        tap(screen.binding.cbDoNotTipOnTaxes);
        assertTrue(checked(screen.binding.cbDoNotTipOnTaxes));
        // The box is the inverse of tipOnTaxes: checked means false.
        assertFalse(screen.tipState.tipOnTaxes);
        tap(screen.binding.cbDoNotTipOnTaxes);
        assertFalse(checked(screen.binding.cbDoNotTipOnTaxes));
        assertTrue(screen.tipState.tipOnTaxes);
    }

    @Test
    public void roundingChipsSelectOneMode() {
        DefaultValuesActivity screen = open();
        tap(screen.binding.chipRoundUp);
        assertEquals("U", rounding(screen));
        // The chip-to-mode mapping is No = 1, Up = 2, Down = 3.
        assertEquals(2, screen.tipState.totalToPayRoundingMode);
        // Tapping the checked chip again keeps it selected, so exactly one mode is always chosen.
        tap(screen.binding.chipRoundUp);
        assertEquals("U", rounding(screen));
        tap(screen.binding.chipRoundDown);
        assertEquals("D", rounding(screen));
        assertEquals(3, screen.tipState.totalToPayRoundingMode);
        tap(screen.binding.chipRoundNo);
        assertEquals("N", rounding(screen));
        assertEquals(1, screen.tipState.totalToPayRoundingMode);
    }

    @Test
    public void restoreShowsNewValuesAndForgetsTheOtherModesValue() {
        saveDefaults();
        String saved = tipsData().getString("default_tip", null);
        DefaultValuesActivity screen = open();
        // Restore resets the screen to a new TipCalculator without writing anything; the stored
        // JSON stays the same string.
        tap(screen.binding.btnRestore);
        assertEquals("0%", text(screen.binding.tvTaxesPercentage));
        assertFalse(checked(screen.binding.cbDoNotTipOnTaxes));
        assertTrue(checked(screen.binding.chipTipByPercentage));
        assertEquals("10%", text(screen.binding.tvTipValue));
        assertEquals("N", rounding(screen));
        tap(screen.binding.chipTipByAmount);
        // The saved amount 5 is gone after restore, so amount mode shows $0.00.
        assertEquals("$0.00", text(screen.binding.tvTipValue));
        assertEquals(saved, tipsData().getString("default_tip", null));
    }

    @Test
    public void cancelClosesWithNothingSaved() {
        DefaultValuesActivity screen = open();
        tap(screen.binding.chipRoundUp);
        tap(screen.binding.btnCancel);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        // Cancel finishes with RESULT_CANCELED and never writes default_tip, so the key is still
        // absent.
        assertNull(tipsData().getString("default_tip", null));
    }

    @Test
    public void saveStoresReturnsAndTellsTheUser() {
        DefaultValuesActivity screen = open();
        tap(screen.binding.btnEditTip);
        AppDriver.enterInCalculator("20");
        tap(screen.binding.btnSave);

        assertEquals("Default values saved", ShadowToast.getTextOfLatestToast());
        // The stored JSON is decoded back; compareTo is used because BigDecimal equals also
        // compares scale, so 20 and 20.00 would not be equal.
        TipCalculator stored = new JsonSerializer().decode(tipsData().getString("default_tip", null));
        assertEquals(0, new BigDecimal("20").compareTo(stored.tipPercentage));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The same values also go back to the caller in the result_tip_data_key extra.
        TipCalculator returned = new JsonSerializer().decode(
                shadowOf(screen).getResultIntent().getStringExtra("result_tip_data_key"));
        assertEquals(0, new BigDecimal("20").compareTo(returned.tipPercentage));
    }

    @Test
    public void savedValuesReachTheMainScreenAndItsRestore() {
        // This last tip has a 110 bill and otherwise new settings, so the main screen shows a 10%
        // tip of $11.00.
        TipCalculator last = new TipCalculator();
        last.setTotalBillValue(new BigDecimal("110"));
        tipsData().edit().putString("last_tip", new JsonSerializer().toJson(last)).commit();
        DefaultValuesActivity screen = open();
        assertEquals("$11.00 (10%)", text(main.binding.tvTip));

        tap(screen.binding.btnEditTaxesPercentage);
        AppDriver.enterInCalculator("10");
        tap(screen.binding.cbDoNotTipOnTaxes);
        tap(screen.binding.btnEditTip);
        AppDriver.enterInCalculator("15");
        tap(screen.binding.chipRoundUp);
        tap(screen.binding.btnSave);
        // The result is handed to the main screen with receiveResult, and the looper is idled so
        // it is applied before the checks.
        shadowOf(main).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(),
                shadowOf(screen).getResultIntent());
        ShadowLooper.idleMainLooper();

        // The bill is kept and the new defaults are applied. Taxes at 10% inside 110 leave a base
        // of 100, and a 15% tip on 100 is $15.00. The total is 110 + 15 = $125.00, which rounding
        // up leaves unchanged, and the rounding chip shows no text.
        assertEquals("$110.00", text(main.binding.tvTotalBill));
        assertTrue(main.binding.cbDoNotTipOnTaxes.isChecked());
        assertEquals("$15.00 (15%)", text(main.binding.tvTip));
        assertEquals("$125.00", text(main.binding.tvTotalFinalToPay));
        assertEquals("", text(main.binding.chipRoundingMode));

        // The preset changes the tip so the restore has something to undo. Restore loads the saved
        // defaults, whose bill is 0, so the tip is $0.00 at 15% while taxes stay at 10%.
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
        // The started intent is built into a controller here, so the test can drive a
        // configuration change.
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityController<DefaultValuesActivity> controller =
                Robolectric.buildActivity(DefaultValuesActivity.class, intent).setup();
        tap(controller.get().binding.btnEditTip);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        Configuration landscape = new Configuration(controller.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        // The configuration change dismisses the calculator dialog that was open.
        assertFalse(dialog.isShowing());
    }
}
