/*
 * Stand-in for the Kotlin runtime's null and argument checks (kotlin.jvm.internal.Intrinsics and
 * a few small stdlib helpers) that the tree calls under this name. A null where a value is
 * required throws, as the runtime does; the log helpers write to logcat.
 */
package checks;

import android.util.Log;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class ArgumentChecks {

    private static final String TAG = "ArgumentChecks";

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkParameterNotNull(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void requireParameter(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkValueNotNull(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void requireValue(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitialized(String property) {
        throw new IllegalStateException("lateinit property " + property + " has not been initialized");
    }

    public static void throwNotInitialized(String property) {
        throwUninitialized(property);
    }

    public static void throwUninitializedPropertyAccess(String property) {
        throwUninitialized(property);
    }

    public static boolean equal(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean areEqual(Object first, Object second) {
        return equal(first, second);
    }

    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }

    public static List listOfOne(Object element) {
        return listOf(element);
    }

    public static List stringsOf(String... elements) {
        return Arrays.asList(elements);
    }

    /** Drops the common indent and the blank first and last lines, as Kotlin's trimIndent. */
    public static String trimIndent(String text) {
        String[] lines = text.split("\n", -1);
        int indent = Integer.MAX_VALUE;
        for (String line : lines) {
            if (!line.trim().isEmpty()) {
                int spaces = 0;
                while (spaces < line.length() && Character.isWhitespace(line.charAt(spaces))) {
                    spaces++;
                }
                indent = Math.min(indent, spaces);
            }
        }
        int first = 0;
        int last = lines.length;
        if (last > 0 && lines[0].trim().isEmpty()) {
            first = 1;
        }
        if (last > first && lines[last - 1].trim().isEmpty()) {
            last--;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = first; i < last; i++) {
            String line = lines[i];
            if (i > first) {
                sb.append('\n');
            }
            sb.append(line.trim().isEmpty() ? "" : line.substring(indent));
        }
        return sb.toString();
    }

    public static void logMessage(String message) {
        Log.d(TAG, message);
    }

    public static void logDebug(String message) {
        Log.d(TAG, message);
    }
}
