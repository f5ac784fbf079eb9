/* Stand-in for the rate-app helper's review-flow completion lambda: logs how long the flow took. */
package persistence;

import android.util.Log;

import androidx.emoji2.text.PlayCoreTask;

import java.util.Date;

import kotlin.jvm.internal.Ref;
import tasks.CompletionListener;

public class MultiCallback implements CompletionListener {
    private final Ref.BooleanRef done;
    private final long startMillis;

    public MultiCallback(Ref.BooleanRef done, long startMillis, int kind) {
        this.done = done;
        this.startMillis = startMillis;
    }

    @Override
    public void onComplete(PlayCoreTask task) {
        Log.d("RateApp", "Review flow completed: " + done.element + " after " + (new Date().getTime() - startMillis) + " ms");
    }
}
