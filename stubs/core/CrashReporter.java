/* Stand-in for FirebaseCrashlytics: the holder of its core. */
package core;

public class CrashReporter {
    public final CrashCore core;

    public CrashReporter(CrashCore core) {
        this.core = core;
    }
}
