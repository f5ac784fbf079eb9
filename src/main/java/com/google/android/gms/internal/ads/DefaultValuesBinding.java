/*
 * Holds the views of the default-values screen, all passed in already found. The constructor does
 * no lookup and no null check, so a null argument is stored as null.
 */
package com.google.android.gms.internal.ads;

import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

/**
 * The view binding of the default-values screen (layout activity_default_values), one field a
 * view. Its root (the first constructor argument) is not kept.
 */
public final class DefaultValuesBinding {
    /**
     * Every field is declared as Object even though the constructor takes typed views, so a reader
     * has to cast a field back to its view type before calling view methods on it.
     */
    public final Object btnBack;
    public final Object btnCancel;
    public final Object btnEditTaxesPercentage;
    public final Object btnEditTip;
    public final Object btnRestore;
    public final Object btnSave;
    public final Object cbDoNotTipOnTaxes;
    public final Object chipGroupSetTipBy;
    public final Object chipRoundDown;
    public final Object chipRoundNo;
    public final Object chipRoundUp;
    public final Object chipTipByAmount;
    public final Object chipTipByPercentage;
    public final Object tvTaxesPercentage;
    public final Object tvTipValue;
    public final Object tvTipValueLabel;

    /**
     * The parameter types, and not the field types, decide which views are accepted. Each argument
     * is stored as given, and root is only used to tell the two binding shapes apart.
     */
    public DefaultValuesBinding(LinearLayoutCompat root, AppCompatImageButton btnBack, MaterialButton btnCancel,
            ImageButton btnEditTaxesPercentage, ImageButton btnEditTip, MaterialButton btnRestore,
            MaterialButton btnSave, MaterialCheckBox cbDoNotTipOnTaxes, ChipGroup chipGroupSetTipBy,
            Chip chipRoundDown, Chip chipRoundNo, Chip chipRoundUp, Chip chipTipByAmount,
            Chip chipTipByPercentage, MaterialTextView tvTaxesPercentage, MaterialTextView tvTipValue,
            MaterialTextView tvTipValueLabel) {
        this.btnBack = btnBack;
        this.btnCancel = btnCancel;
        this.btnEditTaxesPercentage = btnEditTaxesPercentage;
        this.btnEditTip = btnEditTip;
        this.btnRestore = btnRestore;
        this.btnSave = btnSave;
        this.cbDoNotTipOnTaxes = cbDoNotTipOnTaxes;
        this.chipGroupSetTipBy = chipGroupSetTipBy;
        this.chipRoundDown = chipRoundDown;
        this.chipRoundNo = chipRoundNo;
        this.chipRoundUp = chipRoundUp;
        this.chipTipByAmount = chipTipByAmount;
        this.chipTipByPercentage = chipTipByPercentage;
        this.tvTaxesPercentage = tvTaxesPercentage;
        this.tvTipValue = tvTipValue;
        this.tvTipValueLabel = tvTipValueLabel;
    }
}
