/* Stand-in for kotlinx-android's HandlerContext: the Main dispatcher posting onto a Handler. */
package app.errors;

import android.os.Handler;

public class HandlerDispatcher {
    public final Handler handler;

    public HandlerDispatcher(Handler handler) {
        this.handler = handler;
    }
}
