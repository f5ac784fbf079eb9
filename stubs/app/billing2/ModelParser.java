/*
 * Stand-in for Crashlytics' report JSON transform: reads objects into maps, lists through an
 * adapter, and encodes a report as JSON text.
 */
package app.billing2;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.model.Report;

public class ModelParser {
    public static final ModelParser encoder = new ModelParser();

    public static Object parseReport(JsonReader reader) throws IOException {
        return new Report(readObject(reader));
    }

    public static Object parseProcess(JsonReader reader) throws IOException {
        return readObject(reader);
    }

    public static Object parseSymbol(JsonReader reader) throws IOException {
        return readObject(reader);
    }

    public static List parseList(JsonReader reader, JsonReaderAdapter adapter) throws IOException {
        List list = new ArrayList();
        reader.beginArray();
        while (reader.hasNext()) {
            list.add(adapter.parseJson(reader));
        }
        reader.endArray();
        return list;
    }

    public String encode(Report report) {
        return new org.json.JSONObject(report.fields).toString();
    }

    private static Map<String, Object> readObject(JsonReader reader) throws IOException {
        Map<String, Object> map = new LinkedHashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            JsonToken token = reader.peek();
            if (token == JsonToken.STRING) {
                map.put(name, reader.nextString());
            } else if (token == JsonToken.NUMBER) {
                map.put(name, reader.nextLong());
            } else if (token == JsonToken.BOOLEAN) {
                map.put(name, reader.nextBoolean());
            } else if (token == JsonToken.BEGIN_OBJECT) {
                map.put(name, readObject(reader));
            } else {
                // Arrays and nulls are skipped, so list fields are lost in this stub, unlike
                // Crashlytics' transform, which decodes them into typed lists.
                reader.skipValue();
            }
        }
        reader.endObject();
        return map;
    }
}
