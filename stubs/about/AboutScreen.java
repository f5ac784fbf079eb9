/* Stand-in for the app maker's helper library's About-screen entry: the configuration the
   About activity shows, and the analytics logger of the screen. */
package about;

import aboutconfig.AboutConfig;
import analytics.AnalyticsLogger;

public class AboutScreen {
    public static AboutConfig config;
    public static AnalyticsLogger logger = AnalyticsLogger.getInstance();
}
