/* Stand-in for the consent SDK's request dispatcher: its executor runs tasks on the main looper. */
package tasks;

import java.util.concurrent.Executor;

import platform.PlatformComponent;

public class TaskDispatcher {
    public final PlatformComponent component;
    public final Executor executor = ExecutorHolder.mainThread;

    public TaskDispatcher(PlatformComponent component) {
        this.component = component;
    }
}
