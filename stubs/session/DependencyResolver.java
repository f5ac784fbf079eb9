/*
 * Stand-in for Firebase Sessions' FirebaseSessionsDependencies.getRegisteredSubscribers: the
 * subscribers by name. No session subscriber is registered in this app, so the map is empty.
 */
package session;

import java.util.Collections;

public class DependencyResolver {
    public Object resolve(ContinuationState state) {
        return Collections.emptyMap();
    }
}
