/*
 * Stand-in for androidx AppCompatDelegate's default night mode: -1 follows the system, 1 is light,
 * 2 is dark. The mode is written into the application's resources (uiMode night bits), and
 * AppCompatActivity applies it to each activity; a change recreates the running ones.
 */
package theme;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;

public class ThemeHelper {
    public static final int MODE_NIGHT_FOLLOW_SYSTEM = -1;
    public static final int MODE_NIGHT_NO = 1;
    public static final int MODE_NIGHT_YES = 2;

    private static int defaultNightMode = MODE_NIGHT_FOLLOW_SYSTEM;

    /**
     * Any int is taken here, and values other than 1 and 2 follow the system, unlike
     * AppCompatDelegate, which ignores a mode it does not know and also accepts
     * MODE_NIGHT_AUTO_BATTERY.
     */
    public static void setDefaultNightMode(int mode) {
        boolean changed = mode != defaultNightMode;
        defaultNightMode = mode;
        Application application = currentApplication();
        if (application != null) {
            Resources resources = application.getResources();
            Configuration config = new Configuration(resources.getConfiguration());
            int nightBits = nightBits(mode);
            if (nightBits == Configuration.UI_MODE_NIGHT_UNDEFINED) {
                nightBits = Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            }
            config.uiMode = (config.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | nightBits;
            resources.updateConfiguration(config, resources.getDisplayMetrics());
            if (changed) {
                AppCompatActivity.recreateRunning(application);
            }
        }
    }

    public static int getDefaultNightMode() {
        return defaultNightMode;
    }

    /** The Configuration night bits of a mode; UI_MODE_NIGHT_UNDEFINED when it follows the system. */
    public static int nightBits(int mode) {
        if (mode == MODE_NIGHT_NO) {
            return Configuration.UI_MODE_NIGHT_NO;
        }
        if (mode == MODE_NIGHT_YES) {
            return Configuration.UI_MODE_NIGHT_YES;
        }
        return Configuration.UI_MODE_NIGHT_UNDEFINED;
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
