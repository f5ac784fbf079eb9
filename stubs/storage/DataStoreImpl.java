/* Stand-in for DataStore's SingleProcessDataStore: its file producer, init tasks, corruption handler and scope. */
package storage;

import java.util.List;

import app.jobs.CoroutineScope;

/**
 * Holds its arguments only, unlike SingleProcessDataStore, which reads and writes data.
 */
public final class DataStoreImpl {
    public final CorruptionHandler produceFile;
    public final List initTasks;
    public final PurchasesListener corruptionHandler;
    public final CoroutineScope scope;

    public DataStoreImpl(CorruptionHandler produceFile, List initTasks,
                         PurchasesListener corruptionHandler, CoroutineScope scope) {
        this.produceFile = produceFile;
        this.initTasks = initTasks;
        this.corruptionHandler = corruptionHandler;
        this.scope = scope;
    }
}
