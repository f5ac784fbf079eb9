/*
 * Stand-in for two small helpers the shrinker merged: format, Kotlin's outlined string
 * concatenation of three parts, and show, the helper library's short toast.
 */
package text;

import android.content.Context;
import android.widget.Toast;

public final class Messages {
    private Messages() {
    }

    public static String format(String first, String second, String third) {
        return first + second + third;
    }

    public static void show(Context context, int messageRes) {
        Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show();
    }
}
