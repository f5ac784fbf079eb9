/* Stand-in for Crashlytics' AnalyticsEventReceiver: told of each logged analytics event. */
package breadcrumb;

import android.os.Bundle;

public interface AnalyticsEventReceiver {
    void onEventLogged(String event, Bundle params);
}
