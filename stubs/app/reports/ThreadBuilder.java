/* Stand-in for Crashlytics' Thread builder. */
package app.reports;

import java.util.Arrays;
import java.util.List;

public class ThreadBuilder {
    public int importance;
    public List frames;
    public String name;

    /**
     * Here build() returns a list without checks, unlike Crashlytics, which throws on unset
     * required properties.
     */
    public Object build() {
        return Arrays.asList(name, importance, frames);
    }
}
