/* Stand-in for DataStore's PreferenceDataStore: the preferences store over its delegate. */
package preferences;

import storage.DataStoreImpl;

public final class DataStore {
    public final DataStoreImpl delegate;

    public DataStore(DataStoreImpl delegate) {
        this.delegate = delegate;
    }
}
