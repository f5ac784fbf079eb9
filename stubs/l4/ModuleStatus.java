/* Stand-in for Dynamite's SelectionResult: versions found and the choice (-1 local, 1 remote, 0 none). */
package l4;

public final class ModuleStatus {
    public int localVersion;
    public int remoteVersion;
    public int selection;

    public ModuleStatus() {
    }
}
