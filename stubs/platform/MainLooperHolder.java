/* Stand-in for the consent SDK's main-thread utilities: the main handler and a thread check. */
package platform;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainLooperHolder {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Runs each task later on the main looper. */
    public static final Executor executor = mainHandler::post;

    public static void ensureMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called from the main thread.");
        }
    }
}
