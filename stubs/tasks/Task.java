/* Stand-in for Play services' Task: built complete with its result (Tasks.forResult). */
package tasks;

public class Task {
    private final Object result;

    public Task(Object result) {
        this.result = result;
    }

    public Object getResult() {
        return result;
    }
}
