/*
 * Stand-in for the consent SDK's (UMP) component graph: one per application, holding the consent
 * information and the form loader. Nothing here talks to a network.
 */
package platform;

import android.content.Context;

public class PlatformComponent {
    private static PlatformComponent instance;

    public final Context context;
    public final ConsentInfo consentInfo;
    public final FormLoader formLoader;
    public final ProviderCache consentInfoProvider;
    public final ProviderCache formLoaderProvider;

    private PlatformComponent(Context context) {
        this.context = context;
        this.consentInfo = new ConsentInfo(this);
        this.formLoader = new FormLoader(this);
        this.consentInfoProvider = new ProviderCache(consentInfo);
        this.formLoaderProvider = new ProviderCache(formLoader);
    }

    /** The component of the context's application; a new application gets a fresh component. */
    public static synchronized PlatformComponent from(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new PlatformComponent(app);
        }
        return instance;
    }
}
