/* Stand-in for DataStore's MutablePreferences (here the empty preferences a corruption handler returns). */
package preferences;

public final class CorruptionResult {
    public final boolean frozen;

    public CorruptionResult(boolean frozen) {
        this.frozen = frozen;
    }
}
