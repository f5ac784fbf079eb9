/* Stand-in for Crashlytics' SettingsJsonTransform: parses the settings JSON; the first argument is the clock. */
package z6;

import org.json.JSONException;
import org.json.JSONObject;

import app.session.SessionComponents;

public interface SettingsJsonParser {
    AppSettings parseSettings(SessionComponents clock, JSONObject json) throws JSONException;
}
