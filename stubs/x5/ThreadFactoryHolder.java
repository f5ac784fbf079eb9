/* Stand-in for the Play services thread-factory holder used to build a single-thread executor. */
package x5;

import java.util.concurrent.ThreadFactory;

public final class ThreadFactoryHolder {
    public static ThreadFactory threadFactory = new WorkerThreadFactory();

    private ThreadFactoryHolder() {
    }
}
