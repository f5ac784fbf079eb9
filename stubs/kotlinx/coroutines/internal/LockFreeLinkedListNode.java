/*
 * Stand-in for kotlinx's LockFreeLinkedListNode with the members JobBase uses: getNext() the raw
 * next link, the next-link updater, the updater of the cached removal marker (z9.Removed), and
 * correctPrev(), the repair of the back link after a predecessor was marked removed. The real
 * kotlinx class lacks these members, so kotlinx-coroutines stays off the class path.
 */
package kotlinx.coroutines.internal;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import z9.Removed;

public class LockFreeLinkedListNode {
    public volatile Object _next = this;
    public volatile Object _prev = this;
    public volatile Object _removedRef;

    public static final AtomicReferenceFieldUpdater<LockFreeLinkedListNode, Object> nextUpdater =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeLinkedListNode.class, Object.class, "_next");
    public static final AtomicReferenceFieldUpdater<LockFreeLinkedListNode, Object> removedRefUpdater =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeLinkedListNode.class, Object.class, "_removedRef");

    public LockFreeLinkedListNode() {
    }

    /** The next link as stored: a node, or a Removed marker when this node was removed. */
    public Object getNext() {
        return _next;
    }

    /**
     * Skips back over predecessors marked removed, unlinking each from the one before it, and
     * points this node's back link at the first live one.
     */
    public void correctPrev() {
        LockFreeLinkedListNode prev = (LockFreeLinkedListNode) _prev;
        while (prev != this && prev._next instanceof Removed) {
            LockFreeLinkedListNode before = (LockFreeLinkedListNode) prev._prev;
            nextUpdater.compareAndSet(before, prev, this);
            prev = before;
        }
        _prev = prev;
    }
}
