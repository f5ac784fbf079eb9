/* Stand-in for the ads SDK's thread pools (daemon threads, so they never hold the process open). */
package threads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class ThreadPools {
    private static final ThreadFactory DAEMON = runnable -> {
        Thread thread = new Thread(runnable, "ads-init");
        thread.setDaemon(true);
        return thread;
    };

    public static final Executor background = Executors.newSingleThreadExecutor(DAEMON);
    public static final Executor secondary = Executors.newSingleThreadExecutor(DAEMON);
}
