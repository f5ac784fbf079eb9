/* Stand-in for Crashlytics' deferred-component callback: the reporter became available. */
package registration;

import core.CrashReporter;

public interface ReporterListener {
    void onAvailable(CrashReporter reporter);
}
