/* Stand-in for androidx core-splashscreen's SplashScreen implementation before API 31 (minified h0.d_2): install() (a()) on an activity. There is no splash window here, so a() has nothing to show and returns. */
package h0;

import android.app.Activity;

public class d_2 {
    public d_2(Activity activity) {
    }

    public void a() {
    }
}
