/* Stand-in for Firebase measurement's service host: holds the logger with its warning channel. */
package measurement;

import android.util.Log;

public class MeasurementHost {
    public final Logger logger = new Logger();

    public static void requireInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static class Logger {
        public final Channel warning = new Channel();
    }

    public static class Channel {
        public void log(String tag, String message) {
            Log.w("MeasurementHost", message + " " + tag);
        }
    }
}
