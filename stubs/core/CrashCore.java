/* Stand-in for CrashlyticsCore: its start time and its controller. */
package core;

public class CrashCore {
    public long startTime;
    public CrashController controller;
}
