/* Stand-in for a minified AndroidX fonts-provider client interface (core's FontsContractCompat
   provider client): close() releases the client, g(..) queries the provider. */
package androidx.appcompat.widget;

import android.database.Cursor;
import android.net.Uri;

public interface z1_2 {
    void close();

    Cursor g(Uri uri, String[] projection, String[] selectionArgs);
}
