/* Stand-in for Play Core's main-thread task executor: runs listeners on the main looper (the consent stand-ins use it too). */
package control;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class CallbackExecutor implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
