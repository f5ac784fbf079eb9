/* Stand-in for Play Core's review-info request (minified, kind 3): completes with a ReviewDetails. */
package x5;

import android.app.PendingIntent;
import android.content.Intent;

import b6.d_2;
import review.ReviewDetails;
import tasks.TaskCompletion;

public class e_2 implements Runnable {
    private final d_2 service;
    private final TaskCompletion completion;

    public e_2(d_2 service, TaskCompletion completion, TaskCompletion failure, int kind) {
        this.service = service;
        this.completion = completion;
    }

    @Override
    public void run() {
        Intent confirmation = new Intent("com.google.android.play.core.review.CONFIRM");
        confirmation.setPackage(service.b);
        PendingIntent pendingIntent = PendingIntent.getActivity(service.context, 0, confirmation, PendingIntent.FLAG_IMMUTABLE);
        completion.setResult(new ReviewDetails(pendingIntent));
    }
}
