/* Stand-in for WorkManager's default WorkerFactory; nothing in the tree calls a member. */
package z5;

public class DefaultWorkerFactory {
    public DefaultWorkerFactory() {
    }
}
