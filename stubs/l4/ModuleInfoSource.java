/* Stand-in for Dynamite's version lookups. No dynamite module is installed here, so both are 0. */
package l4;

import android.content.Context;

public final class ModuleInfoSource {
    private ModuleInfoSource() {
    }

    public static int getLocalVersion(Context context, String moduleId) {
        return 0;
    }

    public static int getRemoteVersion(Context context, String moduleId, boolean flag) {
        return 0;
    }
}
