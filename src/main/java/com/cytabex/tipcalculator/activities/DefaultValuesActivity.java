/*
 * Activity that edits a set of saved tip defaults. It copies them from a stored TipCalculator into
 * a fresh working TipCalculator and shows them with chips, a checkbox and text fields. onCreate
 * looks up every view and builds the binding. It then fills tipState, gives each widget a
 * DefaultValuesClickListener carrying a numeric code, and draws the screen once. Numbers typed
 * into a calculator dialog reach onValueEntered, which writes them into tipState and redraws.
 * refreshViews reads only tipState and the binding, so both must exist before it runs, and a
 * configuration change closes the dialog held by dialogHelper unless that dialog is flagged to
 * survive rotation.
 */
package com.cytabex.tipcalculator.activities;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.gms.internal.ads.DefaultValuesBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;
import com.cytabex.tipcalculator.R;
import com.maltaisn.calcdialog.CalcDialogCallbacks;

import dialogs.CalculatorDialog;
import utils.TipUtils;
import app.listeners.DefaultValuesClickListener;
import format.DecimalFormatter;
import calc.tip.TipCalculator;
import enums.EnumOrdinals;
import views.ViewBindings;

import java.math.BigDecimal;
import java.text.Format;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Screen for editing the default tip settings kept under the "default_tip" key. Values entered in
 * dialogs come back through onValueEntered, and every change is redrawn by refreshViews.
 */
public final class DefaultValuesActivity extends AppCompatActivity implements CalcDialogCallbacks {

    /**
     * Holds the dialog currently on screen in shownDialog and its keepOnRotate flag, both of which
     * onConfigurationChanged reads.
     */
    public final CalculatorDialog dialogHelper = new CalculatorDialog();
    /**
     * Starts at zero from the constructor and becomes 10 in onCreate only when the loaded tip mode
     * equals TIP_DATA_BY_TOTAL_TIP; it is the activity's own field, separate from tipState's
     * percentage.
     */
    public BigDecimal tipPercentage;
    /**
     * Built once in onCreate after every required view is found; the listener setup and
     * refreshViews dereference it, so they depend on that step having completed.
     */
    public DefaultValuesBinding binding;
    /**
     * Working copy edited by this screen; it is a new TipCalculator filled from the loaded one, so
     * setter calls on it leave the loaded object untouched.
     */
    public TipCalculator tipState;
    public BigDecimal tipAmount;
    public final static int DEFAULT_FLAG = 0;

