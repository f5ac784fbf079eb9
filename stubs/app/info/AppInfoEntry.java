/* Stand-in for Firebase's LibraryVersion: a library (or device) name and its version value. */
package app.info;

public final class AppInfoEntry {
    public final String libraryName;
    public final String version;

    public AppInfoEntry(String libraryName, String version) {
        this.libraryName = libraryName;
        this.version = version;
    }
}
