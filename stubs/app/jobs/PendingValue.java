/* Stand-in for kotlinx.coroutines.Deferred's completed value (getCompleted). */
package app.jobs;

public interface PendingValue {
    Object result();
}
