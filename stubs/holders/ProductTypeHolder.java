/* Stand-in for the version extractor AppInfoProvider reads: type 20 target SDK, 21 min SDK, 22 device type, else installer. */
package holders;

import app.info.ValueExtractor;

public final class ProductTypeHolder implements ValueExtractor {
    public int type;
}
