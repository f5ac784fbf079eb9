/*
 * Stand-in for Kotlin's outlined string concatenation of three parts.
 */
package text;

public final class Messages {
    private Messages() {
    }

    public static String format(String first, String second, String third) {
        return first + second + third;
    }
}
