/* Stand-in for the ads SDK's anchored adaptive banner size: its height in pixels for the screen. */
package e3;

import android.app.Activity;
import android.util.DisplayMetrics;

public class BannerSizeCalculator {
    public int calculateBannerHeight(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        float screenHeightDp = metrics.heightPixels / metrics.density;
        int heightDp = screenHeightDp <= 400 ? 32 : screenHeightDp <= 720 ? 50 : 90;
        return Math.round(heightDp * metrics.density);
    }
}
