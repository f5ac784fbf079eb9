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
            if (bottomSheetBehavior.draggable) {
                bottomSheetBehavior.setStateInternal(1);
            }
        }
    }

    @Override
    public final void onPositionChanged(View view, int left, int top) {
        this.sheet.dispatchOnSlide(top);
    }

    // Picks the state to settle into from the release velocity and the current top.
    @Override
    public final void onReleased(View view, float xVelocity, float yVelocity) {
        BottomSheetBehavior bottomSheetBehavior = this.sheet;
        int targetState = 4;
        // A negative y velocity is an upward release. With fitToContents set it always settles to
        // 3; otherwise it goes to 3 only if the top is already at or above halfExpandedOffset.
        if (yVelocity < 0.0f) {
            if (bottomSheetBehavior.fitToContents) {
                targetState = 3;
            } else {
                int top = view.getTop();
                if (top <= bottomSheetBehavior.halfExpandedOffset) {
                    targetState = 3;
                } else {
                    targetState = 6;
                }
            }
        } else {
            // A downward release on a hideable sheet goes to 5, unless the release is weak or
            // mostly sideways and the top is at or above the midpoint of getExpandedOffset() and
            // parentHeight. Example: 100 and 1000 give a midpoint of 550, so a top of 600 hides.
            if (bottomSheetBehavior.hideable && bottomSheetBehavior.shouldHide(view, yVelocity)) {
                if ((!(Math.abs(xVelocity) < Math.abs(yVelocity)) || !(yVelocity > bottomSheetBehavior.significantVelocityThreshold)) && view.getTop() <= (bottomSheetBehavior.getExpandedOffset() + bottomSheetBehavior.parentHeight) / 2) {
                    // Settles to whichever of getExpandedOffset() and halfExpandedOffset is nearer;
                    // fitToContents forces 3.
                    if (bottomSheetBehavior.fitToContents || Math.abs(view.getTop() - bottomSheetBehavior.getExpandedOffset()) < Math.abs(view.getTop() - bottomSheetBehavior.halfExpandedOffset)) {
                        targetState = 3;
                    } else {
                        targetState = 6;
                    }
                } else {
                    targetState = 5;
                }
            } else if (yVelocity == 0.0f || Math.abs(xVelocity) > Math.abs(yVelocity)) {
                int top = view.getTop();
                if (bottomSheetBehavior.fitToContents) {
                    if (Math.abs(top - bottomSheetBehavior.fitToContentsOffset) >= Math.abs(top - bottomSheetBehavior.collapsedOffset)) {
                        targetState = 4;
                    } else {
                        targetState = 3;
                    }
                } else {
                    int halfExpandedOffset = bottomSheetBehavior.halfExpandedOffset;
                    if (top < halfExpandedOffset) {
                        // This compares the distance from 0 with the distance from collapsedOffset.
                        // Example: top 200 and collapsedOffset 900 give 200 < 700, so the result is 3.
                        if (top < Math.abs(top - bottomSheetBehavior.collapsedOffset)) {
                            targetState = 3;
                        } else {
                            targetState = 6;
                        }
                    } else if (Math.abs(top - halfExpandedOffset) >= Math.abs(top - bottomSheetBehavior.collapsedOffset)) {
                        targetState = 4;
                    } else {
                        targetState = 6;
                    }
                }
            } else if (!bottomSheetBehavior.fitToContents && Math.abs(view.getTop() - bottomSheetBehavior.halfExpandedOffset) < Math.abs(view.getTop() - bottomSheetBehavior.collapsedOffset)) {
                targetState = 6;
            }
        }
        bottomSheetBehavior.startSettling(targetState, view, true);
    }

    @Override
    public final boolean tryCapture(View view, int pointerId) {
        Reference scrollingChildRef;
        View scrollingChild;
        BottomSheetBehavior bottomSheetBehavior = this.sheet;
        int state = bottomSheetBehavior.state;
        // No capture while the state is 1 or ignoreEvents is set.
        if (state == 1) {
            return false;
        }
        if (bottomSheetBehavior.ignoreEvents) {
            return false;
        }
        // In state 3, if the pointer matches activePointerId and the nested scrolling child can
        // still scroll up, that view keeps the gesture.
        if (state == 3 && bottomSheetBehavior.activePointerId == pointerId && (scrollingChildRef = bottomSheetBehavior.nestedScrollingChildRef) != null && (scrollingChild = (View) scrollingChildRef.get()) != null && scrollingChild.canScrollVertically(-1)) {
            return false;
        }
        Reference sheetViewRef = bottomSheetBehavior.viewRef;
        // Only the view held in viewRef can be captured; a missing or cleared reference captures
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
        return DragCallback.clamp(top, this.sheet.getExpandedOffset(), getVerticalDragRange());
    }

    @Override
    public final int getVerticalDragRange() {
        BottomSheetBehavior bottomSheetBehavior = this.sheet;
        // A hideable sheet may be dragged down to parentHeight; otherwise only to collapsedOffset.
        if (bottomSheetBehavior.hideable) {
            return bottomSheetBehavior.parentHeight;
        }
        return bottomSheetBehavior.collapsedOffset;
    }
}
