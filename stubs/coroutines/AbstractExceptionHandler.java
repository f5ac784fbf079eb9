/* Stand-in for kotlin.coroutines.AbstractCoroutineContextElement: an element with a fixed key. */
package coroutines;

public abstract class AbstractExceptionHandler implements CoroutineElement {
    private final CoroutineKey key;

    public AbstractExceptionHandler(CoroutineKey key) {
        this.key = key;
    }

    @Override
    public CoroutineKey getKey() {
        return key;
    }
}
