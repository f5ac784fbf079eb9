/*
 * Stand-in for kotlinx.coroutines.Dispatchers: the IO and Default dispatchers, context elements
 * under the interceptor key pf.INTERCEPTOR_KEY. The stand-in runs no background work.
 */
package jobs;

import com.google.android.gms.internal.ads.pf;

import coroutines.CoroutineContext;
import coroutines.CoroutineElement;
import coroutines.CoroutineKey;

public final class DispatcherDefaults {
    public static final CoroutineContext backgroundContext = new Dispatcher("Dispatchers.IO");
    public static final CoroutineElement defaultDispatcher = new Dispatcher("Dispatchers.Default");

    private DispatcherDefaults() {
    }

    static final class Dispatcher implements CoroutineElement {
        private final String name;

        Dispatcher(String name) {
            this.name = name;
        }

        @Override
        public CoroutineKey getKey() {
            return pf.INTERCEPTOR_KEY;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
