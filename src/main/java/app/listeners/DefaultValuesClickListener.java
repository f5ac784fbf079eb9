/*
 * Handles the buttons of the default-values screen through one listener class, whose action code
 * is fixed at construction and selects a branch in onClick. The branches read and write the
 * activity's fields directly: the TipCalculator in tipState, the cached tipPercentage and
 * tipAmount, the view binding and the shared dialogHelper. Most branches then call refreshViews so
 * the screen shows the change. Mode switches swap the active value with its cached counterpart,
 * one branch resets everything, and one saves the calculator as JSON and returns it as the
 * activity result. A null tipState or binding read in a branch raises an uninitialized-property
 * exception.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.gms.internal.ads.DefaultValuesBinding;
import com.google.android.gms.internal.measurement.CalculatorDialogSetup;
import com.cytabex.tipcalculator.R;
import com.cytabex.tipcalculator.activities.DefaultValuesActivity;
import com.cytabex.tipcalculator.activities.MainActivity;

import java.math.BigDecimal;

import calc.tip.TipCalculator;
import kotlin.jvm.internal.Intrinsics;
import dialogs.CalculatorDialog;
import json.JsonSerializer;
import analytics.AnalyticsLogger;
import util.ResultUnwrapper;

/**
 * Each instance pairs one action code with the activity whose state it edits.
 */
