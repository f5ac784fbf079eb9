/* Stand-in for the ads SDK's request-configuration builder (test device ids); nothing is sent. */
package d4;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class l_2 {
    public final Context context;
    public final List<String> d = new ArrayList<>();
    public int b;

    public l_2(Context context) {
        this.context = context;
    }

    public void a() {
        Log.d("Ads", "Request configuration: test devices " + d + ", tag " + b);
    }
}
