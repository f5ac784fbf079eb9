/* Stand-in for DataStore's MutablePreferences (here the empty preferences a corruption handler returns). */
package preferences;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CorruptionResult {
    public final Map<PreferenceKey, Object> values = new LinkedHashMap<>();
    public final boolean frozen;

    public CorruptionResult(boolean frozen) {
        this.frozen = frozen;
    }
}
