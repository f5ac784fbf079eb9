/* Stand-in for API 33 helpers: application-info flags (GET_META_DATA) and a typed Bundle read of a ComponentName. */
package androidx.activity;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class Api33Compat {
    private Api33Compat() {
    }

    public static PackageManager.ApplicationInfoFlags applicationInfoFlags() {
        return PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA);
    }

    public static Object getParcelable(Bundle bundle, String key) {
        return bundle.getParcelable(key, ComponentName.class);
    }
}
