/*
 * Stand-in for one minified name with two roles: the consent SDK's form presenter
 * (C: provider of the form loading step) and Firebase's ComponentContainer (b(Class); no
 * components are registered here, so it finds none).
 */
package androidx.appcompat.widget;

import platform.ConsentForm;
import platform.PlatformComponent;
import platform.ProviderCache;
import q4.FormLoadingStep;

public class g4_2 {
    public final ProviderCache C;

    public g4_2(PlatformComponent component, ConsentForm form) {
        this.C = new ProviderCache(new FormLoadingStep(component, form));
    }

    public Object b(Class<?> type) {
        return null;
    }
}
