/* Stand-in for Dynamite's VersionPolicy.IVersions: local and remote module versions. */
package l4;

import android.content.Context;

public interface ModuleVersions {
    int getLocalVersion(Context context, String moduleId);

    int getRemoteVersion(Context context, String moduleId, boolean flag);
}
