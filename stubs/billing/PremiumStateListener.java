/* Stand-in for the billing helper's premium-state listener: a marker the main activity implements. */
package billing;

public interface PremiumStateListener {
}
