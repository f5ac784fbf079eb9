/* Stand-in for Play Core's TaskExecutors: the main-thread executor. */
package tasks;

import control.CallbackExecutor;

public final class ExecutorHolder {
    public static final CallbackExecutor mainThread = new CallbackExecutor();

    private ExecutorHolder() {
    }
}
