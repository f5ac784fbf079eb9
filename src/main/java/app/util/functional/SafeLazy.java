/*
 * Computes a value once, on the first getValue call, and caches it for all later calls across
 * threads.
 */
package app.util.functional;

import com.google.android.gms.internal.ads.pf;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class SafeLazy implements Serializable {
    public Function0 initializer;

    public volatile Object value;

    public final Object lock;

    /**
     * The fast path reads the volatile value without locking; pf.UNINITIALIZED_VALUE means not yet
     * computed.
     */
    public final Object getValue() {
        Object current = this.value;
        if (current != pf.UNINITIALIZED_VALUE) {
            return current;
        }

        synchronized (this.lock) {
            Object computed = this.value;
            // The second check under the lock stops two threads that both missed the fast path
            // from both running the initializer; if invoke throws, value and initializer stay as
            // they were and the next call retries.
            if (computed == pf.UNINITIALIZED_VALUE) {
                Function0 init = this.initializer;
                Intrinsics.checkNotNull(init);
                computed = init.invoke();
                this.value = computed;
                // Dropping the initializer after use releases whatever it captured.
                this.initializer = null;
            }
            return computed;
        }
    }

    @Override
    public final String toString() {
        // toString never forces computation; it only reports a value already set.
        return (this.value != pf.UNINITIALIZED_VALUE ? 1 : 0) != 0 ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    public SafeLazy(Function0 initializer) {
        this.initializer = initializer;
        this.value = pf.UNINITIALIZED_VALUE;
        this.lock = this;
    }
}
