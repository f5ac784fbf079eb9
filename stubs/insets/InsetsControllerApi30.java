/* Stand-in for AndroidX WindowInsetsControllerCompat's API 30 implementation, built on the
   platform WindowInsetsController. */
package insets;

import android.view.View;
import android.view.WindowInsetsController;

public class InsetsControllerApi30 {
    public final WindowInsetsController controller;

    public InsetsControllerApi30(View view) {
        this(view.getWindowInsetsController());
    }

    public InsetsControllerApi30(WindowInsetsController controller) {
        this.controller = controller;
    }
}
