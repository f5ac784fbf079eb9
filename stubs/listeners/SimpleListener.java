/* Stand-in for a Play Core review-flow listener lambda (kind 10 logs a failed flow; no flow fails here, so it does nothing). */
package listeners;

import androidx.emoji2.text.PlayCoreTask;

import tasks.CompletionListener;

public class SimpleListener implements CompletionListener {
    public SimpleListener(int kind) {
    }

    @Override
    public void onComplete(PlayCoreTask task) {
    }
}