    public DefaultValuesActivity() {
        super();
        // Both BigDecimal fields start at zero so they are non-null before onCreate runs.
        this.tipPercentage = BigDecimal.ZERO;
        this.tipAmount = BigDecimal.ZERO;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Android calls this method for configuration changes the activity declares it handles,
        // and the framework requires the super call.
        super.onConfigurationChanged(newConfig);
        Dialog dialog = this.dialogHelper.shownDialog;
        // With no dialog recorded, shownDialog is null and nothing happens; a recorded dialog that
        // is not showing, or one flagged keepOnRotate, is also left alone.
        if (dialog != null) {
            if (dialog.isShowing() && !this.dialogHelper.keepOnRotate) {
                this.dialogHelper.closeDialog(false, false);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the root's layout parameters are not resolved against a
        // container; the root is later cast to LinearLayoutCompat, so the layout's top view must
        // be one.
        final View root = this.getLayoutInflater().inflate(R.layout.activity_default_values, null, false);
        // id always names the view looked up next, so when a lookup returns null the nested ifs
        // fall through to the throw with id still naming the missing view; for example, if btnSave
        // is absent, id holds R.id.btnSave when the exception is built.
        int id = R.id.btnBack;
        AppCompatImageButton btnBack = (AppCompatImageButton) ViewBindings.findChildViewById(root, R.id.btnBack);
        if (btnBack != null) {
            id = R.id.btnCancel;
            MaterialButton btnCancel = (MaterialButton) ViewBindings.findChildViewById(root, R.id.btnCancel);
            if (btnCancel != null) {
                id = R.id.btnEditTaxesPercentage;
                ImageButton btnEditTaxesPercentage = (ImageButton) ViewBindings.findChildViewById(root, R.id.btnEditTaxesPercentage);
                if (btnEditTaxesPercentage != null) {
                    id = R.id.btnEditTip;
                    ImageButton btnEditTip = (ImageButton) ViewBindings.findChildViewById(root, R.id.btnEditTip);
                    if (btnEditTip != null) {
                        id = R.id.btnRestore;
                        MaterialButton btnRestore = (MaterialButton) ViewBindings.findChildViewById(root, R.id.btnRestore);
                        if (btnRestore != null) {
                            id = R.id.btnSave;
                            MaterialButton btnSave = (MaterialButton) ViewBindings.findChildViewById(root, R.id.btnSave);
                            if (btnSave != null) {
                                id = R.id.cbDoNotTipOnTaxes;
                                MaterialCheckBox cbDoNotTipOnTaxes = (MaterialCheckBox) ViewBindings.findChildViewById(root, R.id.cbDoNotTipOnTaxes);
                                if (cbDoNotTipOnTaxes != null) {
                                    id = R.id.chipGroupSetTipBy;
                                    ChipGroup chipGroupSetTipBy = (ChipGroup) ViewBindings.findChildViewById(root, R.id.chipGroupSetTipBy);
                                    if (chipGroupSetTipBy != null) {
                                        id = R.id.chipRoundDown;
                                        Chip chipRoundDown = (Chip) ViewBindings.findChildViewById(root, R.id.chipRoundDown);
                                        if (chipRoundDown != null) {
                                            id = R.id.chipRoundNo;
                                            Chip chipRoundNo = (Chip) ViewBindings.findChildViewById(root, R.id.chipRoundNo);
                                            if (chipRoundNo != null) {
                                                id = R.id.chipRoundUp;
                                                Chip chipRoundUp = (Chip) ViewBindings.findChildViewById(root, R.id.chipRoundUp);
                                                if (chipRoundUp != null) {
                                                    id = R.id.chipTipByAmount;
                                                    Chip chipTipByAmount = (Chip) ViewBindings.findChildViewById(root, R.id.chipTipByAmount);
                                                    if (chipTipByAmount != null) {
                                                        id = R.id.chipTipByPercentage;
                                                        Chip chipTipByPercentage = (Chip) ViewBindings.findChildViewById(root, R.id.chipTipByPercentage);
                                                        if (chipTipByPercentage != null) {
                                                            id = R.id.tvTaxesPercentage;
                                                            MaterialTextView tvTaxesPercentage = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.tvTaxesPercentage);
                                                            if (tvTaxesPercentage != null) {
                                                                id = R.id.tvTipValue;
                                                                MaterialTextView tvTipValue = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.tvTipValue);
                                                                if (tvTipValue != null) {
                                                                    id = R.id.tvTipValueLabel;
                                                                    MaterialTextView tvTipValueLabel = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.tvTipValueLabel);
                                                                    if (tvTipValueLabel != null) {
                                                                        // Every lookup has succeeded by this point, so the
                                                                        // binding receives the root plus sixteen non-null
                                                                        // views.
                                                                        this.binding = new DefaultValuesBinding((LinearLayoutCompat) root, btnBack, btnCancel, btnEditTaxesPercentage, btnEditTip, btnRestore, btnSave, cbDoNotTipOnTaxes, chipGroupSetTipBy, chipRoundDown, chipRoundNo, chipRoundUp, chipTipByAmount, chipTipByPercentage, tvTaxesPercentage, tvTipValue, tvTipValueLabel);
                                                                        this.setContentView(root);
                                                                        this.tipState = new TipCalculator();
                                                                        // Reads the stored defaults; its fields are copied
                                                                        // into tipState one by one below rather than using
                                                                        // the loaded object directly.
                                                                        TipCalculator savedTip = TipUtils.loadTip(this, "default_tip");
                                                                        // tipOnTaxes is assigned straight to the field,
                                                                        // while every other loaded value goes through a
                                                                        // setter.
                                                                        this.tipState.tipOnTaxes = savedTip.tipOnTaxes;
                                                                        // This check comes before setLive(true) further
                                                                        // down, so recalculate runs here only if a freshly
                                                                        // constructed TipCalculator already reports live.
                                                                        if (this.tipState.live) {
                                                                            this.tipState.recalculate();
                                                                        }
                                                                        // The first argument 2 is the same one onValueEntered passes for
                                                                        // request code 2.
                                                                        this.tipState.setTaxes(MainActivity.TAXES_BY_PERCENTAGE, savedTip.taxesPercentage);
                                                                        this.tipState.setTipDataBy(savedTip.tipDataBy);
                                                                        this.tipState.setTipPercentage(savedTip.tipPercentage);
                                                                        this.tipState.setTipValue(savedTip.tipValue);
                                                                        this.tipState.setTotalToPayRoundingMode(savedTip.totalToPayRoundingMode);
                                                                        // Turned on only after every loaded value has been
                                                                        // set.
                                                                        this.tipState.setLive(true);
                                                                        // 1 = tip set by amount
                                                                        if (this.tipState.tipDataBy == MainActivity.TIP_DATA_BY_TOTAL_TIP) {
                                                                            // This writes the activity's tipPercentage field,
                                                                            // not tipState's, so the percentage refreshViews
                                                                            // displays is unaffected.
                                                                            this.tipPercentage = new BigDecimal("10");
                                                                        }

                                                                        ((AppCompatImageButton) this.binding.btnBack).setOnClickListener(new DefaultValuesClickListener(this, 5));
                                                                        ((MaterialButton) this.binding.btnRestore).setOnClickListener(new DefaultValuesClickListener(this, 6));
                                                                        ((MaterialButton) this.binding.btnCancel).setOnClickListener(new DefaultValuesClickListener(this, 7));
                                                                        ((MaterialButton) this.binding.btnSave).setOnClickListener(new DefaultValuesClickListener(this, 8));
                                                                        ((MaterialCheckBox) this.binding.cbDoNotTipOnTaxes).setTextColor(((MaterialTextView) this.binding.tvTipValueLabel).getCurrentTextColor());
                                                                        ((MaterialCheckBox) this.binding.cbDoNotTipOnTaxes).setOnClickListener(new DefaultValuesClickListener(this, 3));
                                                                        ((ImageButton) this.binding.btnEditTaxesPercentage).setOnClickListener(new DefaultValuesClickListener(this, 4));
                                                                        ((Chip) this.binding.chipTipByPercentage).setOnClickListener(new DefaultValuesClickListener(this, 0));
                                                                        ((Chip) this.binding.chipTipByAmount).setOnClickListener(new DefaultValuesClickListener(this, 1));
                                                                        ((ImageButton) this.binding.btnEditTip).setOnClickListener(new DefaultValuesClickListener(this, 2));
                                                                        ((Chip) this.binding.chipRoundUp).setOnClickListener(new DefaultValuesClickListener(this, 9));
                                                                        ((Chip) this.binding.chipRoundNo).setOnClickListener(new DefaultValuesClickListener(this, 10));
                                                                        ((Chip) this.binding.chipRoundDown).setOnClickListener(new DefaultValuesClickListener(this, 11));
                                                                        // Draws the loaded state once, after all listeners
                                                                        // are attached. Each widget got its own code from 0
                                                                        // to 11 in its DefaultValuesClickListener along with
                                                                        // this activity, for example 2 for btnEditTip and 8
                                                                        // for btnSave.
                                                                        this.refreshViews();
                                                                        // Returning here is what keeps the successful path
                                                                        // away from the exception below.
                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName expands id into its full
        // resource name so the message names the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Redraws every widget from tipState alone, so it can follow any change. The checkbox shows
     * the inverse of tipOnTaxes. Selection is required on the tip-mode chip group, so its checked
     * chip cannot be unchecked to leave none selected.
     */
    public void refreshViews() {
        ((MaterialCheckBox) this.binding.cbDoNotTipOnTaxes).setChecked(!this.tipState.tipOnTaxes);
        ((MaterialTextView) this.binding.tvTaxesPercentage).setText(DecimalFormatter.formatPercentage(this.tipState.taxesPercentage));
        ((ChipGroup) this.binding.chipGroupSetTipBy).setSelectionRequired(true);

        // 2 = tip set by percentage
        if (this.tipState.tipDataBy == MainActivity.TIP_DATA_BY_PERCENTAGE) {
            ((Chip) this.binding.chipTipByPercentage).setChipIconTintResource(R.color.colorPrimary);
            ((Chip) this.binding.chipTipByPercentage).setChecked(true);
            ((Chip) this.binding.chipTipByAmount).setChipIconTintResource(R.color.colorIconS2);
            ((Chip) this.binding.chipTipByAmount).setChecked(false);
            ((MaterialTextView) this.binding.tvTipValueLabel).setText(this.getString(R.string.def_val_tip_percentage));
            ((MaterialTextView) this.binding.tvTipValue).setText(DecimalFormatter.formatPercentage(this.tipState.tipPercentage));
            ((ImageButton) this.binding.btnEditTip).setImageResource(R.drawable.ic_percent_edit);
        } else {
            ((Chip) this.binding.chipTipByPercentage).setChipIconTintResource(R.color.colorIconS2);
            ((Chip) this.binding.chipTipByPercentage).setChecked(false);
            ((Chip) this.binding.chipTipByAmount).setChipIconTintResource(R.color.colorPrimary);
            ((Chip) this.binding.chipTipByAmount).setChecked(true);
            ((MaterialTextView) this.binding.tvTipValueLabel).setText(this.getString(R.string.def_val_tip_amount));
            // Any tipDataBy other than TIP_DATA_BY_PERCENTAGE lands in this branch and shows
            // tipValue as money instead of a percentage.
            TextView tipValueView = ((MaterialTextView) this.binding.tvTipValue);
            // The currency format follows the device's default locale and is fetched on every
            // redraw; for example, tipValue 5 in a US English locale prints as $5.00.
            Format currencyFormat = NumberFormat.getCurrencyInstance(Locale.getDefault());
            // NumberFormat.format takes the BigDecimal as an Object; a null tipValue would make it
            // throw IllegalArgumentException, since null is not a Number.
            tipValueView.setText(currencyFormat.format(this.tipState.tipValue));
            ((ImageButton) this.binding.btnEditTip).setImageResource(R.drawable.ic_cash_edit);
        }

        // Index 0 selects chipRoundNo, 1 chipRoundUp and 2 chipRoundDown. Any other index returns
        // before touching the rounding chips, so they keep their previous state.
        int roundingIndex = EnumOrdinals.ordinal(this.tipState.totalToPayRoundingMode);
        // Tracing ordinal 1: this test passes and the next fails, so chipRoundUp is checked and
        // control falls to the shared line after the if-else, which unchecks chipRoundDown.
        // Ordinal 0 takes the else branch and reaches that same shared line.
        if (roundingIndex != 0) {
            if (roundingIndex != 1) {
                // For ordinal 2 the block below sets all three chips itself and returns at its
                // end, so the shared line never unchecks the chipRoundDown it has just checked.
                if (roundingIndex != 2) {
                    return;
                }

                ((Chip) this.binding.chipRoundUp).setChipIconTintResource(R.color.colorIconS2);
                ((Chip) this.binding.chipRoundUp).setChecked(false);
                ((Chip) this.binding.chipRoundNo).setChipIconTintResource(R.color.colorIconS2);
                ((Chip) this.binding.chipRoundNo).setChecked(false);
                ((Chip) this.binding.chipRoundDown).setChipIconTintResource(R.color.colorPrimary);
                ((Chip) this.binding.chipRoundDown).setChecked(true);
                return;
            }

            ((Chip) this.binding.chipRoundUp).setChipIconTintResource(R.color.colorPrimary);
            ((Chip) this.binding.chipRoundUp).setChecked(true);
            ((Chip) this.binding.chipRoundNo).setChipIconTintResource(R.color.colorIconS2);
            ((Chip) this.binding.chipRoundNo).setChecked(false);
            ((Chip) this.binding.chipRoundDown).setChipIconTintResource(R.color.colorIconS2);
        } else {
            ((Chip) this.binding.chipRoundUp).setChipIconTintResource(R.color.colorIconS2);
            ((Chip) this.binding.chipRoundUp).setChecked(false);
            ((Chip) this.binding.chipRoundNo).setChipIconTintResource(R.color.colorPrimary);
            ((Chip) this.binding.chipRoundNo).setChecked(true);
            ((Chip) this.binding.chipRoundDown).setChipIconTintResource(R.color.colorIconS2);
        }

        ((Chip) this.binding.chipRoundDown).setChecked(false);
    }

    // Request codes: 2 taxes percentage, 4 tip percentage, 5 tip value
    @Override
    public void onValueEntered(int requestCode, BigDecimal value) {
        // A null value from the dialog is treated as zero, so none of the setters below receives
        // null.
        BigDecimal finalValue;
        if (value == null) {
            finalValue = BigDecimal.ZERO;
        } else {
            finalValue = value;
        }

        // Only the three request codes named in the cases change tipState; any other code returns
        // without redrawing.
        switch (requestCode) {
            case MainActivity.REQUEST_TAXES_PERCENTAGE:
                // Taxes are always set by percentage here, with the same mode constant onCreate
                // uses when loading.
                this.tipState.setTaxes(MainActivity.TAXES_BY_PERCENTAGE, finalValue);
                break;
            case MainActivity.REQUEST_TIP_PERCENTAGE:
                // Stored even when the screen is in amount mode, where refreshViews shows tipValue
                // instead of this percentage.
                this.tipState.setTipPercentage(finalValue);
                break;
            case MainActivity.REQUEST_TIP_AMOUNT:
                // Stored whatever the current tip mode is; refreshViews displays it only when
                // tipDataBy is not TIP_DATA_BY_PERCENTAGE.
                this.tipState.setTipValue(finalValue);
                break;
            default:
                return;
        }

        // Redraws after any accepted value, so the new number appears in its text view at once.
        this.refreshViews();
    }
}
