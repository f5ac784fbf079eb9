/* Stand-in for DataStore's Preferences.Key: a named key. */
package preferences;

/**
 * Equality is identity here, unlike DataStore's Preferences.Key, which compares keys by name.
 */
public final class PreferenceKey {
    public String name;
}
