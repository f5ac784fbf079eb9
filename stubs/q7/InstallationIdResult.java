/* Stand-in for Firebase Sessions' InstallationId: the installation id and its auth token. */
package q7;

public final class InstallationIdResult {
    public final String fid;
    public final String authToken;

    public InstallationIdResult(String fid, String authToken) {
        this.fid = fid;
        this.authToken = authToken;
    }
}
