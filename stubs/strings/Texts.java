/* Stand-in for Kotlin's CharSequence.trim() and isNullOrEmpty(). */
package strings;

import kotlin.text.StringsKt;

public final class Texts {
    private Texts() {
    }

    /** Drops leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
