/*
 * Stand-in for the suspend lambda App launches at start (a coroutine body with its context,
 * result consumer and completion). The stand-in job never runs its body.
 */
package startup;

import android.content.Context;

import functions.Continuation;

public final class ScopeBinding {
    public final Context context;
    public final Continuation consumer;
    public final Object completion;

    public ScopeBinding(Context context, Continuation consumer, Object completion) {
        this.context = context;
        this.consumer = consumer;
        this.completion = completion;
    }
}
