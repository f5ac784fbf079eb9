/*
 * Stand-in for kotlin.coroutines.CoroutineContext.Element: a context holding itself under its key.
 */
package coroutines;

import java.util.Collections;
import java.util.List;

public interface CoroutineElement extends CoroutineContext {
    CoroutineKey getKey();

    @Override
    default CoroutineElement get(CoroutineKey key) {
        return getKey() == key ? this : null;
    }

    @Override
    default CoroutineContext plus(CoroutineContext context) {
        return CombinedContext.combine(this, context);
    }

    /**
     * Kotlin's Element lacks this member and offers fold instead.
     */
    @Override
    default List<CoroutineElement> elements() {
        return Collections.singletonList(this);
    }
}
