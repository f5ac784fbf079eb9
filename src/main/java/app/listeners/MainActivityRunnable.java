/*
 * Runs a deferred task against MainActivity. Action 0 calls updateTipSelector(false), and every
 * other action value syncs the do-not-tip-on-taxes checkbox from the calculator.
 */
package app.listeners;

import com.cytabex.tipcalculator.activities.MainActivity;

import calc.tip.TipCalculator;
import kotlin.jvm.internal.Intrinsics;
import databinding.MainBinding;

public final class MainActivityRunnable implements Runnable {
    public final int action;
    public final MainActivity activity;

    public MainActivityRunnable(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.updateTipSelector(false);
                return;
            default:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                MainBinding mainBinding = mainActivity.binding;
                if (mainBinding != null) {
                    TipCalculator tipCalculator = mainActivity.tip;
                    if (tipCalculator != null) {
                        // The checkbox is the inverse of tipOnTaxes, so tipping on taxes leaves it
                        // unchecked. binding is checked before tip, so a null binding is reported
                        // first.
                        mainBinding.cbDoNotTipOnTaxes.setChecked(!tipCalculator.tipOnTaxes);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("tip");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
