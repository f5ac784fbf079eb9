/* Stand-in for Material's AnimationUtils interpolators. */
package anim;

import android.view.animation.LinearInterpolator;

public final class AnimationCurves {
    public static final LinearInterpolator LINEAR = new LinearInterpolator();

    private AnimationCurves() {
    }
}
