/* Stand-in for Play Core's TaskCompletionSource: owns a task (y is its minified name) and completes it. */
package tasks;

import androidx.emoji2.text.u_2;

public class TaskCompletion {
    public final Object task = new u_2();
    public final Object y = task;

    public void setResult(Object result) {
        ((u_2) task).setResult(result);
    }
}
