/* Stand-in for the ads SDK's remote MobileAds service: nothing is sent, so the calls do nothing. */
package adsclient;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.MediationAdapterListener;

public class MobileAdsService {
    public void setCallback(InitCallback callback) throws RemoteException {
    }

    public void setAdapterListener(MediationAdapterListener listener) throws RemoteException {
    }

    public void setRequestConfiguration(RequestConfigAction action) throws RemoteException {
    }
}
