/* Stand-in for the consent SDK's provider: hands out the instance it holds. */
package platform;

public class ProviderCache {
    private final Object value;

    public ProviderCache(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
