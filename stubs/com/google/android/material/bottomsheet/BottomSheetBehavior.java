/*
 * Stand-in for Material's BottomSheetBehavior with the members the sheet files read: the state
 * (3 expanded, 4 collapsed, 5 hidden, 6 half expanded, 1 dragging), the offsets of each state and
 * the sheet's settings. Settling moves the view at once (no animation); no slide callbacks are
 * registered here.
 */
package com.google.android.material.bottomsheet;

import android.view.View;

import java.lang.ref.Reference;

import shape.BackgroundShape;

public class BottomSheetBehavior {
    public int state = 4;
    public int peekHeight;
    public boolean fitToContents = true;
    public boolean hideable;
    public boolean skipCollapsed;
    public boolean draggable = true;
    public boolean ignoreEvents;
    public int fitToContentsOffset;
    public int halfExpandedOffset;
    public int collapsedOffset;
    public int parentHeight;
    public int activePointerId = -1;
    public float significantVelocityThreshold;
    public int expandedOffset;
    public Reference viewRef;
    public Reference nestedScrollingChildRef;
    public BackgroundShape materialShapeDrawable;

    /** Sets the state without moving the sheet. */
    public void setStateInternal(int state) {
        this.state = state;
    }

    /** Reports the sheet's new top to its slide callbacks, of which there are none here. */
    public void dispatchOnSlide(int top) {
    }

    /** Whether a release with this velocity should hide the sheet. */
    public boolean shouldHide(View view, float yVelocity) {
        if (skipCollapsed) {
            return true;
        }
        if (view.getTop() < collapsedOffset) {
            return false;
        }
        float newTop = view.getTop() + yVelocity * 0.1f;
        return Math.abs(newTop - collapsedOffset) / (float) Math.max(1, peekHeight) > 0.5f;
    }

    /** The top of the expanded sheet. */
    public int getExpandedOffset() {
        return fitToContents ? fitToContentsOffset : expandedOffset;
    }

    /** Moves the sheet to the top of the given state and sets that state. */
    public void startSettling(int state, View view, boolean fromDrag) {
        int top;
        if (state == 3) {
            top = getExpandedOffset();
        } else if (state == 6) {
            top = halfExpandedOffset;
        } else if (state == 5) {
            top = parentHeight;
        } else {
            top = collapsedOffset;
        }
        view.offsetTopAndBottom(top - view.getTop());
        dispatchOnSlide(top);
        setStateInternal(state);
    }
}
