/*
 * Ends the hide animation of the tip selector. When the animation finishes, onAnimationEnd takes
 * the selector out of the layout, gives the value actions row a top margin of -10 run through
 * m4_2.dpToPx, and removes itself from the animator. It holds the animator so that it can clear
 * its own listener.
 */
package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.cytabex.tipcalculator.activities.MainActivity;
import com.google.android.gms.internal.measurement.m4_2;

/**
 * Ends the tip selector's hide animation (MainActivity.updateTipSelector, amount mode): the
 * selector is removed from the layout, the value actions move up by 10 dp, and the animator's
 * listener is cleared so later animations on the same view do not run this again.
 */
public final class TipSelectorHideListener extends AnimatorListenerAdapter {
    public final ViewPropertyAnimator animator;
    public final MainActivity activity;

    public TipSelectorHideListener(ViewPropertyAnimator animator, MainActivity activity) {
        this.animator = animator;
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        activity.binding.layoutTipSelector.setVisibility(View.GONE);
        // The cast needs layoutTipValueActions to sit in a LinearLayoutCompat; under any other
        // parent this throws ClassCastException.
        LinearLayoutCompat.LayoutParams layoutParams =
                (LinearLayoutCompat.LayoutParams) activity.binding.layoutTipValueActions.getLayoutParams();
        // Every other margin becomes 0, which replaces any left, right or bottom margin the row
        // had before.
        layoutParams.setMargins(0, m4_2.dpToPx(activity, -10), 0, 0);
        // The changed params are set back on the view so that a new layout pass uses them.
        activity.binding.layoutTipValueActions.setLayoutParams(layoutParams);
        animator.setListener(null);
    }
}
