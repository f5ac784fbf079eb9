/*
 * Stand-in for Play Core's Task implementation (minified): h() success, f() result, e() error
 * (none: no task fails here), A the listener queue, b() hands a finished task to the queued
 * listeners.
 */
package androidx.emoji2.text;

import taskqueue.ListenerQueue;

public class u_2 {
    public final Object A = new ListenerQueue();
    private boolean complete;
    private Object result;

    public synchronized boolean h() {
        return complete;
    }

    public synchronized Object f() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        return result;
    }

    public Exception e() {
        return null;
    }

    public void b() {
        if (h()) {
            ((ListenerQueue) A).flush(this);
        }
    }

    public void setResult(Object value) {
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            result = value;
        }
        b();
    }
}
