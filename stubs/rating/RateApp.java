/*
 * Stand-in for the rate-app helper of the app maker's library: its settings (written by App), the
 * once-per-process review check (reviewFlowChecked, resumeCounter vs showAtEvent) and analytics.
 */
package rating;

import controllers.BaseController;

public final class RateApp extends BaseController {
    public static boolean initialized;
    public static boolean reviewFlowChecked;
    public static int minInstallElapsedDays;
    public static int minInstallLaunchTimes;
    public static int minRemindElapsedDays;
    public static int minRemindLaunchTimes;
    public static int showAtEvent;
    public static int resumeCounter;

    private RateApp() {
        super(0);
    }

    /** Throws when value is below min. */
    public static void checkAtLeast(int value, int min) {
        if (value < min) {
            throw new IllegalArgumentException("The value " + value + " must be at least " + min);
        }
    }
}
