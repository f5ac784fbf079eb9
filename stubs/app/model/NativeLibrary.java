/* Stand-in for Crashlytics' BuildIdInfo: a native library's arch, name and build id. */
package app.model;

public class NativeLibrary {
    public final String arch;
    public final String libraryName;
    public final String buildId;

    public NativeLibrary(String arch, String libraryName, String buildId) {
        this.arch = arch;
        this.libraryName = libraryName;
        this.buildId = buildId;
    }
}
