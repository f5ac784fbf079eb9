/*
 * Stand-in for the analytics facade over Firebase Analytics: each call goes to the
 * FirebaseAnalytics stand-in of the application context, which sends nothing.
 */
package analytics;

import android.app.Application;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import controllers.BaseController;

public class AnalyticsLogger extends BaseController {
    private static final AnalyticsLogger INSTANCE = new AnalyticsLogger(0);

    public AnalyticsLogger(int kind) {
        super(kind);
    }

    public static AnalyticsLogger getInstance() {
        return INSTANCE;
    }

    /** The index check of Kotlin's list helpers. */
    public static void checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    private static FirebaseAnalytics firebase() {
        return FirebaseAnalytics.getInstance((Application) null);
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        firebase().setAnalyticsCollectionEnabled(enabled);
    }

    @Override
    public void logEvent(String name, Bundle params) {
        firebase().logEvent(name, params);
    }
}
