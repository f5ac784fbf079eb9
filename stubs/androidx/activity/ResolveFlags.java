/* Stand-in for an API 33 helper: resolve flags matching default activities only. */
package androidx.activity;

import android.content.pm.PackageManager;

public final class ResolveFlags {
    private ResolveFlags() {
    }

    public static PackageManager.ResolveInfoFlags matchDefaultOnly() {
        return PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY);
    }
}
