/* Stand-in for a Play Core helper: enables or disables a component of the app. */
package q4;

import android.content.ComponentName;
import android.content.pm.PackageManager;

public final class ComponentSettings {
    private ComponentSettings() {
    }

    public static void setEnabledSetting(PackageManager packageManager, ComponentName component, int state) {
        packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
    }
}
