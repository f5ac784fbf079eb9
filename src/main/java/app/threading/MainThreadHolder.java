/*
 * Holds one process-wide instance, created when the class is first loaded, whose only state is an
 * AnalyticsLogger built with argument 0.
 */
package app.threading;

import android.os.Looper;

import analytics.AnalyticsLogger;

public final class MainThreadHolder {
    public static final MainThreadHolder instance;
    public final AnalyticsLogger delegate;

    static {
        instance = new MainThreadHolder(new AnalyticsLogger(0), Looper.getMainLooper());
    }

    // The looper is accepted but not stored.
    public MainThreadHolder(AnalyticsLogger analyticsLogger, Looper looper) {
        this.delegate = analyticsLogger;
    }
}
