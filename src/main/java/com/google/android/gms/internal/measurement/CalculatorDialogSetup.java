/*
 * Both public set-ups run the same private setUp, so amount and percentage dialogs receive
 * identical settings and differ only in the request code and title the caller passes.
 */
package com.google.android.gms.internal.measurement;

import com.maltaisn.calcdialog.CalcSettings;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

import dialogs.CalculatorDialog;

/**
 * The non-final base class of config.Flags*, and the app's two calculator set-ups. setUpAmount(..)
 * prepares the shared calculator dialog for an amount and setUpPercentage(..) for a percentage:
 * request code, no initial value, minimum 0 (negative values are invalid in TipCalculator),
 * maximum 1e20, at most 2 fraction digits, and the title.
 */
public class CalculatorDialogSetup {
    /** Amount entry (bill, taxes amount, tip amount). */
    public static void setUpAmount(CalculatorDialog dialog, int requestCode, String title) {
        setUp(dialog, requestCode, title);
    }

    /** Percentage entry (taxes %, tip %). */
    public static void setUpPercentage(CalculatorDialog dialog, int requestCode, String title) {
        setUp(dialog, requestCode, title);
    }

    private static void setUp(CalculatorDialog dialog, int requestCode, String title) {
        // The settings are changed in place on the dialog's own object, so the dialog keeps these
        // values until the next set-up.
        CalcSettings settings = dialog.settings;
        settings.requestCode = requestCode;
        settings.initialValue = null;
        // A new format is made on every call from the locale in effect at that moment, so a later
        // locale change applies the next time a dialog is set up.
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.getDefault());
        numberFormat.setMaximumFractionDigits(2);
        settings.setNumberFormat(numberFormat);
        settings.minValue = BigDecimal.ZERO;
        // Built from text so the bound is exact: an unscaled value of 1 with a scale of -20.
        settings.maxValue = new BigDecimal("1e20");
        dialog.title = title;
    }
}
