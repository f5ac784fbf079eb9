/*
 * Stand-in for kotlinx's LockFreeLinkedListNode with the minified members JobBase uses: l() the
 * raw next link, y the next-link updater, A the updater of the cached removal marker (z9.q_2), and
 * j() the repair of the back link after a predecessor was marked removed. The real kotlinx class
 * lacks these members, so kotlinx-coroutines stays off the class path.
 */
package kotlinx.coroutines.internal;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import z9.q_2;

public class LockFreeLinkedListNode {
    public volatile Object _next = this;
    public volatile Object _prev = this;
    public volatile Object _removedRef;

    public static final AtomicReferenceFieldUpdater<LockFreeLinkedListNode, Object> y =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeLinkedListNode.class, Object.class, "_next");
    public static final AtomicReferenceFieldUpdater<LockFreeLinkedListNode, Object> A =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeLinkedListNode.class, Object.class, "_removedRef");

    public LockFreeLinkedListNode() {
    }

    /** The next link as stored: a node, or a q_2 marker when this node was removed. */
    public Object l() {
        return _next;
    }

    /**
     * Skips back over predecessors marked removed, unlinking each from the one before it, and
     * points this node's back link at the first live one.
     */
    public void j() {
        LockFreeLinkedListNode prev = (LockFreeLinkedListNode) _prev;
        while (prev != this && prev._next instanceof q_2) {
            LockFreeLinkedListNode before = (LockFreeLinkedListNode) prev._prev;
            y.compareAndSet(before, prev, this);
            prev = before;
        }
        _prev = prev;
    }
}
