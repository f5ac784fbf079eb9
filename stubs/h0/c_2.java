/* Stand-in for androidx core-splashscreen's API 31+ implementation (minified h0.c_2), a d_2. */
package h0;

import android.app.Activity;

public class c_2 extends d_2 {
    public c_2(Activity activity) {
        super(activity);
    }
}
