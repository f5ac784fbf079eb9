/*
 * Detaches itself from a ViewPropertyAnimator once an animation ends, so the listener does not
 * fire again for later animations started through the same animator, which keeps its listener
 * until it is replaced.
 */
package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewPropertyAnimator;

import kotlin.jvm.internal.Intrinsics;

public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final int type;

    public final ViewPropertyAnimator animator;

    public AnimatorEndListener(ViewPropertyAnimator animator, int type) {
        this.type = type;
        this.animator = animator;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // All five branches are identical: the type value does not change behaviour, and each path
        // rejects a null animation before clearing the animator's listener.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(animation, "animation");
                this.animator.setListener(null);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(animation, "animation");
                this.animator.setListener(null);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(animation, "animation");
                this.animator.setListener(null);
                break;
            case 3:
                Intrinsics.checkNotNullParameter(animation, "animation");
                this.animator.setListener(null);
                break;
            default:
                Intrinsics.checkNotNullParameter(animation, "animation");
                this.animator.setListener(null);
                break;
        }
    }
}