public final class DefaultValuesClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 10 have their own branches; any other value falls to the default branch, which
     * selects ROUND_LOWER rounding.
     */
    public final int action;
    public final DefaultValuesActivity activity;

    public DefaultValuesClickListener(DefaultValuesActivity defaultValuesActivity, int action) {
        this.action = action;
        this.activity = defaultValuesActivity;
    }

    @Override
    public final void onClick(View view) {
        DefaultValuesActivity defaultValuesActivity = this.activity;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(defaultValuesActivity, "this$0");
                TipCalculator tipCalculator = defaultValuesActivity.tipState;
                if (tipCalculator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tip");
                    throw null;
                }
                // Acts only when the calculator is in total-tip mode; a click while already in
                // percentage mode changes nothing and skips refreshViews.
                if (tipCalculator.getTipDataBy() == MainActivity.TIP_DATA_BY_TOTAL_TIP) {
                    // Live is switched off before the value and mode change and is switched on
                    // again only after setTipDataBy, so the calculator is never live while it
                    // holds a mixed state; case 3 shows that recalculate runs only while live.
                    tipCalculator.setLive(false);
                    TipCalculator tipCalculator3 = defaultValuesActivity.tipState;
                    if (tipCalculator3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tip");
                        throw null;
                    }
                    // The current amount is cached before the saved percentage is applied, so
                    // toggling back in case 1 restores it. Example: an amount of 5 with a cached
                    // percentage of 15 leaves tipAmount at 5 and the calculator at 15 percent.
                    defaultValuesActivity.tipAmount = tipCalculator3.getTipValue();
                    tipCalculator3.setTipPercentage(defaultValuesActivity.tipPercentage);
                    TipCalculator tipCalculator5 = defaultValuesActivity.tipState;
                    if (tipCalculator5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tip");
                        throw null;
                    }
                    tipCalculator5.setTipDataBy(MainActivity.TIP_DATA_BY_PERCENTAGE);
                    TipCalculator tipCalculator6 = defaultValuesActivity.tipState;
                    if (tipCalculator6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tip");
                        throw null;
                    }
                    tipCalculator6.setLive(true);
                    defaultValuesActivity.refreshViews();
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(defaultValuesActivity, "this$0");
                TipCalculator tipCalculator7 = defaultValuesActivity.tipState;
                if (tipCalculator7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tip");
                    throw null;
                }
                // Mirror of case 0: runs only from percentage mode, caching the percentage and
                // restoring the cached amount.
                if (tipCalculator7.getTipDataBy() == MainActivity.TIP_DATA_BY_PERCENTAGE) {
                    tipCalculator7.setLive(false);
                    TipCalculator tipCalculator9 = defaultValuesActivity.tipState;
                    if (tipCalculator9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tip");
                        throw null;
                    }
                    // The cached percentage is replaced by the live one before the cached amount
                    // is loaded, so each activity field holds the value of the mode that is not in
                    // use.
                    defaultValuesActivity.tipPercentage = tipCalculator9.getTipPercentage();
                    tipCalculator9.setTipValue(defaultValuesActivity.tipAmount);
                    TipCalculator tipCalculator11 = defaultValuesActivity.tipState;
                    if (tipCalculator11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tip");
                        throw null;
                    }
                    tipCalculator11.setTipDataBy(MainActivity.TIP_DATA_BY_TOTAL_TIP);
                    TipCalculator tipCalculator12 = defaultValuesActivity.tipState;
                    if (tipCalculator12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tip");
                        throw null;
                    }
                    tipCalculator12.setLive(true);
                    defaultValuesActivity.refreshViews();
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(defaultValuesActivity, "this$0");
                TipCalculator tipCalculator13 = defaultValuesActivity.tipState;
                if (tipCalculator13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tip");
                    throw null;
                }
                // The dialog follows the current mode: percentage mode opens a percentage dialog
                // with REQUEST_TIP_PERCENTAGE, and any other mode value opens an amount dialog
                // with REQUEST_TIP_AMOUNT.
                int tipDataBy = tipCalculator13.getTipDataBy();
                // dialogHelper is one shared instance, reconfigured with a title and request code
                // before every show, here and in case 4.
                CalculatorDialog dialog = defaultValuesActivity.dialogHelper;
                DefaultValuesBinding viewBinding = null;
                if (tipDataBy == MainActivity.TIP_DATA_BY_PERCENTAGE) {
                    String percentageTitle = defaultValuesActivity.getString(R.string.tip_calc_percentage_title);
                    Intrinsics.checkNotNullExpressionValue(percentageTitle, "getString(R.string.tip_calc_percentage_title)");
                    CalculatorDialogSetup.setUpPercentage(dialog, MainActivity.REQUEST_TIP_PERCENTAGE, percentageTitle);
                    DefaultValuesBinding percentBinding = defaultValuesActivity.binding;
                    if (percentBinding != null) {
                        viewBinding = percentBinding;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    String amountTitle = defaultValuesActivity.getString(R.string.tip_calc_amount_title);
                    Intrinsics.checkNotNullExpressionValue(amountTitle, "getString(R.string.tip_calc_amount_title)");
                    CalculatorDialogSetup.setUpAmount(dialog, MainActivity.REQUEST_TIP_AMOUNT, amountTitle);
                    DefaultValuesBinding amountBinding = defaultValuesActivity.binding;
                    if (amountBinding != null) {
                        viewBinding = amountBinding;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // Both branches leave the same binding here, so the edit-tip button is animated
                // whichever dialog was set up.
                ImageButton editTipButton = (ImageButton) viewBinding.btnEditTip;
                Intrinsics.checkNotNullExpressionValue(editTipButton, "binding.btnEditTip");
                ResultUnwrapper.animateClick(editTipButton);
                dialog.show(defaultValuesActivity.getSupportFragmentManager(), null);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(defaultValuesActivity, "this$0");
                TipCalculator tipCalculator14 = defaultValuesActivity.tipState;
                if (tipCalculator14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tip");
                    throw null;
                }
                // tipOnTaxes is flipped by writing the field. recalculate runs only while the
                // calculator is live, but refreshViews runs either way.
                tipCalculator14.tipOnTaxes = !tipCalculator14.getTipOnTaxes();
                if (tipCalculator14.getLive()) {
                    tipCalculator14.recalculate();
                }
                defaultValuesActivity.refreshViews();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(defaultValuesActivity, "this$0");
                // Taxes are always edited as a percentage with REQUEST_TAXES_PERCENTAGE, whatever
                // the tip mode is.
                String taxesTitle = defaultValuesActivity.getString(R.string.taxes_calc_percentage_title);
                Intrinsics.checkNotNullExpressionValue(taxesTitle, "getString(R.string.taxes_calc_percentage_title)");
                CalculatorDialog taxesDialog = defaultValuesActivity.dialogHelper;
                CalculatorDialogSetup.setUpPercentage(taxesDialog, MainActivity.REQUEST_TAXES_PERCENTAGE, taxesTitle);
                DefaultValuesBinding taxesBinding = defaultValuesActivity.binding;
                if (taxesBinding != null) {
                    ImageButton editTaxesButton = (ImageButton) taxesBinding.btnEditTaxesPercentage;
                    Intrinsics.checkNotNullExpressionValue(editTaxesButton, "binding.btnEditTaxesPercentage");
                    ResultUnwrapper.animateClick(editTaxesButton);
                    taxesDialog.show(defaultValuesActivity.getSupportFragmentManager(), null);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 5:
                Intrinsics.checkNotNullParameter(defaultValuesActivity, "this$0");
                // Finishes without setResult or saving, so edits made on this screen are dropped;
                // case 7 does the same.
                defaultValuesActivity.finish();
                return;
            case 6:
                Intrinsics.checkNotNullParameter(defaultValuesActivity, "this$0");
                // Reset: both cached values become zero and a new TipCalculator replaces tipState.
                // It is set live before the views refresh.
                defaultValuesActivity.tipPercentage = BigDecimal.ZERO;
                defaultValuesActivity.tipAmount = BigDecimal.ZERO;
                TipCalculator tipCalculator16 = new TipCalculator();
                defaultValuesActivity.tipState = tipCalculator16;
                tipCalculator16.setLive(true);
                defaultValuesActivity.refreshViews();
                return;
            case 7:
                Intrinsics.checkNotNullParameter(defaultValuesActivity, "this$0");
                defaultValuesActivity.finish();
                return;
            case 8:
                Intrinsics.checkNotNullParameter(defaultValuesActivity, "this$0");
                TipCalculator tipCalculator17 = defaultValuesActivity.tipState;
                if (tipCalculator17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tip");
                    throw null;
                }
                // Stores the calculator as JSON under default_tip in the private
                // tip.calculator_tips_data preferences; apply updates memory at once and writes to
                // disk in the background.
                SharedPreferences sharedPreferences = defaultValuesActivity.getSharedPreferences("tip.calculator_tips_data", Context.MODE_PRIVATE);
                String json = new JsonSerializer().toJson(tipCalculator17);
                sharedPreferences.edit().putString("default_tip", json).apply();
                // A toast and an analytics event with no parameters confirm the save.
                ResultUnwrapper.showToast(defaultValuesActivity, R.string.def_val_saved_successfully);
                AnalyticsLogger.getInstance().logEvent("update_default_values", null);
                // The calculator is read again from tipState, serialized with a new JsonSerializer
                // and returned under result_tip_data_key with RESULT_OK before the screen closes.
                Intent intent = new Intent();
                JsonSerializer serializer = new JsonSerializer();
                TipCalculator tipCalculator18 = defaultValuesActivity.tipState;
                if (tipCalculator18 != null) {
                    intent.putExtra("result_tip_data_key", serializer.toJson(tipCalculator18));
                    defaultValuesActivity.setResult(Activity.RESULT_OK, intent);
                    defaultValuesActivity.finish();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("tip");
                throw null;
            case 9:
                Intrinsics.checkNotNullParameter(defaultValuesActivity, "this$0");
                TipCalculator tipCalculator19 = defaultValuesActivity.tipState;
                if (tipCalculator19 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tip");
                    throw null;
                }
                // Cases 9, 10 and the default branch each set one total-to-pay rounding mode and
                // then refresh the views.
                tipCalculator19.setTotalToPayRoundingMode(MainActivity.ROUND_UP);
                defaultValuesActivity.refreshViews();
                return;
            case 10:
                Intrinsics.checkNotNullParameter(defaultValuesActivity, "this$0");
                TipCalculator tipCalculator20 = defaultValuesActivity.tipState;
                if (tipCalculator20 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tip");
                    throw null;
                }
                tipCalculator20.setTotalToPayRoundingMode(MainActivity.ROUND_NO);
                defaultValuesActivity.refreshViews();
                return;
            default:
                Intrinsics.checkNotNullParameter(defaultValuesActivity, "this$0");
                TipCalculator tipCalculator21 = defaultValuesActivity.tipState;
                if (tipCalculator21 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tip");
                    throw null;
                }
                tipCalculator21.setTotalToPayRoundingMode(MainActivity.ROUND_LOWER);
                defaultValuesActivity.refreshViews();
                return;
        }
    }
}
