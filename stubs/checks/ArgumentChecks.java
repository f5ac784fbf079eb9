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

import kotlin.text.StringsKt;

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

    /** Kotlin's trimIndent: drops the common indent and the blank first and last lines. */
    public static String trimIndent(String text) {
        return StringsKt.trimIndent(text);
    }

    public static void logMessage(String message) {
        Log.d(TAG, message);
    }

    public static void logDebug(String message) {
        Log.d(TAG, message);
    }
}
