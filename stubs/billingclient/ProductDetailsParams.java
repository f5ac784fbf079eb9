/* Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams, built from its builder (w4_2). */
package billingclient;

import com.google.android.gms.internal.measurement.w4_2;

public class ProductDetailsParams {
    public final ProductDetails productDetails;
    public final String offerToken;

    public ProductDetailsParams(w4_2 builder) {
        // No check here; Play Billing's builder requires productDetails to be set.
        this.productDetails = (ProductDetails) builder.z;
        this.offerToken = (String) builder.A;
    }
}
