/*
 * Stand-in for FirebaseInstallationsApi: tasks giving the auth token and the installation id.
 */
package k7;

import tasks.Task;

public interface InstallationsApi {
    Task getToken();

    Task getId();
}
