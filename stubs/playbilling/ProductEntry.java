/* Stand-in for Play Billing's QueryProductDetailsParams.Product. */
package playbilling;

public class ProductEntry {
    public final String productType;
    public final String productId;

    /**
     * A null id or type is accepted here, unlike Play Billing, whose product builder throws for
     * either.
     */
    public ProductEntry(ProductBuilder builder) {
        this.productType = builder.productType;
        this.productId = builder.productId;
    }
}
