/* Stand-in for DataStore's DataMigrationInitializer: the migrations to run before first read. */
package storage;

import java.util.List;

public final class MigrationList {
    public final List migrations;
    public final Object continuation;

    public MigrationList(List migrations, Object continuation) {
        this.migrations = migrations;
        this.continuation = continuation;
    }
}
