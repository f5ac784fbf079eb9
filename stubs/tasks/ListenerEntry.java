/* Stand-in for Play Core's queued task listener: a listener and the executor it runs on. */
package tasks;

import androidx.emoji2.text.PlayCoreTask;

import java.util.concurrent.Executor;

public class ListenerEntry {
    private final Executor executor;
    private final Object listener;

    public ListenerEntry(Executor executor, Object listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void dispatch(final PlayCoreTask task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ((CompletionListener) listener).onComplete(task);
            }
        });
    }
}
