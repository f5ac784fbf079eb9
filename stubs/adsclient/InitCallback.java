/* Stand-in for the ads SDK's initialization-status callback. */
package adsclient;

public class InitCallback {
    public InitCallback(MobileAdsManager manager) {
    }
}
