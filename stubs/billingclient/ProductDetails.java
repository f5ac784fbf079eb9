/* Stand-in for Play Billing's ProductDetails: a one-time product of the stand-in store. */
package billingclient;

import org.json.JSONObject;

public class ProductDetails {
    public final String productId;
    public final String productType;
    public final String skuDetailsToken = "";
    public final String serializedDocId = null;
    /**
     * Always empty, unlike Play Billing's ProductDetails, which is built from the store's product
     * JSON.
     */
    public final JSONObject json = new JSONObject();
    private final OneTimeOfferDetails offerDetails;

    public ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
        this.offerDetails = new OneTimeOfferDetails("offer-" + productId);
    }

    public OneTimeOfferDetails getOneTimeOfferDetails() {
        return offerDetails;
    }

    public static final class OneTimeOfferDetails {
        public final String offerToken;

        OneTimeOfferDetails(String offerToken) {
            this.offerToken = offerToken;
        }
    }
}
