/* Stand-in for kotlinx's LazyStandaloneCoroutine: created not active, holding its block. */
package jobs;

import coroutines.CoroutineContext;

import startup.ScopeBinding;

public final class LazyJob extends PlainJob {
    public final ScopeBinding block;

    public LazyJob(CoroutineContext parentContext, ScopeBinding block) {
        super(parentContext, false);
        this.block = block;
    }
}
