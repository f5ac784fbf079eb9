/*
 * Stand-in for Play Core's review service (minified): c the logger, b the package name, a the
 * service connection that runs a request. No Play Store: requests run at once, here.
 */
package b6;

import android.content.Context;
import android.util.Log;

public class d_2 {
    public static final Logger c = new Logger();
    public final Context context;
    public final String b;
    public final Connection a = new Connection();

    public d_2(Context context) {
        this.context = context;
        this.b = context.getPackageName();
    }

    public static final class Logger {
        public void b(int priority, String format, Object[] args) {
            Log.println(priority, "PlayCore", String.format(format, args));
        }
    }

    public static final class Connection {
        public void a(Runnable request) {
            request.run();
        }
    }
}
