/* Stand-in for androidx core-splashscreen's SplashScreen implementation before API 31: install() on an activity. There is no splash window here, so install() has nothing to show and returns. */
package h0;

import android.app.Activity;

public class SplashScreenImpl {
    public SplashScreenImpl(Activity activity) {
    }

    /**
     * Unlike androidx, this also leaves the activity's theme alone; androidx switches the activity
     * to its postSplashScreenTheme here.
     */
    public void install() {
    }
}
