/* Stand-in for Crashlytics' JSON object decoder interface (one model per adapter). */
package app.billing2;

import android.util.JsonReader;

import java.io.IOException;

public interface JsonReaderAdapter {
    Object parseJson(JsonReader reader) throws IOException;
}
