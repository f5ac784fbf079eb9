/*
 * Stand-in for kotlin.coroutines.CoroutineContext: a set of elements looked up by key.
 */
package coroutines;

import java.util.List;

/**
 * Kotlin's interface has fold and minusKey, which this stub lacks; elements() takes their place.
 */
public interface CoroutineContext {
    CoroutineElement get(CoroutineKey key);

    /** The elements of both contexts; an element of the added context replaces one with its key. */
    CoroutineContext plus(CoroutineContext context);

    /** The elements in order (what plus needs to merge two contexts). */
    List<CoroutineElement> elements();
}
