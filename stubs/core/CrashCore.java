/* Stand-in for CrashlyticsCore: its start time and its controller. */
package core;

public class CrashCore {
    public final long startTime;
    public final CrashController controller;

    public CrashCore(long startTime, CrashController controller) {
        this.startTime = startTime;
        this.controller = controller;
    }
}
