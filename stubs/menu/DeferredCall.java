/* Stand-in for a Firebase measurement deferred event call: a Runnable holding the logging call
   to run later. Nothing is sent; running it logs the event. */
package menu;

import android.os.Bundle;
import android.util.Log;

public class DeferredCall implements Runnable {
    private final Object owner;
    private final String eventName;
    private final String param;
    private final Bundle value;
    private final int kind;

    public DeferredCall(Object owner, String eventName, String param, Bundle value, int kind) {
        this.owner = owner;
        this.eventName = eventName;
        this.param = param;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.d("DeferredCall", kind + " " + eventName + " " + param + " " + value);
    }
}
