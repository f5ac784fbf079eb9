/* Stand-in for an API 33 helper: resolve flags matching default activities only. */
package androidx.activity;

import android.content.pm.PackageManager;

public final class p_2 {
    private p_2() {
    }

    public static PackageManager.ResolveInfoFlags c() {
        return PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY);
    }
}
