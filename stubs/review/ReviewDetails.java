/* Stand-in for Play Core's ReviewInfo: the pending intent of the review dialog. */
package review;

import android.app.PendingIntent;

public class ReviewDetails {
    public final PendingIntent pendingIntent;

    public ReviewDetails(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }
}
