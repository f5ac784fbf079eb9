/* Stand-in for Play Core's task listener queue. */
package taskqueue;

import androidx.emoji2.text.PlayCoreTask;

import java.util.ArrayList;
import java.util.List;

import tasks.ListenerEntry;

public class ListenerQueue {
    private final List<ListenerEntry> entries = new ArrayList<>();

    public synchronized void add(ListenerEntry entry) {
        entries.add(entry);
    }

    /** Hands the finished task to every queued listener once. */
    public void flush(PlayCoreTask task) {
        List<ListenerEntry> pending;
        synchronized (this) {
            pending = new ArrayList<>(entries);
            entries.clear();
        }
        for (ListenerEntry entry : pending) {
            entry.dispatch(task);
        }
    }
}
