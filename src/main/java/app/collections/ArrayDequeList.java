/*
 * Gives a list view over a RingBuffer subclass, using its head, count and wrapping elements array.
 * Removal by index takes the last slot directly, hands index 0 to removeFirst, and otherwise
 * closes the gap by shifting the shorter side, handling a wrap past the array end.
 */
package app.collections;

import java.util.AbstractList;
import java.util.List;
import java.util.NoSuchElementException;

import analytics.AnalyticsLogger;

public abstract class ArrayDequeList extends AbstractList implements List {


    @Override
    public final int size() {
        // The casts assume every subclass is a RingBuffer; any other subclass fails here with a
        // ClassCastException.
        return ((RingBuffer) this).count;
    }


    @Override
    public final Object remove(int index) {
        RingBuffer deque = (RingBuffer) this;
        AnalyticsLogger.checkIndex(index, deque.count);
        int size = deque.size();
        if (index == size - 1) {
            if (deque.isEmpty()) {
                throw new NoSuchElementException("ArrayDeque is empty.");
            }
            int head = deque.head;
            int lastIndex = deque.physicalIndex(deque.size() - 1 + head);
            Object[] elements = deque.elements;
            Object last = elements[lastIndex];
            // Clearing the slot drops the array's reference to the removed element.
            elements[lastIndex] = null;
            deque.count--;
            return last;
        } else if (index == 0) {
            return deque.removeFirst();
        } else {
            int physicalIndex = deque.physicalIndex(deque.head + index);
            Object[] elements = deque.elements;
            Object removed = elements[physicalIndex];
            // Shift whichever side of the removed slot is shorter
            if (index < deque.count >> 1) {
                int head = deque.head;
                if (physicalIndex >= head) {
                    ArrayCopy.copyRange(head + 1, head, physicalIndex, elements, elements);
                } else {
                    // The front has wrapped past the array end: shift slots 0 to physicalIndex up,
                    // carry the last slot into 0, then shift from head onward up.
                    ArrayCopy.copyRange(1, 0, physicalIndex, elements, elements);
                    Object[] wrapped = deque.elements;
                    wrapped[0] = wrapped[wrapped.length - 1];
                    int currentHead = deque.head;
                    ArrayCopy.copyRange(currentHead + 1, currentHead, wrapped.length - 1, wrapped, wrapped);
                }
                Object[] shifted = deque.elements;
                int oldHead = deque.head;
                shifted[oldHead] = null;
                deque.head = deque.nextIndex(oldHead);
            } else {
                int head = deque.head;
                // Example: with count 6, index of 3 or 4 comes here and moves the elements after
                // index down by one.
                int lastIndex = deque.physicalIndex(deque.size() + head - 1);
                Object[] tail = deque.elements;
                if (physicalIndex <= lastIndex) {
                    ArrayCopy.copyRange(physicalIndex, physicalIndex + 1, lastIndex + 1, tail, tail);
                } else {
                    // The tail has wrapped: shift down to the array end, carry slot 0 into the
                    // last slot, then shift the start of the array down.
                    ArrayCopy.copyRange(physicalIndex, physicalIndex + 1, tail.length, tail, tail);
                    Object[] wrapped = deque.elements;
                    wrapped[wrapped.length - 1] = wrapped[0];
                    ArrayCopy.copyRange(0, 1, lastIndex + 1, wrapped, wrapped);
                }
                deque.elements[lastIndex] = null;
            }
            deque.count--;
            return removed;
        }
    }
}
