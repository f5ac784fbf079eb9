/* Stand-in for Play Core's OnCompleteListener: hears a finished task. */
package tasks;

import androidx.emoji2.text.u_2;

public interface CompletionListener {
    void onComplete(u_2 task);
}
