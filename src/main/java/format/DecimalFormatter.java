/*
 * Formats with the default locale's separators and rounding: 1234.5 becomes "1,234.5%" in English,
 * and 12.345 rounds half-even to "12.34%".
 */
package format;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Formats a percentage value as text: 15 gives "15%" and 12.5 gives "12.5%". The value is not
 * multiplied by 100, and at most two decimals are shown.
 */
public final class DecimalFormatter {
    private DecimalFormatter() {
    }

    public static String formatPercentage(BigDecimal value) {
        NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.getDefault());
        numberFormat.setMinimumFractionDigits(0);
        numberFormat.setMaximumFractionDigits(2);
        return numberFormat.format(value) + "%";
    }
}
