/* Stand-in for the ads SDK's remote MobileAds service: it keeps what it is given, nothing is sent. */
package adsclient;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.hp;

public class MobileAdsService {
    public InitCallback callback;
    public hp adapterListener;
    public RequestConfigAction requestConfiguration;

    public void setCallback(InitCallback callback) throws RemoteException {
        this.callback = callback;
    }

    public void setAdapterListener(hp listener) throws RemoteException {
        this.adapterListener = listener;
    }

    public void setRequestConfiguration(RequestConfigAction action) throws RemoteException {
        this.requestConfiguration = action;
    }
}
