/* Stand-in for Crashlytics' CrashlyticsReport: its fields and the charset of its text form. */
package app.model;

import java.nio.charset.Charset;
import java.util.Map;

public class Report {
    public static final Charset CHARSET = Charset.forName("UTF-8");
    public final Map<String, Object> fields;

    public Report(Map<String, Object> fields) {
        this.fields = fields;
    }
}
