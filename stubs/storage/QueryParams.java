/* Stand-in for DataStore's CorruptionException: the stored file could not be read. */
package storage;

import java.io.IOException;

public class QueryParams extends IOException {
}
