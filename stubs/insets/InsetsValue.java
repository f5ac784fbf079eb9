/* Stand-in for androidx WindowInsetsCompat over the platform insets. */
package insets;

import android.view.WindowInsets;

public final class InsetsValue {
    public final WindowInsets insets;

    public InsetsValue(WindowInsets insets) {
        this.insets = insets;
    }
}
