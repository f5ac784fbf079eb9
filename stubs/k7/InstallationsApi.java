/*
 * Stand-in for FirebaseInstallationsApi (also the kept name of k7.InstallationsSource, clusters
 * C19): tasks giving the auth token and the installation id.
 */
package k7;

import tasks.Task;

public interface InstallationsApi {
    Task getToken();

    Task getId();
}
