/*
 * Stand-in for the suspend lambda App launches at start (a coroutine body with its context,
 * result consumer and completion). The stand-in job never runs its body.
 */
package startup;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class ScopeBinding {
    public final Context context;
    public final Function1 consumer;
    public final Object completion;

    public ScopeBinding(Context context, Function1 consumer, Object completion) {
        this.context = context;
        this.consumer = consumer;
        this.completion = completion;
    }
}
