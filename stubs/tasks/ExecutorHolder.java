/* Stand-in for Play Core's TaskExecutors: the main-thread executor (a is its minified name). */
package tasks;

import control.CallbackExecutor;

public final class ExecutorHolder {
    public static final CallbackExecutor mainThread = new CallbackExecutor();
    public static final CallbackExecutor a = mainThread;

    private ExecutorHolder() {
    }
}
