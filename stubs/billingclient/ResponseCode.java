/* Stand-in for Play Billing's ready-made BillingResult constants. */
package billingclient;

public final class ResponseCode {
    public static final BillingResult OK = BillingResult.of(0, "");
    public static final BillingResult USER_CANCELED = BillingResult.of(1, "User canceled the purchase flow.");
    public static final BillingResult ITEM_NOT_OWNED = BillingResult.of(8, "Item is not owned by the user.");
    public static final BillingResult SERVICE_DISCONNECTED = BillingResult.of(-1, "Service connection is disconnected.");
    public static final BillingResult disconnected = SERVICE_DISCONNECTED;
    public static final BillingResult SERVICE_TIMEOUT = BillingResult.of(-3, "Timeout communicating with service.");
    public static final BillingResult SUBSCRIPTIONS_NOT_SUPPORTED = BillingResult.of(-2, "Client does not support subscriptions.");
    public static final BillingResult EXTRA_PARAMS_NOT_SUPPORTED = BillingResult.of(-2, "Client does not support extra params.");
    public static final BillingResult MULTI_ITEM_NOT_SUPPORTED = BillingResult.of(-2, "Client does not support multi-item purchases.");
    public static final BillingResult OFFER_TOKEN_NOT_SUPPORTED = BillingResult.of(-2, "Client does not support offer tokens.");
    public static final BillingResult PRODUCT_DETAILS_NOT_SUPPORTED = BillingResult.of(-2, "Client does not support ProductDetails.");
    public static final BillingResult productDetailsNotSupported = PRODUCT_DETAILS_NOT_SUPPORTED;
    public static final BillingResult featureNotSupported = BillingResult.of(-2, "Client does not support acknowledging purchases.");
    public static final BillingResult invalidPurchaseToken = BillingResult.of(5, "Invalid purchase token.");
    public static final BillingResult invalidProductType = BillingResult.of(5, "Invalid product type.");

    private ResponseCode() {
    }
}
