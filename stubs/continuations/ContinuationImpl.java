/* Stand-in for Kotlin's ContinuationImpl: the state object of a suspended call. */
package continuations;

import coroutines.Continuation;

public abstract class ContinuationImpl implements Continuation {
    public final Continuation completion;

    public ContinuationImpl(Continuation completion) {
        this.completion = completion;
    }

    /**
     * Kotlin's ContinuationImpl also has resumeWith, which runs invokeSuspend and hands its result
     * to completion; this stub has no such loop.
     */
    public abstract Object invokeSuspend(Object result);
}
