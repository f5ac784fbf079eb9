/* Stand-in for the ads SDK's request-configuration parcel. */
package adsclient;

public class RequestConfigAction {
    public final MobileAdsManager.RequestConfig config;

    public RequestConfigAction(MobileAdsManager.RequestConfig config) {
        this.config = config;
    }
}
