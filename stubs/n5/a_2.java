/*
 * Stand-in for the Kotlin runtime helpers the shrinker merged under n5.a_2: Intrinsics.areEqual (b),
 * Intrinsics.checkNotNullParameter (i), StringsKt.trimIndent (E), and ContextCompat.getColor (m).
 * They delegate to checks.ArgumentChecks and compat.CompatHelpers.
 */
package n5;

import android.content.Context;

import checks.ArgumentChecks;
import compat.CompatHelpers;

public final class a_2 {
    private a_2() {
    }

    public static boolean b(Object first, Object second) {
        return ArgumentChecks.areEqual(first, second);
    }

    /** Throws NullPointerException when value is null. */
    public static void i(Object value, String name) {
        ArgumentChecks.checkNotNullParameter(value, name);
    }

    public static String E(String text) {
        return ArgumentChecks.trimIndent(text);
    }

    public static int m(Context context, int colorRes) {
        return CompatHelpers.getColor(context, colorRes);
    }
}
