/*
 * Stand-in for Material's Chip: a CheckBox drawn as a rounded pill (no check box), with a
 * background colour list, and an optional start icon (chipIcon) with its size, tint and start
 * padding. Inside a ChipGroup it takes part in the group's single selection; a click cannot
 * uncheck it when the group requires a selection.
 */
package com.google.android.material.chip;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class Chip extends CheckBox {
    private Drawable chipIcon;
    private boolean chipIconVisible = true;
    private float chipIconSize;
    private float iconStartPadding;
    private ColorStateList chipIconTint;
    private final GradientDrawable pill = new GradientDrawable();

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setButtonDrawable(null);
        float density = getResources().getDisplayMetrics().density;
        chipIconSize = 18f * density;
        pill.setCornerRadius(16f * density);
        pill.setColor(new ColorStateList(
                new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{0xFFB2DFDB, 0xFFE0E0E0}));
        setBackground(pill);
        setPadding(Math.round(12f * density), Math.round(6f * density), Math.round(12f * density), Math.round(6f * density));
        setMinHeight(Math.round(32f * density));
        setGravity(android.view.Gravity.CENTER_VERTICAL);
    }

    public void setChipBackgroundColorResource(int id) {
        pill.setColor(getContext().getColorStateList(id));
    }

    public void setChipIconResource(int id) {
        setChipIcon(getContext().getDrawable(id));
    }

    public void setChipIconTintResource(int id) {
        chipIconTint = getContext().getColorStateList(id);
        updateIcon();
    }

    public Drawable getChipIcon() {
        return chipIcon;
    }

    public void setChipIcon(Drawable icon) {
        chipIcon = icon == null ? null : icon.mutate();
        updateIcon();
    }

    public boolean isChipIconVisible() {
        return chipIconVisible;
    }

    public void setChipIconVisible(boolean visible) {
        chipIconVisible = visible;
        updateIcon();
    }

    public float getChipIconSize() {
        return chipIconSize;
    }

    public void setChipIconSize(float size) {
        chipIconSize = size;
        updateIcon();
    }

    public float getIconStartPadding() {
        return iconStartPadding;
    }

    public void setIconStartPadding(float padding) {
        iconStartPadding = padding;
        updateIcon();
    }

    private void updateIcon() {
        Drawable icon = chipIconVisible ? chipIcon : null;
        if (icon != null) {
            int size = Math.round(chipIconSize);
            icon.setBounds(0, 0, size, size);
            icon.setTintList(chipIconTint);
            setPaddingRelative(Math.round(iconStartPadding), getPaddingTop(), getPaddingEnd(), getPaddingBottom());
        }
        setCompoundDrawablesRelative(icon, null, null, null);
    }

    @Override
    public void setChecked(boolean checked) {
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        if (changed && checked && getParent() instanceof ChipGroup) {
            ((ChipGroup) getParent()).onChipChecked(this);
        }
    }

    /** A click on the checked chip of a group that requires a selection leaves it checked. */
    @Override
    public void toggle() {
        if (isChecked() && getParent() instanceof ChipGroup && ((ChipGroup) getParent()).isSelectionRequired()) {
            return;
        }
        super.toggle();
    }
}
