/* Stand-in for Play Core's ReviewManager: its review service (z) and main-thread handler. */
package reviewclient;

import android.os.Handler;
import android.os.Looper;

import b6.d_2;

public class ReviewClient {
    public final Object z;
    public final Object handler = new Handler(Looper.getMainLooper());

    public ReviewClient(d_2 service) {
        this.z = service;
    }
}
