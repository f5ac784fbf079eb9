/*
 * Stand-in for Material's ChipGroup: a horizontal LinearLayout of Chips with single selection
 * (checking one chip unchecks its sibling chips); check(id), clearCheck() and selection-required
 * (app:selectionRequired in a layout, or setSelectionRequired).
 */
package com.google.android.material.chip;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.cytabex.tipcalculator.R;

public class ChipGroup extends LinearLayout {
    private boolean selectionRequired;

    public ChipGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ChipGroup);
        selectionRequired = a.getBoolean(R.styleable.ChipGroup_selectionRequired, false);
        a.recycle();
    }

    public void check(int id) {
        View child = findViewById(id);
        if (child instanceof Chip) {
            ((Chip) child).setChecked(true);
        }
    }

    public void clearCheck() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Chip) {
                ((Chip) child).setChecked(false);
            }
        }
    }

    public void setSelectionRequired(boolean required) {
        selectionRequired = required;
    }

    public boolean isSelectionRequired() {
        return selectionRequired;
    }

    void onChipChecked(Chip checked) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != checked && child instanceof Chip) {
                ((Chip) child).setChecked(false);
            }
        }
    }
}
