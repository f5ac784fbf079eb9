/* Stand-in for Play Billing's QueryProductDetailsParams.Product.Builder. */
package playbilling;

public class ProductBuilder {
    public String productType;
    public String productId;
}
