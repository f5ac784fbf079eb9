/* Stand-in for androidx FragmentManager: only the host activity that dialogs are shown in. */
package androidx.fragment.app;

import android.app.Activity;

public class FragmentManager {
    private final Activity host;

    public FragmentManager(Activity host) {
        this.host = host;
    }

    public Activity getHost() {
        return host;
    }
}
