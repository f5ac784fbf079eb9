/* Stand-in for kotlinx's StandaloneCoroutine (what launch returns). */
package jobs;

import coroutines.CoroutineContext;

public class PlainJob extends ScopedJob {
    public PlainJob(CoroutineContext parentContext, boolean active) {
        super(parentContext, true, active);
    }
}
