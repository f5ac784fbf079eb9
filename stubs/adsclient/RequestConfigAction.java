/* Stand-in for the ads SDK's request-configuration parcel. */
package adsclient;

public class RequestConfigAction {
    public RequestConfigAction(MobileAdsManager.RequestConfig config) {
    }
}
