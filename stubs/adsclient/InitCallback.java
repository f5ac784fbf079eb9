/* Stand-in for the ads SDK's initialization-status callback. */
package adsclient;

public class InitCallback {
    public final MobileAdsManager manager;

    public InitCallback(MobileAdsManager manager) {
        this.manager = manager;
    }
}
