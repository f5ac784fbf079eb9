/* Stand-in for the ads SDK's request-configuration builder (test device ids); nothing is sent. */
package d4;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class l_2 {
    public final List<String> d = new ArrayList<>();
    public int b;

    public l_2(Context context) {
    }

    /** Applies the configuration; without the SDK there is nothing to apply it to. */
    public void a() {
    }
}
