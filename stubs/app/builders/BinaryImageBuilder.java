/* Stand-in for Crashlytics' BinaryImage builder. */
package app.builders;

import java.util.Arrays;

public class BinaryImageBuilder {
    public long size;
    public String name;
    public String uuid;
    public long baseAddress;

    public BinaryImageBuilder(int kind) {
    }

    /**
     * In this stub build() checks nothing and returns a plain list, unlike Crashlytics' builder,
     * which throws when a required property is unset.
     */
    public Object build() {
        return Arrays.asList(baseAddress, size, name, uuid);
    }
}
