/* Stand-in for a consent SDK internal component built around the Application. */
package consent;

import android.app.Application;

public class ApplicationComponent {
    public final Application application;

    public ApplicationComponent(Application application) {
        this.application = application;
    }
}
