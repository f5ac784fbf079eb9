/* Stand-in for AndroidX ContextCompat's colour lookup. */
package compat;

import android.content.Context;

public class CompatHelpers {
    public static int getColor(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
