/* Stand-in for Crashlytics' BuildIdInfo: a native library's arch, name and build id (nothing reads them here). */
package app.model;

public class NativeLibrary {
    /**
     * Drops its arguments, unlike Crashlytics' BuildIdInfo, which keeps them for its getters.
     */
    public NativeLibrary(String arch, String libraryName, String buildId) {
    }
}
