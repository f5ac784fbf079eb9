/* Stand-in for Play Core's ReviewManager: its review service and main-thread handler. */
package reviewclient;

import android.os.Handler;
import android.os.Looper;

import b6.ReviewService;

public class ReviewClient {
    public final Object service;
    public final Object handler = new Handler(Looper.getMainLooper());

    public ReviewClient(ReviewService service) {
        this.service = service;
    }
}
