/* Stand-in for the ads SDK's background initialization task. */
package adsclient;

import android.content.Context;

public class InitTask implements Runnable {
    private final MobileAdsManager manager;
    private final Context context;
    private final int kind;

    public InitTask(MobileAdsManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (manager.monitor) {
            manager.initialize(context);
        }
    }
}
