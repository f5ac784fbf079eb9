/* Stand-in for an AndroidX fonts-provider client interface (core's FontsContractCompat provider
   client): close() releases the client, query(..) queries the provider. */
package androidx.appcompat.widget;

import android.database.Cursor;
import android.net.Uri;

public interface FontProviderClient {
    void close();

    Cursor query(Uri uri, String[] projection, String[] selectionArgs);
}
