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
    public final void onDragStateChanged(int i) {
        if (i == 1) {
            BottomSheetBehavior bottomSheetBehavior = this.sheet;
            if (bottomSheetBehavior.K) {
                bottomSheetBehavior.E(1);
            }
        }
    }

    @Override
    public final void onPositionChanged(View view, int i, int i2) {
        this.sheet.u(i2);
    }

    // Picks the state to settle into from the release velocity and the current top.
    @Override
    public final void onReleased(View view, float f, float f2) {
        BottomSheetBehavior bottomSheetBehavior = this.sheet;
        int i = 4;
        // A negative y velocity is an upward release. With b set it always settles to 3; otherwise
        // it goes to 3 only if the top is already at or above E.
        if (f2 < 0.0f) {
            if (bottomSheetBehavior.b) {
                i = 3;
            } else {
                int top = view.getTop();
                if (top <= bottomSheetBehavior.E) {
                    i = 3;
                } else {
                    i = 6;
                }
            }
        } else {
            // A downward release on a hideable sheet goes to 5, unless the release is weak or
            // mostly sideways and the top is at or above the midpoint of x() and T. Example:
            // x()=100 and T=1000 give a midpoint of 550, so a top of 600 hides.
            if (bottomSheetBehavior.I && bottomSheetBehavior.F(view, f2)) {
                if ((!(Math.abs(f) < Math.abs(f2)) || !(f2 > bottomSheetBehavior.d)) && view.getTop() <= (bottomSheetBehavior.x() + bottomSheetBehavior.T) / 2) {
                    // Settles to whichever of x() and E is nearer; b forces 3.
                    if (bottomSheetBehavior.b || Math.abs(view.getTop() - bottomSheetBehavior.x()) < Math.abs(view.getTop() - bottomSheetBehavior.E)) {
                        i = 3;
                    } else {
                        i = 6;
                    }
                } else {
                    i = 5;
                }
            } else if (f2 == 0.0f || Math.abs(f) > Math.abs(f2)) {
                int top2 = view.getTop();
                if (bottomSheetBehavior.b) {
                    if (Math.abs(top2 - bottomSheetBehavior.D) >= Math.abs(top2 - bottomSheetBehavior.G)) {
                        i = 4;
                    } else {
                        i = 3;
                    }
                } else {
                    int i2 = bottomSheetBehavior.E;
                    if (top2 < i2) {
                        // This compares the distance from 0 with the distance from G. Example: top
                        // 200 and G 900 give 200 < 700, so the result is 3.
                        if (top2 < Math.abs(top2 - bottomSheetBehavior.G)) {
                            i = 3;
                        } else {
                            i = 6;
                        }
                    } else if (Math.abs(top2 - i2) >= Math.abs(top2 - bottomSheetBehavior.G)) {
                        i = 4;
                    } else {
                        i = 6;
                    }
                }
            } else if (!bottomSheetBehavior.b && Math.abs(view.getTop() - bottomSheetBehavior.E) < Math.abs(view.getTop() - bottomSheetBehavior.G)) {
                i = 6;
            }
        }
        bottomSheetBehavior.G(i, view, true);
    }

    @Override
    public final boolean tryCapture(View view, int i) {
        Reference weakReference;
        View view2;
        BottomSheetBehavior bottomSheetBehavior = this.sheet;
        int i2 = bottomSheetBehavior.L;
        // No capture while L is 1 or a0 is set.
        if (i2 == 1) {
            return false;
        }
        if (bottomSheetBehavior.a0) {
            return false;
        }
        // In state 3, if the pointer matches Y and the nested view in V can still scroll up, that
        // view keeps the gesture.
        if (i2 == 3 && bottomSheetBehavior.Y == i && (weakReference = bottomSheetBehavior.V) != null && (view2 = (View) weakReference.get()) != null && view2.canScrollVertically(-1)) {
            return false;
        }
        Reference weakReference2 = bottomSheetBehavior.U;
        // Only the view held in U can be captured; a missing or cleared reference captures
        // nothing.
        return weakReference2 != null && weakReference2.get() == view;
    }

    @Override
    public final int clampHorizontal(View view, int i) {
        // Horizontal movement is pinned to the current left edge.
        return view.getLeft();
    }

    @Override
    public final int clampVertical(View view, int i) {
        return DragCallback.clamp(i, this.sheet.x(), getVerticalDragRange());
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
