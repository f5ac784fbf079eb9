/* Stand-in for Material's CollapsingTextHelper: k(fraction) sets how far the hint label is expanded (0..1). */
package com.google.android.material.internal;

import android.view.View;

public final class CollapsingTextHelper {
    private final View view;
    public float expansionFraction;

    public CollapsingTextHelper(View view) {
        this.view = view;
    }

    public void k(float fraction) {
        float clamped = Math.max(0f, Math.min(1f, fraction));
        if (clamped != expansionFraction) {
            expansionFraction = clamped;
            view.invalidate();
        }
    }
}
