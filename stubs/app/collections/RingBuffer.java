/*
 * Stand-in for Kotlin's ArrayDeque storage: elements in a circular array from head, count of
 * them. ArrayDequeList holds its remove(int).
 */
package app.collections;

import java.util.NoSuchElementException;

import analytics.AnalyticsLogger;

public class RingBuffer extends ArrayDequeList {
    public int head;
    public Object[] elements;
    public int count;

    /** The array slot of a logical position counted from slot 0, wrapping once. */
    public int physicalIndex(int index) {
        return index >= elements.length ? index - elements.length : index;
    }

    public int nextIndex(int index) {
        return index == elements.length - 1 ? 0 : index + 1;
    }

    public Object removeFirst() {
        if (isEmpty()) {
            throw new NoSuchElementException("ArrayDeque is empty.");
        }
        Object first = elements[head];
        elements[head] = null;
        head = nextIndex(head);
        count--;
        return first;
    }

    @Override
    public Object get(int index) {
        AnalyticsLogger.checkIndex(index, count);
        return elements[physicalIndex(head + index)];
    }
}
