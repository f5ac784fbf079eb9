/*
 * Reads a saved TipCalculator from preferences through JsonSerializer and composes a multi-line
 * receipt from a tip's formatted fields. Loading never returns null, and receiptText reads only
 * values that have already been formatted.
 */
package utils;

import android.content.Context;

import com.cytabex.tipcalculator.R;

import calc.tip.TipCalculator;
import json.JsonSerializer;

/**
 * Loads a saved tip from the "tip.calculator_tips_data" preferences and builds the receipt text.
 */
public final class TipUtils {
    private TipUtils() {
    }

    /**
     * Returns the tip saved under key, or a new TipCalculator when nothing is stored. The
     * result is never null and not live.
     */
    public static TipCalculator loadTip(Context context, String key) {
        // A key that is missing gives null here, and a new TipCalculator is returned below.
        String json = context.getSharedPreferences("tip.calculator_tips_data", Context.MODE_PRIVATE).getString(key, null);
        if (json != null) {
            // Malformed JSON throws from decode, and that exception is not caught here.
            TipCalculator tip = new JsonSerializer().decode(json);
            // decode returns null for empty text, which falls through to a new TipCalculator.
            if (tip != null) {
                return tip;
            }
        }
        return new TipCalculator();
    }

    /**
     * The receipt lines with the values as the main screen shows them: bill, taxes (only when the
     * tip is not applied on taxes), tip, split and amount per person (only when split), total.
     */
    public static String receiptText(Context context, TipCalculator tip) {
        // Each line ends with a newline except the last, the total. With tip on taxes and no split
        // this gives three lines: bill, tip and total.
        StringBuilder text = new StringBuilder();
        text.append(context.getString(R.string.receipt_total_bill, tip.totalBillFormatted)).append('\n');
        // The taxes line appears only when tipOnTaxes is false.
        if (!tip.tipOnTaxes) {
            text.append(context.getString(R.string.receipt_taxes, tip.taxesFormatted)).append('\n');
        }
        text.append(context.getString(R.string.receipt_tip, tip.tipFormatted)).append('\n');
        // The split and per-person lines are written as a pair, and both depend only on
        // splitNumberFormatted not being null.
        if (tip.splitNumberFormatted != null) {
            text.append(context.getString(R.string.receipt_split, tip.splitNumberFormatted)).append('\n');
            text.append(context.getString(R.string.receipt_per_person, tip.totalToPayPerPersonFormatted)).append('\n');
        }
        text.append(context.getString(R.string.receipt_total, tip.totalFinalToPayFormatted));
        return text.toString();
    }
}
