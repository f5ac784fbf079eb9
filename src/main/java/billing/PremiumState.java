/*
 * Lists the three premium states that PremiumController stores.
 */
package billing;

public enum PremiumState {
    NOT_PREMIUM,
    PENDING_TRANSACTION,
    PREMIUM
}
