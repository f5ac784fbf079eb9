/*
 * Stand-in for Play Core's Task implementation (minified): h() success, f() result, e() error,
 * A the listener queue, b() hands a finished task to the queued listeners.
 */
package androidx.emoji2.text;

import taskqueue.ListenerQueue;

public class u_2 {
    public final Object A = new ListenerQueue();
    private boolean complete;
    private Object result;
    private Exception error;

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean h() {
        return complete && error == null;
    }

    public synchronized Object f() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (error != null) {
            throw new RuntimeException(error);
        }
        return result;
    }

    public synchronized Exception e() {
        return error;
    }

    public void b() {
        if (isComplete()) {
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

    public void setException(Exception value) {
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            error = value;
        }
        b();
    }
}
