/*
 * Stand-in for androidx ConstraintLayout (also v.ConstraintLayoutParams as its LayoutParams): a
 * FrameLayout, so children are placed by android:layout_gravity and margins, not by constraints.
 * Inflated children carry ConstraintLayout.LayoutParams.
 */
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }
    }
}
