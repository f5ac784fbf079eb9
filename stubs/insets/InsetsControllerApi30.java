/* Stand-in for AndroidX WindowInsetsControllerCompat's API 30 implementation, made from a View or
   the platform WindowInsetsController (only constructed as a MultiplexHandler target; it keeps
   nothing here). */
package insets;

import android.view.View;
import android.view.WindowInsetsController;

public class InsetsControllerApi30 {
    public InsetsControllerApi30(View view) {
    }

    public InsetsControllerApi30(WindowInsetsController controller) {
    }
}
