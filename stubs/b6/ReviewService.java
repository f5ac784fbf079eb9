/*
 * Stand-in for Play Core's review service: its logger, the package name and the service connection
 * that runs a request. No Play Store: requests run at once, here.
 */
package b6;

import android.content.Context;
import android.util.Log;

public class ReviewService {
    public static final Logger logger = new Logger();
    public final Context context;
    public final String packageName;
    public final Connection connection = new Connection();

    public ReviewService(Context context) {
        this.context = context;
        this.packageName = context.getPackageName();
    }

    public static final class Logger {
        public void log(int priority, String format, Object[] args) {
            Log.println(priority, "PlayCore", String.format(format, args));
        }
    }

    public static final class Connection {
        public void run(Runnable request) {
            request.run();
        }
    }
}
