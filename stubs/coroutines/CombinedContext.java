/* Stand-in for Kotlin's CombinedContext: several context elements, one per key. */
package coroutines;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jobcontext.EmptyJobContext;

public final class CombinedContext implements CoroutineContext {
    private final Map<CoroutineKey, CoroutineElement> byKey;

    private CombinedContext(Map<CoroutineKey, CoroutineElement> byKey) {
        this.byKey = byKey;
    }

    /** Merges two contexts; for a shared key the element of the second wins. */
    public static CoroutineContext combine(CoroutineContext first, CoroutineContext second) {
        Map<CoroutineKey, CoroutineElement> map = new LinkedHashMap<>();
        for (CoroutineElement element : first.elements()) {
            map.put(element.getKey(), element);
        }
        for (CoroutineElement element : second.elements()) {
            // Removing first moves a replaced key to the end; Kotlin's plus also keeps the
            // ContinuationInterceptor element last, which this merge does not.
            map.remove(element.getKey());
            map.put(element.getKey(), element);
        }
        if (map.isEmpty()) {
            return EmptyJobContext.INSTANCE;
        }
        if (map.size() == 1) {
            return map.values().iterator().next();
        }
        return new CombinedContext(map);
    }

    @Override
    public CoroutineElement get(CoroutineKey key) {
        return byKey.get(key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return combine(this, context);
    }

    @Override
    public List<CoroutineElement> elements() {
        return Collections.unmodifiableList(new ArrayList<>(byKey.values()));
    }

    @Override
    public String toString() {
        return byKey.values().toString();
    }
}
