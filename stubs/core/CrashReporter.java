/* Stand-in for FirebaseCrashlytics: the holder of its core. */
package core;

public class CrashReporter {
    public CrashCore core;
}
