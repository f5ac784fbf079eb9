/* Stand-in for Play Core's review-info request (kind 3): completes with a ReviewDetails. */
package x5;

import android.app.PendingIntent;
import android.content.Intent;

import b6.ReviewService;
import review.ReviewDetails;
import tasks.TaskCompletion;

public class ReviewInfoRequest implements Runnable {
    private final ReviewService service;
    private final TaskCompletion completion;

    public ReviewInfoRequest(ReviewService service, TaskCompletion completion, TaskCompletion failure, int kind) {
        this.service = service;
        this.completion = completion;
    }

    @Override
    public void run() {
        Intent confirmation = new Intent("com.google.android.play.core.review.CONFIRM");
        confirmation.setPackage(service.packageName);
        PendingIntent pendingIntent = PendingIntent.getActivity(service.context, 0, confirmation, PendingIntent.FLAG_IMMUTABLE);
        // Always succeeds with no service call, though the real Play Core request can fail; this
        // stub drops the failure completion.
        completion.setResult(new ReviewDetails(pendingIntent));
    }
}
