/*
 * Forwards each animated float value to one of two targets chosen by kind. Kind 0 sets the
 * progress of a BottomSheetBehavior's shape drawable, and any other kind sets a TextInputLayout's
 * collapsing-text expansion fraction.
 */
package app.ui.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import shape.BackgroundShape;

public final class AnimatedUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    /**
     * Must be a BottomSheetBehavior for kind 0 and a TextInputLayout for any other kind, and the
     * animator must produce Float values; a mismatch throws ClassCastException.
     */
    public final Object target;

    public AnimatedUpdateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                BackgroundShape background = ((BottomSheetBehavior) this.target).materialShapeDrawable;
                // A behavior without a shape drawable ignores the update.
                if (background != null) {
                    background.setProgress(floatValue);
                    return;
                }
                return;
            default:
                ((TextInputLayout) this.target).collapsingTextHelper.setExpansionFraction(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
        }
    }
}
