/* Stand-in for Firebase Crashlytics (minified): a singleton whose record call only logs. */
package p6;

import android.util.Log;

public class c_2 {
    private static final c_2 INSTANCE = new c_2();

    public static c_2 a() {
        return INSTANCE;
    }

    /** Records a non-fatal exception: nothing is sent. */
    public void b(Throwable throwable) {
        Log.w("Crashlytics", "non-fatal recorded", throwable);
    }
}
