/* Stand-in for the ads SDK's background initialization task. */
package adsclient;

import android.content.Context;

public class InitTask implements Runnable {
    private final MobileAdsManager manager;
    private final Context context;

    public InitTask(MobileAdsManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initialize(context);
    }
}
