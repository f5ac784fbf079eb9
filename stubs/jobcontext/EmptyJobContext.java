/* Stand-in for kotlin.coroutines.EmptyCoroutineContext: the context with no element. */
package jobcontext;

import java.util.Collections;
import java.util.List;

import coroutines.CoroutineContext;
import coroutines.CoroutineElement;
import coroutines.CoroutineKey;

public final class EmptyJobContext implements CoroutineContext {
    public static final EmptyJobContext INSTANCE = new EmptyJobContext();

    private EmptyJobContext() {
    }

    @Override
    public CoroutineElement get(CoroutineKey key) {
        return null;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return context;
    }

    @Override
    public List<CoroutineElement> elements() {
        return Collections.emptyList();
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
