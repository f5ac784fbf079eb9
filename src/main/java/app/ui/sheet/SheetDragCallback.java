package app.ui.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.Reference;

import drag.DragCallback;

/**
 * Drag rules for a bottom sheet. Every decision reads the sheet's current fields at call time.
 */
public final class SheetDragCallback extends DragCallback {
    public final BottomSheetBehavior sheet;

    public SheetDragCallback(BottomSheetBehavior bottomSheetBehavior) {
        this.sheet = bottomSheetBehavior;
    }

    @Override
    public final void onDragStateChanged(int state) {
        if (state == 1) {
            BottomSheetBehavior bottomSheetBehavior = this.sheet;
            if (bottomSheetBehavior.K) {
                bottomSheetBehavior.E(1);
            }
        }
    }

    @Override
    public final void onPositionChanged(View view, int left, int top) {
        this.sheet.u(top);
    }

    // Picks the state to settle into from the release velocity and the current top.
    @Override
    public final void onReleased(View view, float xVelocity, float yVelocity) {
        BottomSheetBehavior bottomSheetBehavior = this.sheet;
        int targetState = 4;
        // A negative y velocity is an upward release. With b set it always settles to 3; otherwise
        // it goes to 3 only if the top is already at or above E.
        if (yVelocity < 0.0f) {
            if (bottomSheetBehavior.b) {
                targetState = 3;
            } else {
                int top = view.getTop();
                if (top <= bottomSheetBehavior.E) {
                    targetState = 3;
                } else {
                    targetState = 6;
                }
            }
        } else {
            // A downward release on a hideable sheet goes to 5, unless the release is weak or
            // mostly sideways and the top is at or above the midpoint of x() and T. Example:
            // x()=100 and T=1000 give a midpoint of 550, so a top of 600 hides.
            if (bottomSheetBehavior.I && bottomSheetBehavior.F(view, yVelocity)) {
                if ((!(Math.abs(xVelocity) < Math.abs(yVelocity)) || !(yVelocity > bottomSheetBehavior.d)) && view.getTop() <= (bottomSheetBehavior.x() + bottomSheetBehavior.T) / 2) {
                    // Settles to whichever of x() and E is nearer; b forces 3.
                    if (bottomSheetBehavior.b || Math.abs(view.getTop() - bottomSheetBehavior.x()) < Math.abs(view.getTop() - bottomSheetBehavior.E)) {
                        targetState = 3;
                    } else {
                        targetState = 6;
                    }
                } else {
                    targetState = 5;
                }
            } else if (yVelocity == 0.0f || Math.abs(xVelocity) > Math.abs(yVelocity)) {
                int top = view.getTop();
                if (bottomSheetBehavior.b) {
                    if (Math.abs(top - bottomSheetBehavior.D) >= Math.abs(top - bottomSheetBehavior.G)) {
                        targetState = 4;
                    } else {
                        targetState = 3;
                    }
                } else {
                    int halfExpandedOffset = bottomSheetBehavior.E;
                    if (top < halfExpandedOffset) {
                        // This compares the distance from 0 with the distance from G. Example: top
                        // 200 and G 900 give 200 < 700, so the result is 3.
                        if (top < Math.abs(top - bottomSheetBehavior.G)) {
                            targetState = 3;
                        } else {
                            targetState = 6;
                        }
                    } else if (Math.abs(top - halfExpandedOffset) >= Math.abs(top - bottomSheetBehavior.G)) {
                        targetState = 4;
                    } else {
                        targetState = 6;
                    }
                }
            } else if (!bottomSheetBehavior.b && Math.abs(view.getTop() - bottomSheetBehavior.E) < Math.abs(view.getTop() - bottomSheetBehavior.G)) {
                targetState = 6;
            }
        }
        bottomSheetBehavior.G(targetState, view, true);
    }

    @Override
    public final boolean tryCapture(View view, int pointerId) {
        Reference scrollingChildRef;
        View scrollingChild;
        BottomSheetBehavior bottomSheetBehavior = this.sheet;
        int state = bottomSheetBehavior.L;
        // No capture while L is 1 or a0 is set.
        if (state == 1) {
            return false;
        }
        if (bottomSheetBehavior.a0) {
            return false;
        }
        // In state 3, if the pointer matches Y and the nested view in V can still scroll up, that
        // view keeps the gesture.
        if (state == 3 && bottomSheetBehavior.Y == pointerId && (scrollingChildRef = bottomSheetBehavior.V) != null && (scrollingChild = (View) scrollingChildRef.get()) != null && scrollingChild.canScrollVertically(-1)) {
            return false;
        }
        Reference sheetViewRef = bottomSheetBehavior.U;
        // Only the view held in U can be captured; a missing or cleared reference captures
        // nothing.
        return sheetViewRef != null && sheetViewRef.get() == view;
    }

    @Override
    public final int clampHorizontal(View view, int left) {
        // Horizontal movement is pinned to the current left edge.
        return view.getLeft();
    }

    @Override
    public final int clampVertical(View view, int top) {
        return DragCallback.clamp(top, this.sheet.x(), getVerticalDragRange());
    }

    @Override
    public final int getVerticalDragRange() {
        BottomSheetBehavior bottomSheetBehavior = this.sheet;
        // A hideable sheet may be dragged down to T; otherwise only to G.
        if (bottomSheetBehavior.I) {
            return bottomSheetBehavior.T;
        }
        return bottomSheetBehavior.G;
    }
}
