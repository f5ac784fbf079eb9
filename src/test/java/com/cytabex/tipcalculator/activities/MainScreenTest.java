/*
 * Drives MainActivity's controls under Robolectric: the bill, taxes, tip, split and rounding
 * controls, the restore button, the calculator utility, saving on pause, and rotation. Each test
 * starts a main screen in setUp, taps views through tap so posted work finishes, and types values
 * into the calculator dialog with enter. It then checks the formatted text and the visibility of
 * the bound views. Every shown value follows from main.tip: the bill, a tip of 10% unless changed,
 * optional taxes the tip can skip, a split count and a rounding mode.
 */
package com.cytabex.tipcalculator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.cytabex.tipcalculator.R;
import com.google.android.material.chip.Chip;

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
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import testsupport.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private MainActivity main;

    @Before
    public void setUp() {
        // The expected strings use a dollar sign and a dot decimal, which depend on the US locale.
        Locale.setDefault(Locale.US);
        main = AppDriver.startMain();
    }

    private void tap(View view) {
        view.performClick();
        // Idles the main looper after each click, so posted view updates and dialogs are done
        // before the assertions.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Opens a value's calculator dialog with its button, then lets AppDriver type the text and
     * confirm it.
     */
    private void enter(View button, String text) {
        tap(button);
        AppDriver.enterInCalculator(text);
    }

    private String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    /**
     * Reads the message of the newest alert dialog, to check which help or refusal text appeared.
     */
    private String dialogMessage() {
        return Shadows.shadowOf(AppDriver.latestAlertDialog()).getMessage().toString();
    }

    @Test
    public void billStepsAndEntry() {
        assertEquals("$0.00", text(main.binding.tvTotalBill));
        // The subtract button stays hidden while the bill is zero.
        assertEquals(View.GONE, main.binding.btnTotalBillSubtract.getVisibility());
        tap(main.binding.btnTotalBillAdd);
        assertEquals("$1.00", text(main.binding.tvTotalBill));
        assertEquals(View.VISIBLE, main.binding.btnTotalBillSubtract.getVisibility());
        enter(main.binding.btnTotalBillEdit, "56");
        assertEquals("$56.00", text(main.binding.tvTotalBill));
        // With the default 10% tip: 56 + 5.60 = $61.60.
        assertEquals("$61.60", text(main.binding.tvTotalFinalToPay));
        tap(main.binding.btnTotalBillSubtract);
        // Steps are whole units: 56 - 1 = $55.00.
        assertEquals("$55.00", text(main.binding.tvTotalBill));
    }

    @Test
    public void taxesToggleHelpPercentageAndAmount() {
        enter(main.binding.btnTotalBillEdit, "110");
        // Checking the box the first time shows the taxes row and a help dialog; a flag in the
        // general preferences file records that the help was shown.
        tap(main.binding.cbDoNotTipOnTaxes);
        assertTrue(main.binding.cbDoNotTipOnTaxes.isChecked());
        assertEquals(View.VISIBLE, main.binding.tvTaxes.getVisibility());
        Dialog help = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.do_no_tip_on_taxes_help_msg), dialogMessage());
        assertTrue(main.getSharedPreferences("tip.calculator_generals.preferences", Context.MODE_PRIVATE)
                .getBoolean("taxes_help_message_shown", false));

        enter(main.binding.btnSetTaxesByPercentage, "10");
        // The 110 bill includes taxes: at 10% the base is 100 and taxes are $10.00, and since the
        // tip skips taxes it is 10% of 100 = $10.00.
        assertEquals("Taxes: $10.00 (10%)", text(main.binding.tvTaxes));
        assertEquals("$10.00 (10%)", text(main.binding.tvTip));
        enter(main.binding.btnSetTaxesByAmount, "5");
        // An amount is shown as a percentage of what is left: 5 / (110 - 5) = 4.76%.
        assertEquals("Taxes: $5.00 (4.76%)", text(main.binding.tvTaxes));

        // On, off and on again: no second help dialog; the tip goes back to the whole bill.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(main.binding.cbDoNotTipOnTaxes);
        tap(main.binding.cbDoNotTipOnTaxes);
        tap(main.binding.cbDoNotTipOnTaxes);
        assertSame(before, ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, main.binding.tvTaxes.getVisibility());
        // With the box off again, the tip covers the whole 110: $11.00.
        assertEquals("$11.00 (10%)", text(main.binding.tvTip));

        // The help button opens a new help dialog each time, unlike the message shown only on the
        // first check.
        tap(main.binding.btnTaxesHelp);
        assertNotSame(help, ShadowDialog.getLatestDialog());
        assertEquals(main.getString(R.string.do_no_tip_on_taxes_help_msg), dialogMessage());
    }

    @Test
    public void taxesAmountRefusals() {
        tap(main.binding.cbDoNotTipOnTaxes);
        // Entering a taxes amount before any bill is refused with a message, and no calculator is
        // left showing.
        tap(main.binding.btnSetTaxesByAmount);
        assertEquals(main.getString(R.string.taxes_amount_cannot_be_defined_before_total), dialogMessage());
        assertTrue(main.dialogFragment.shownDialog == null || !main.dialogFragment.shownDialog.isShowing());

        enter(main.binding.btnTotalBillEdit, "50");
        enter(main.binding.btnSetTaxesByAmount, "10");
        // 50 equals the whole bill and is refused; the earlier 10 stays, and 10 / (50 - 10) = 25%.
        enter(main.binding.btnSetTaxesByAmount, "50");
        assertEquals(main.getString(R.string.taxes_amount_invalid_value_msg), dialogMessage());
        assertEquals("Taxes: $10.00 (25%)", text(main.binding.tvTaxes));
    }

    @Test
    public void tipModesStepsEntryAndPresets() {
        enter(main.binding.btnTotalBillEdit, "100");
        int[] presets = {0, 5, 10, 15, 20, 25, 30};
        Chip[] chips = {main.binding.chipP0, main.binding.chipP5, main.binding.chipP10, main.binding.chipP15,
                main.binding.chipP20, main.binding.chipP25, main.binding.chipP30};
        // Each preset sets the tip to its percentage of 100 and checks only its own chip.
        for (int i = 0; i < chips.length; i++) {
            tap(chips[i]);
            assertEquals("$" + presets[i] + ".00 (" + presets[i] + "%)", text(main.binding.tvTip));
            for (Chip chip : chips) {
                assertEquals(chip == chips[i], chip.isChecked());
            }
        }
        // One step down from 30% gives 29%, which matches no preset, so the 30 chip unchecks.
        tap(main.binding.btnTipSubtract);
        assertEquals("$29.00 (29%)", text(main.binding.tvTip));
        assertFalse(main.binding.chipP30.isChecked());
        enter(main.binding.btnTipEdit, "12.5");
        assertEquals("$12.50 (12.5%)", text(main.binding.tvTip));

        // Switching to amount keeps the $12.50 tip; after a second, the percentage selector row
        // has been hidden.
        tap(main.binding.chipTipByAmount);
        assertTrue(main.binding.chipTipByAmount.isChecked());
        assertFalse(main.binding.chipTipByPercentage.isChecked());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.GONE, main.binding.layoutTipSelector.getVisibility());
        // In amount mode the step is one currency unit: 12.50 + 1 = $13.50, shown as 13.5% of 100.
        tap(main.binding.btnTipAdd);
        assertEquals("$13.50 (13.5%)", text(main.binding.tvTip));
        enter(main.binding.btnTipEdit, "8");
        assertEquals("$8.00 (8%)", text(main.binding.tvTip));
        assertEquals("$108.00", text(main.binding.tvTotalFinalToPay));

        // Back in percentage mode, the 8% tip steps by one point to 9%.
        tap(main.binding.chipTipByPercentage);
        assertEquals(View.VISIBLE, main.binding.layoutTipSelector.getVisibility());
        tap(main.binding.btnTipAdd);
        assertEquals("$9.00 (9%)", text(main.binding.tvTip));
    }

    @Test
    public void selectedTipModeChipStaysSelected() {
        // Done twice to show that a tap on the already-selected chip does not clear it; tipDataBy
        // 2 goes with the percentage chip.
        for (int i = 0; i < 2; i++) {
            tap(main.binding.chipTipByPercentage);
            assertTrue(main.binding.chipTipByPercentage.isChecked());
            assertFalse(main.binding.chipTipByAmount.isChecked());
            assertEquals(2, main.tip.tipDataBy);
        }
    }

    @Test
    public void splitStepsAndEntry() {
        enter(main.binding.btnTotalBillEdit, "100");
        // With a split of one, the per-person row is hidden and the count shows the no-split text.
        assertEquals(View.GONE, main.binding.layoutTotalToPayPerPerson.getVisibility());
        assertEquals(main.getString(R.string.no_split_total), text(main.binding.tvSplitBill));
        tap(main.binding.btnSplitBillAdd);
        assertEquals("2", text(main.binding.tvSplitBill));
        assertEquals(View.VISIBLE, main.binding.layoutTotalToPayPerPerson.getVisibility());
        // A total of 110 split two ways is $55.00 each.
        assertEquals("$55.00", text(main.binding.tvTotalToPayPerPerson));
        tap(main.binding.btnSplitBillAdd);
        assertEquals("3", text(main.binding.tvSplitBill));
        tap(main.binding.btnSplitBillSubtract);
        // Going down twice from 3 reaches one, the no-split state.
        tap(main.binding.btnSplitBillSubtract);
        assertEquals(main.getString(R.string.no_split_total), text(main.binding.tvSplitBill));
        assertEquals(View.GONE, main.binding.layoutTotalToPayPerPerson.getVisibility());

        enter(main.binding.btnSplitBillEdit, "4");
        assertEquals("4", text(main.binding.tvSplitBill));
        // 110 / 4 = $27.50.
        assertEquals("$27.50", text(main.binding.tvTotalToPayPerPerson));
    }

    @Test
    public void roundingCyclesAndRoundingDownBelowTheBillIsRefused() {
        enter(main.binding.btnTotalBillEdit, "10.5");
        // A 0% tip makes the total equal the 10.5 bill, so the effect of rounding is plain to see.
        tap(main.binding.chipP0);
        Chip rounding = main.binding.chipRoundingMode;
        assertEquals(main.getString(R.string.round_no), text(rounding));
        // The first tap rounds up to 11 and shows the chip icon; there is no error while the total
        // is not below the bill.
        tap(rounding);
        assertEquals("$11.00", text(main.binding.tvTotalFinalToPay));
        assertTrue(rounding.isChipIconVisible());
        assertEquals(View.GONE, main.binding.ivTotalFinalToPayErr1.getVisibility());

        // The second tap rounds down to 10, below the 10.5 bill, so both error icons appear.
        tap(rounding);
        assertEquals("$10.00", text(main.binding.tvTotalFinalToPay));
        assertEquals(View.VISIBLE, main.binding.ivTotalFinalToPayErr1.getVisibility());
        assertEquals(View.VISIBLE, main.binding.ivTotalFinalToPayErr2.getVisibility());
        // Each of these views, tapped while the total is below the bill, opens a new dialog with
        // the same message; it is closed before the next tap.
        for (View view : new View[]{main.binding.ivTotalFinalToPayErr1, main.binding.ivTotalFinalToPayErr2,
                main.binding.tvTotalFinalToPay, main.binding.btnReceipt}) {
            Dialog before = ShadowDialog.getLatestDialog();
            tap(view);
            assertNotSame(before, ShadowDialog.getLatestDialog());
            assertEquals(main.getString(R.string.total_to_pay_err1_msg), dialogMessage());
            AppDriver.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        }

        // The third tap wraps back to no rounding, and the total is 10.5 again with the error
        // icons hidden.
        tap(rounding);
        assertEquals(main.getString(R.string.round_no), text(rounding));
        assertEquals("$10.50", text(main.binding.tvTotalFinalToPay));
        assertEquals(View.GONE, main.binding.ivTotalFinalToPayErr2.getVisibility());
    }

    @Test
    public void restoreLoadsTheSavedDefaultOrANewTip() {
        enter(main.binding.btnTotalBillEdit, "80");
        // With no default saved, restore loads a new tip: a bill of 0 and a 10% tip.
        tap(main.binding.btnRestore);
        assertEquals("$0.00", text(main.binding.tvTotalBill));
        assertEquals("$0.00 (10%)", text(main.binding.tvTip));

        TipCalculator saved = new TipCalculator();
        saved.setTotalBillValue(new BigDecimal("40"));
        saved.setTipPercentage(new BigDecimal("20"));
        main.getSharedPreferences("tip.calculator_tips_data", Context.MODE_PRIVATE).edit()
                .putString("default_tip", new JsonSerializer().toJson(saved)).commit();
        // Once a default is saved it is loaded instead: 20% of 40 is $8.00, and the matching
        // preset chip is checked.
        tap(main.binding.btnRestore);
        assertEquals("$40.00", text(main.binding.tvTotalBill));
        assertEquals("$8.00 (20%)", text(main.binding.tvTip));
        assertTrue(main.binding.chipP20.isChecked());
    }

    @Test
    public void calculatorUtilityShowsItsResultInTheDialog() {
        tap(main.binding.btnCalculator);
        EditText field = AppDriver.calculatorField();
        field.setText("12*3+4");
        // The neutral button works out the expression in place and keeps the dialog open: 12 * 3 +
        // 4 = 40.
        AppDriver.clickDialogButton(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(main.dialogFragment.shownDialog.isShowing());
        assertEquals("40", field.getText().toString());

        // A trailing operator makes the expression invalid; the field keeps its text and shows an
        // error.
        field.append("*");
        AppDriver.clickDialogButton(DialogInterface.BUTTON_NEUTRAL);
        assertEquals(main.getString(R.string.calc_dialog_invalid), field.getError().toString());
        assertEquals("40*", field.getText().toString());
    }

    @Test
    public void pauseKeepsTheTipAndTheNextStartRestoresIt() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity first = controller.get();
        first.binding.btnTotalBillEdit.performClick();
        AppDriver.enterInCalculator("64");
        tap(first.binding.chipP15);
        controller.pause().stop().destroy();
        // After pause, stop and destroy, the last_tip entry holds the 64 bill that the next start
        // reads.
        assertTrue(first.getSharedPreferences("tip.calculator_tips_data", Context.MODE_PRIVATE)
                .getString("last_tip", "").contains("64"));

        MainActivity next = AppDriver.startMain();
        assertEquals("$64.00", text(next.binding.tvTotalBill));
        // 15% of 64 is $9.60.
        assertEquals("$9.60 (15%)", text(next.binding.tvTip));
    }

    @Test
    public void rotationSwapsToolbarsAndClosesTheCalculator() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertEquals(View.VISIBLE, main.binding.toolbarCard.getVisibility());
        assertEquals(View.GONE, main.binding.btnMenuAlt.getVisibility());
        tap(main.binding.btnTotalBillEdit);
        Dialog calculator = main.dialogFragment.shownDialog;
        assertTrue(calculator.isShowing());

        RuntimeEnvironment.setQualifiers("+land");
        // The qualifiers change the resources, and configurationChange runs on the same activity
        // instance, which handles the change without being recreated.
        controller.configurationChange();
        assertSame(main, controller.get());
        assertEquals(View.GONE, main.binding.toolbarCard.getVisibility());
        assertEquals(View.VISIBLE, main.binding.landscapeToolbar.getVisibility());
        assertEquals(View.VISIBLE, main.binding.btnMenuAlt.getVisibility());
        // Rotating closes the calculator dialog that was open.
        assertFalse(calculator.isShowing());

        RuntimeEnvironment.setQualifiers("+port");
        // Back in portrait, the card toolbar returns and the alternate menu button hides again.
        controller.configurationChange();
        assertEquals(View.VISIBLE, main.binding.toolbarCard.getVisibility());
        assertEquals(View.GONE, main.binding.btnMenuAlt.getVisibility());
    }
}
