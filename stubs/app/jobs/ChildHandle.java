/*
 * Stand-in for kotlinx.coroutines.JobSupport: a job whose state and parent handle are updated
 * atomically. A new job starts in the empty active state, or the empty new state when lazy.
 */
package app.jobs;

import com.google.android.gms.internal.measurement.m4_2;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import coroutines.CoroutineKey;

public class ChildHandle implements Job {
    private static final Object EMPTY_NEW = new Object() {
        @Override
        public String toString() {
            return "Empty{New}";
        }
    };

    public volatile Object _state;
    public volatile Object _parentHandle;

    public static final AtomicReferenceFieldUpdater<ChildHandle, Object> stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(ChildHandle.class, Object.class, "_state");
    public static final AtomicReferenceFieldUpdater<ChildHandle, Object> PARENT_HANDLE =
            AtomicReferenceFieldUpdater.newUpdater(ChildHandle.class, Object.class, "_parentHandle");

    public ChildHandle(boolean active) {
        _state = active ? m4_2.EMPTY_ACTIVE : EMPTY_NEW;
    }

    public Object getState() {
        return _state;
    }

    @Override
    public CoroutineKey getKey() {
        return Job.KEY;
    }
}
