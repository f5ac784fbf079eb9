/*
 * Moves a view vertically in step with a running window-insets animation. The view slides from its
 * stored offset back to zero as the animation's interpolated fraction goes from 0 to 1.
 */
package app.ui.sheet;

import android.view.View;
import android.view.WindowInsets;

import java.util.List;

import insets.InsetsAnimation;
import insets.InsetsValue;

public final class ImeTranslationHelper {
    public WindowInsets lastInsets;
    /**
     * Translation the view starts from; with an offset of 0 the view does not move.
     */
    public int offset;
    public final int[] location = new int[2];
    public int anchorOffset;
    public final View view;

    public ImeTranslationHelper(View view) {
        this.view = view;
    }

    // Only the first animation whose type mask contains 8 moves the view.
    public final void animateImeTranslation(InsetsValue insets, List runningAnimations) {
        for (InsetsAnimation animation : (List<InsetsAnimation>) runningAnimations) {
            if ((animation.impl.getTypeMask() & 8) != 0) {
                int startOffset = this.offset;
                float fraction = animation.impl.getInterpolatedFraction();
                // Example: an offset of 300 and a fraction of 0.25 give round(0.25 * -300) + 300 =
                // 225; a fraction of 1 gives 0.
                this.view.setTranslationY(Math.round(fraction * (0 - startOffset)) + startOffset);
                return;
            }
        }
    }
}
