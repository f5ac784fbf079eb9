/* Stand-in for AndroidX WindowInsetsControllerCompat's pre-API-30 implementation, made from a View
   (only constructed as a MultiplexHandler target; it keeps nothing here). */
package insets;

import android.view.View;

public class InsetsControllerApi20 {
    public InsetsControllerApi20(View view) {
    }
}
