/* Stand-in for Firebase Crashlytics: a singleton whose record call only logs. */
package p6;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /** Records a non-fatal exception: nothing is sent. */
    public void recordException(Throwable throwable) {
        Log.w("Crashlytics", "non-fatal recorded", throwable);
    }
}
