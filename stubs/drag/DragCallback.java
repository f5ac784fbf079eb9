/* Stand-in for androidx ViewDragHelper.Callback: drag decisions, with the defaults of the library. */
package drag;

import android.view.View;

public abstract class DragCallback {
    public void onDragStateChanged(int state) {
    }

    public void onPositionChanged(View view, int left, int top) {
    }

    public void onReleased(View view, float xVelocity, float yVelocity) {
    }

    public abstract boolean tryCapture(View view, int pointerId);

    public int clampHorizontal(View view, int left) {
        return 0;
    }

    public int clampVertical(View view, int top) {
        return 0;
    }

    public int getVerticalDragRange() {
        return 0;
    }

    /** The value kept within min..max. */
    public static int clamp(int value, int min, int max) {
        return value < min ? min : (value > max ? max : value);
    }
}
