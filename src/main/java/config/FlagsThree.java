package config;

import com.google.android.gms.internal.measurement.CalculatorDialogSetup;

/**
 * Declares no members of its own; all behaviour comes from CalculatorDialogSetup.
 */
public final class FlagsThree extends CalculatorDialogSetup {
    public FlagsThree(
            boolean flag,
            int first,
            int second
    ) {
    }
}
