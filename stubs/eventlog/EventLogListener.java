/* Stand-in for Firebase measurement's event listener interface (origin, name, params). */
package eventlog;

import android.os.Bundle;

public interface EventLogListener {
    void logEvent(String eventName, String param, Bundle value);
}
