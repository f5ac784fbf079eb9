/*
 * Static screen helpers: setupToolbar styles the window and its framework action bar, and dpToPx
 * scales a dp value by the screen density.
 */
package ui;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * UI helpers of the main screen: the toolbar (title, logo and bar colours) and dp conversion.
 */
public final class BaseController {

    private BaseController() {
    }

    /**
     * Sets the activity title, and, when the window has an action bar, its logo and background.
     * The status and navigation bars take the given colour. Themes without an action bar only get
     * the title and the bar colours.
     */
    public static void setupToolbar(Activity activity, int titleRes, int logoRes, int color) {
        // The title is set first, even when there is no action bar.
        activity.setTitle(titleRes);
        // Only the framework action bar is checked here.
        ActionBar actionBar = activity.getActionBar();
        if (actionBar != null) {
            actionBar.setLogo(logoRes);
            actionBar.setDisplayUseLogoEnabled(true);
            // The same colour fills the action bar, the status bar and the navigation bar.
            actionBar.setBackgroundDrawable(new ColorDrawable(color));
        }
        Window window = activity.getWindow();
        if (window != null) {
            window.setStatusBarColor(color);
            window.setNavigationBarColor(color);
        }
    }

    /** Converts dp to pixels with the display density, e.g. 13.5 dp is 27 px at density 2.0. */
    public static float dpToPx(Context context, float dp) {
        // The result stays a float and is not rounded: 13.5 dp at density 1.5 gives 20.25.
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
