package config;

import com.google.android.gms.internal.measurement.CalculatorDialogSetup;

/**
 * Declares no members of its own; all behaviour comes from CalculatorDialogSetup.
 */
public final class FlagsOne extends CalculatorDialogSetup {
    public FlagsOne(
            boolean flag,
            int first,
            int second
    ) {
    }
}
