/* Stand-in for androidx WindowInsetsAnimationCompat over the platform animation. */
package insets;

import android.view.WindowInsetsAnimation;

public final class InsetsAnimation {
    public WindowInsetsAnimation impl;
}
