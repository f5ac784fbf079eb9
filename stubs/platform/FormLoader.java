/*
 * Stand-in for the consent SDK's form loader: holds the loaded form (none until an info update
 * finds one available) and the provider of form requests.
 */
package platform;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import q4.ConsentFormRequest;
import tasks.ExecutorHolder;

public class FormLoader {
    public final PlatformComponent component;
    public final AtomicReference<ConsentForm> currentForm = new AtomicReference<>();
    /** Provider of the form request (q4.ConsentFormRequest). */
    public final ProviderCache requestProvider;
    public final Executor executor = ExecutorHolder.mainThread;

    FormLoader(PlatformComponent component) {
        this.component = component;
        this.requestProvider = new ProviderCache(new ConsentFormRequest(component));
    }

    /** Holds a form when the consent info says one is available, none otherwise. */
    public void load() {
        ConsentInfo info = component.consentInfo;
        if (!info.isConsentFormAvailable()) {
            currentForm.set(null);
        } else if (currentForm.get() == null) {
            currentForm.set(new ConsentForm(info));
        }
    }
}
