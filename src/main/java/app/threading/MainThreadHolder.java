package app.threading;

import android.os.Looper;

import analytics.AnalyticsLogger;

/**
 * Created once when the class loads and shared process-wide; the looper is used only for
 * construction.
 */
public final class MainThreadHolder {
    public static final MainThreadHolder instance;
    public final AnalyticsLogger delegate;

    static {
        AnalyticsLogger analyticsLogger = new AnalyticsLogger(0);
        Looper mainLooper = Looper.getMainLooper();
        instance = new MainThreadHolder(analyticsLogger, mainLooper);
    }

    // The looper is accepted but not stored.
    public MainThreadHolder(AnalyticsLogger analyticsLogger, Looper looper) {
        this.delegate = analyticsLogger;
    }
}
