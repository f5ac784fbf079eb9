/* Stand-in for Play Core's OnCompleteListener: hears a finished task. */
package tasks;

import androidx.emoji2.text.PlayCoreTask;

public interface CompletionListener {
    void onComplete(PlayCoreTask task);
}
