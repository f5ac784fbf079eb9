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
 * The view binding of the default-values screen (layout activity_default_values). Its root (the
 * first constructor argument) is not kept. Fields: b btnBack, c btnCancel, d btnEditTaxesPercentage,
 * e btnEditTip, f btnRestore, g btnSave, h cbDoNotTipOnTaxes, i chipGroupSetTipBy, j chipRoundDown, k chipRoundNo, l chipRoundUp,
 * m chipTipByAmount, n chipTipByPercentage, o tvTaxesPercentage, p tvTipValue, q tvTipValueLabel.
 */
public final class ad0 {
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final Object i;
    public final Object j;
    public final Object k;
    public final Object l;
    public final Object m;
    public final Object n;
    public final Object o;
    public final Object p;
    public final Object q;

    public ad0(LinearLayoutCompat a, AppCompatImageButton b, MaterialButton c, ImageButton d, ImageButton e,
            MaterialButton f, MaterialButton g, MaterialCheckBox h, ChipGroup i, Chip j, Chip k, Chip l,
            Chip m, Chip n, MaterialTextView o, MaterialTextView p, MaterialTextView q) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
    }
}
