/* Stand-in for datatransport's SQLite event store: the database, a guard, and the IN-clause helper. */
package persistence;

import android.database.sqlite.SQLiteDatabase;

import java.util.Iterator;

import sync.GuardedWork;

public class EventStore {
    private SQLiteDatabase database;

    public static String toInClause(Iterable ids) {
        StringBuilder builder = new StringBuilder("(");
        Iterator it = ids.iterator();
        while (it.hasNext()) {
            builder.append(it.next());
            if (it.hasNext()) {
                builder.append(',');
            }
        }
        return builder.append(')').toString();
    }

    /**
     * Always null here, because nothing sets database; the library's store opens its SQLite
     * database.
     */
    public SQLiteDatabase getDatabase() {
        return database;
    }

    public synchronized Object runCritical(GuardedWork work) {
        return work.run();
    }
}
