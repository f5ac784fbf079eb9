/*
 * Handles clicks on the tip preset buttons by setting the tip percentage on the activity's
 * calculator, then refreshing the tip views. Index 0 selects 15 percent, and every other index,
 * such as 1 or 5, takes the default branch and selects 20 percent.
 */
package app.listeners;

import android.view.View;

import com.cytabex.tipcalculator.activities.MainActivity;

import java.math.BigDecimal;

public final class TipPresetListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int presetIndex;

    public TipPresetListener(MainActivity activity, int presetIndex) {
        this.presetIndex = presetIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int presetIndex = this.presetIndex;
        MainActivity activity = this.activity;
        switch (presetIndex) {
            default: {
                activity.tip.setTipPercentage(new BigDecimal("20"));
                activity.refreshTipViews(false);
                return;
            }
            case 0: {
                activity.tip.setTipPercentage(new BigDecimal("15"));
                activity.refreshTipViews(false);
                return;
            }
        }
    }
}
