/* Stand-in for the ads SDK's MobileAds settings manager: there is no SDK to start, so initialization does nothing. */
package adsclient;

import android.content.Context;

public class MobileAdsManager {
    private static final MobileAdsManager INSTANCE = new MobileAdsManager();

    public final Object lock = new Object();
    public final Object monitor = new Object();
    public boolean initialized;
    public boolean initializing;
    public MobileAdsService service;
    public final RequestConfig requestConfig = new RequestConfig();

    public static MobileAdsManager getInstance() {
        return INSTANCE;
    }

    public void prepare(Context context) {
        if (service == null) {
            service = new MobileAdsService();
        }
    }

    public void initialize(Context context) {
    }

    /** Tag values of the request configuration; -1 means unset. */
    public static class RequestConfig {
        public int first = -1;
        public int second = -1;
    }
}
