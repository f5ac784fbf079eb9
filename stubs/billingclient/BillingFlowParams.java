/* Stand-in for Play Billing's BillingFlowParams: the purchase-flow request the app fills in. */
package billingclient;

public class BillingFlowParams {
    public boolean hasPackageName;
    public boolean offerPersonalized;
    public String obfuscatedAccountId;
    public String obfuscatedProfileId;
    public Object subscriptionUpdateParams;
    public Object skuDetailsList;
    public Object productDetailsParamsList;

    public BillingFlowParams(int unused) {
    }
}
