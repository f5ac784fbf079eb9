/* Stand-in for a Firebase measurement deferred event call: a Runnable holding the logging call
   to run later. Nothing is sent; running it logs the event. */
package menu;

import android.os.Bundle;
import android.util.Log;

public class DeferredCall implements Runnable {
    private final String eventName;
    private final String param;
    private final Bundle value;

    public DeferredCall(Object owner, String eventName, String param, Bundle value, int kind) {
        this.eventName = eventName;
        this.param = param;
        this.value = value;
    }

    @Override
    public void run() {
        Log.d("DeferredCall", eventName + " " + param + " " + value);
    }
}
