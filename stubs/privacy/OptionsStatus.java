/* Stand-in for the consent SDK's privacy-options requirement status. */
package privacy;

/**
 * There is no UNKNOWN constant here, unlike the consent SDK's status, which has one.
 */
public enum OptionsStatus {
    REQUIRED, NOT_REQUIRED
}
