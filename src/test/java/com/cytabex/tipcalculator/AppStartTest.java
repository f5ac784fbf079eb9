/*
 * Seeds a stored last tip in shared preferences, starts the main screen through AppDriver, and
 * checks two things: that application start-up stored the theme and set up rating and billing, and
 * that the screen shows the restored tip with its derived totals.
 */
package com.cytabex.tipcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cytabex.tipcalculator.activities.MainActivity;

import calc.tip.TipCalculator;
import control.BillingController;
import json.JsonSerializer;
import rating.RateApp;

import java.math.BigDecimal;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsAndRestoresTheLastTip() {
        // The expected strings use a dollar sign and a dot decimal, so the default locale is fixed
        // before any view formats a value.
        Locale.setDefault(Locale.US);
        Context context = RuntimeEnvironment.getApplication();
        TipCalculator stored = new TipCalculator();
        stored.setTotalBillValue(new BigDecimal("80"));
        stored.setTipPercentage(new BigDecimal("15"));
        stored.setSplitNumber(new BigDecimal("2"));
        // commit writes synchronously, so the last_tip entry is in place before the main screen
        // reads it at start.
        context.getSharedPreferences("tip.calculator_tips_data", Context.MODE_PRIVATE).edit()
                .putString("last_tip", new JsonSerializer().toJson(stored)).commit();

        MainActivity main = AppDriver.startMain();

        // App.onCreate ran to its end: theme stored, rate-app and billing set up.
        assertEquals("theme_system", context.getSharedPreferences("tip.calculator_theme", 0)
                .getString("theme", null));
        assertTrue(RateApp.initialized);
        assertTrue(BillingController.initialized);

        // Worked numbers: 15% of $80 is $12.00, the total is 80 + 12 = $92.00, and split between 2
        // people that is $46.00 each.
        assertEquals("$80.00", main.binding.tvTotalBill.getText().toString());
        assertEquals("$12.00 (15%)", main.binding.tvTip.getText().toString());
        assertEquals("$92.00", main.binding.tvTotalFinalToPay.getText().toString());
        assertEquals("$46.00", main.binding.tvTotalToPayPerPerson.getText().toString());
    }
}
