/*
 * Stand-in for Firebase's Component descriptor: its name, interfaces, dependencies, instantiation,
 * type, factory and published events.
 */
package components;

import java.util.Set;

public final class ComponentInfo {
    public final String name;
    public final Set providedInterfaces;
    public final Set dependencies;
    public final int instantiation;
    public final int type;
    public final Component factory;
    public final Set publishedEvents;

    public ComponentInfo(String name, Set providedInterfaces, Set dependencies, int instantiation,
                         int type, Component factory, Set publishedEvents) {
        this.name = name;
        // Sets are kept as passed; Firebase's Component wraps each in an unmodifiable set.
        this.providedInterfaces = providedInterfaces;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.publishedEvents = publishedEvents;
    }
}
