/* Stand-in for Play Core's review-flow result receiver: any result completes the flow task (result null). */
package review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import tasks.TaskCompletion;

public class ReviewResultReceiver extends ResultReceiver {
    private final TaskCompletion completion;

    public ReviewResultReceiver(Handler handler, TaskCompletion completion) {
        super(handler);
        this.completion = completion;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        completion.setResult(null);
    }
}
