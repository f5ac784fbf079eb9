/* Stand-in for DataStore's Preferences.Key: a named key. */
package preferences;

public final class PreferenceKey {
    public final String name;

    public PreferenceKey(String name) {
        this.name = name;
    }
}
