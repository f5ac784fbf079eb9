package config;

import com.google.android.gms.internal.measurement.CalculatorDialogSetup;

/**
 * Declares no members of its own; all behaviour comes from CalculatorDialogSetup.
 */
public final class FlagsFive extends CalculatorDialogSetup {
    public FlagsFive(
            boolean flag,
            int first,
            int second
    ) {
    }
}
