/*
 * Stand-in for one minified name with two roles: the consent SDK's form presenter
 * (C: provider of the form loading step) and Firebase's ComponentContainer (b(Class)).
 */
package androidx.appcompat.widget;

import java.util.HashMap;
import java.util.Map;

import platform.ConsentForm;
import platform.PlatformComponent;
import platform.ProviderCache;
import q4.h_2;

public class g4_2 {
    public ProviderCache C;
    public final Map<Class<?>, Object> components = new HashMap<>();

    public g4_2() {
    }

    public g4_2(PlatformComponent component, ConsentForm form) {
        this.C = new ProviderCache(new h_2(component, form));
    }

    /** The registered instance of the type, or null. */
    public Object b(Class<?> type) {
        return components.get(type);
    }
}
