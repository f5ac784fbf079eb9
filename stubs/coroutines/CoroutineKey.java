/* Stand-in for kotlin.coroutines.CoroutineContext.Key: an identity key of a context element. */
package coroutines;

public class CoroutineKey {
    private final String name;

    public CoroutineKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
