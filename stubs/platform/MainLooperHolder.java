/* Stand-in for the consent SDK's main-thread utilities: the main handler and a thread check. */
package platform;

import android.os.Handler;
import android.os.Looper;

public class MainLooperHolder {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void ensureMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called from the main thread.");
        }
    }
}
