/* Stand-in for Firebase measurement's event dispatcher: events are logged, nothing is sent. */
package measurement;

import android.os.Bundle;
import android.util.Log;

public class EventDispatcher {
    public void logEventInternal(String origin, String name, Bundle params, boolean fromApp,
                                 boolean checkRules, long timestampMillis) {
        Log.d("EventDispatcher", origin + " " + name + " " + params + " @" + timestampMillis);
    }
}
