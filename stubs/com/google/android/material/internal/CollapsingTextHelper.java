/*
 * Stand-in for Material's CollapsingTextHelper: setExpansionFraction(fraction) sets how far the
 * hint label is expanded.
 */
package com.google.android.material.internal;

public final class CollapsingTextHelper {
    public float expansionFraction;

    public void setExpansionFraction(float fraction) {
        expansionFraction = fraction;
    }
}
