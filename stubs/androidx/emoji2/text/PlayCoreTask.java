/*
 * Stand-in for Play Core's Task implementation: isComplete(), getResult(), getException() (none:
 * no task fails here), the listener queue, and notifyListeners(), which hands a finished task to
 * the queued listeners.
 */
package androidx.emoji2.text;

import taskqueue.ListenerQueue;

public class PlayCoreTask {
    public final Object listeners = new ListenerQueue();
    private boolean complete;
    private Object result;

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized Object getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        return result;
    }

    public Exception getException() {
        return null;
    }

    public void notifyListeners() {
        if (isComplete()) {
            ((ListenerQueue) listeners).flush(this);
        }
    }

    public void setResult(Object value) {
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            result = value;
        }
        notifyListeners();
    }
}
