/*
 * Tests RingBuffer.remove(int) against ArrayList for every head position in an eight-slot ring.
 * This covers removals both with and without the elements wrapping past the end of the array.
 */
package app.collections;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ArrayDequeListTest {
    /** Six elements in a ring of eight slots, the first one in slot head. */
    private static RingBuffer deque(int head) {
        RingBuffer deque = new RingBuffer();
        deque.elements = new Object[8];
        deque.head = head;
        for (String item : "abcdef".split("")) {
            // count is incremented after use, so item k lands in slot (head + k) % 8. With head 5,
            // "a" to "c" take slots 5 to 7 and "d" to "f" take slots 0 to 2.
            deque.elements[(head + deque.count++) % 8] = item;
        }
        return deque;
    }

    /**
     * Every index from every head: indices 1-2 shift the front part (head 7 and 6 wrap it),
     * indices 3-4 shift the back part (head 4 and 5 wrap it), 0 and 5 take the ends. Two removes
     * in a row so a wrong head or count shows in the second.
     */
    @Test
    public void removeMatchesArrayList() {
        for (int head = 0; head < 8; head++) {
            for (int i = 0; i < 6; i++) {
                RingBuffer deque = deque(head);
                List<Object> expected = new ArrayList<>(Arrays.asList("abcdef".split("")));
                String at = "head " + head + ", remove(" + i + ")";
                assertEquals(at, expected.remove(i), deque.remove(i));
                assertEquals(at, expected, new ArrayList<>(deque));
                // Five elements remain, so the second index is taken mod 5: i = 4 gives 1, and i =
                // 3 gives 0.
                int next = (i + 2) % 5;
                assertEquals(at, expected.remove(next), deque.remove(next));
                assertEquals(at, expected, new ArrayList<>(deque));
            }
        }
    }
}
