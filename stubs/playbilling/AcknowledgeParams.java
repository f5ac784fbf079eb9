/* Stand-in for Play Billing's AcknowledgePurchaseParams: the token of the purchase to acknowledge. */
package playbilling;

public class AcknowledgeParams {
    public String purchaseToken;

    /**
     * The argument is ignored here, so purchaseToken stays null until set, unlike Play Billing,
     * where the params take their token from the builder.
     */
    public AcknowledgeParams(Object unused) {
    }
}
