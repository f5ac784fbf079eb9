/* Stand-in holding the key of kotlinx's CoroutineExceptionHandler elements. */
package flow;

import coroutines.CoroutineKey;

public final class BillingFlowState {
    public static final CoroutineKey KEY = new CoroutineKey("CoroutineExceptionHandler");

    private BillingFlowState() {
    }
}
