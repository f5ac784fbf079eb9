/* Stand-in for Play Billing's QueryProductDetailsParams, built from its builder (whose target is the product list). */
package playbilling;

import java.util.List;

import app.util.MultiplexHandler;

public class ProductDetailsQuery {
    private final List products;

    public ProductDetailsQuery(MultiplexHandler builder) {
        // No check that the list is non-empty here, unlike Play Billing, whose builder rejects an
        // empty product list.
        this.products = (List) builder.target;
    }

    public List products() {
        return products;
    }
}
