/* Stand-in for a Play Core review-flow listener lambda: kind 10 logs a failed review flow. */
package listeners;

import android.util.Log;

import androidx.emoji2.text.u_2;

import tasks.CompletionListener;

public class SimpleListener implements CompletionListener {
    private final int kind;

    public SimpleListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(u_2 task) {
        if (kind == 10 && !task.h()) {
            Log.w("RateApp", "Review flow failed", task.e());
        }
    }
}
