/* Stand-in for a consent SDK internal component made from the Application (it keeps nothing here). */
package consent;

import android.app.Application;

public class ApplicationComponent {
    public ApplicationComponent(Application application) {
    }
}
