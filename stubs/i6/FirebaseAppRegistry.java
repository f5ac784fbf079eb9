/* Stand-in for FirebaseApp's component lookup: instances registered by class. None are registered here. */
package i6;

import java.util.concurrent.ConcurrentHashMap;

public final class FirebaseAppRegistry {
    private static final FirebaseAppRegistry INSTANCE = new FirebaseAppRegistry();
    private final ConcurrentHashMap<Class<?>, Object> instances = new ConcurrentHashMap<>();

    public static FirebaseAppRegistry getInstance() {
        return INSTANCE;
    }

    public Object get(Class<?> type) {
        return instances.get(type);
    }
}
