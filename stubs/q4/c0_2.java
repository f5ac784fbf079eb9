/* Stand-in for a minified Play Core helper: enables or disables a component of the app. */
package q4;

import android.content.ComponentName;
import android.content.pm.PackageManager;

public final class c0_2 {
    private c0_2() {
    }

    public static void d(PackageManager packageManager, ComponentName component, int state) {
        packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
    }
}
