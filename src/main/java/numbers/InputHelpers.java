/*
 * Stateless helpers that have no fields.
 */
package numbers;

import android.content.Context;

import java.math.BigDecimal;

/**
 * Small helpers: the one-step changes of the main screen's -/+ buttons, and text taken either as
 * given or from a string resource.
 */
public final class InputHelpers {
    private InputHelpers() {
    }

    /**
     * There is no upper bound, and the scale is kept: 2.50 gives 3.50.
     */
    public static BigDecimal increment(BigDecimal value) {
        return value.add(BigDecimal.ONE);
    }

    /** One less, but never below zero, since the calculator rejects negative values. */
    public static BigDecimal decrement(BigDecimal value) {
        // The value is clamped after subtracting, so 0.5 gives 0 rather than -0.5, and 0 stays 0.
        BigDecimal result = value.subtract(BigDecimal.ONE);
        return result.signum() < 0 ? BigDecimal.ZERO : result;
    }

    /** A String is returned as it is, an Integer is read as a string resource, null gives "". */
    public static CharSequence resolveText(Context context, Object text) {
        if (text instanceof Integer) {
            // An Integer is always taken as a resource id, so an id that does not exist throws.
            return context.getText((Integer) text);
        }
        // Any other object is shown through its toString.
        return text == null ? "" : text.toString();
    }
}
