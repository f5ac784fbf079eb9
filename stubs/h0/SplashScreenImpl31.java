/* Stand-in for androidx core-splashscreen's API 31+ implementation, a SplashScreenImpl. */
package h0;

import android.app.Activity;

public class SplashScreenImpl31 extends SplashScreenImpl {
    public SplashScreenImpl31(Activity activity) {
        super(activity);
    }
}
