package base;

import android.app.Application;

/**
 * Base application class of the app. App extends it; it adds nothing to Application.
 */
public class BaseApplication extends Application {
}
