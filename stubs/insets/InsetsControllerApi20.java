/* Stand-in for AndroidX WindowInsetsControllerCompat's pre-API-30 implementation, built on a View. */
package insets;

import android.view.View;

public class InsetsControllerApi20 {
    public final View view;

    public InsetsControllerApi20(View view) {
        this.view = view;
    }
}
