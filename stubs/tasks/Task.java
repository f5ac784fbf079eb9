/*
 * Stand-in for Play services' Task: built complete with its result (Tasks.forResult); a subclass
 * may start incomplete.
 */
package tasks;

public class Task {
    private final Object result;
    private final boolean complete;

    protected Task() {
        this.result = null;
        this.complete = false;
    }

    public Task(Object result) {
        this.result = result;
        this.complete = true;
    }

    public boolean isComplete() {
        return complete;
    }

    public boolean isSuccessful() {
        return complete;
    }

    public Object getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        return result;
    }
}
