/*
 * Fields keep the resolve call's working values across a suspension. invokeSuspend stores the
 * resumed result, flags the state and calls resolve again with this same object.
 */
package session;

import java.util.Iterator;
import java.util.Map;

import continuations.ContinuationImpl;

import coroutines.Continuation;

import locks.MutualLock;

// Suspended state of a call to DependencyResolver.resolve.
public final class ContinuationState extends ContinuationImpl {
    public final DependencyResolver owner;
    public Map pending;
    public Object result;
    public Object input;
    public Iterator iterator;
    public Map values;
    public MutualLock lock;
    public int state;
    public SubscriberName source;

    public ContinuationState(DependencyResolver owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit while keeping the lower bits, e.g. state 2 becomes Integer.MIN_VALUE |
        // 2.
        state |= Integer.MIN_VALUE;
        return owner.resolve(this);
    }
}
