/* Stand-in for kotlinx.coroutines' SafeCollector: the context the flow is collected in. */
package flows;

import coroutines.CoroutineContext;

public class ScopeHolder {
    public CoroutineContext collectContext;
}
