/* Stand-in for the debug log of the app maker's helper library: writes the message to logcat. */
package logging;

import android.util.Log;

public final class DebugLog {
    private static final String TAG = "DebugLog";

    private DebugLog() {
    }

    public static void logDebug(String message) {
        Log.d(TAG, message);
    }
}
