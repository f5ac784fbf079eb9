/* Stand-in for DataStore's NoOpCorruptionHandler: rethrows the corruption exception. */
package listeners;

import storage.PurchasesListener;
import storage.QueryParams;

public final class NoOpListener implements PurchasesListener {
    public NoOpListener() {
    }

    @Override
    public Object onResponse(QueryParams exception) throws QueryParams {
        throw exception;
    }
}
