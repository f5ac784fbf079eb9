/* Stand-in for Dynamite's VersionPolicy: picks the local or remote module. */
package l4;

import android.content.Context;

public interface ModuleSelector {
    ModuleStatus select(Context context, String moduleId, ModuleVersions versions);
}
