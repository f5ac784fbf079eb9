/*
 * Stand-in for the base class of the app maker's helper library: a tag and analytics logging
 * through the shared logger that App sets at start.
 */
package controllers;

import android.os.Bundle;

import analytics.AnalyticsLogger;

public abstract class BaseController {
    public static AnalyticsLogger analytics;
    public static Object provider;

    protected BaseController(int kind) {
    }

    public String logTag() {
        return getClass().getSimpleName();
    }

    public String getPlanName() {
        return null;
    }

    public void logEvent(String name, Bundle params) {
        if (analytics != null) {
            analytics.logEvent(name, params);
        }
    }
}
