/* Stand-in for Play Core's TaskCompletionSource: owns a task and completes it. */
package tasks;

import androidx.emoji2.text.PlayCoreTask;

public class TaskCompletion {
    public final Object task = new PlayCoreTask();

    public void setResult(Object result) {
        ((PlayCoreTask) task).setResult(result);
    }
}
