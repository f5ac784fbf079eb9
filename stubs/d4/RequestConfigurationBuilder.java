/* Stand-in for the ads SDK's request-configuration builder (its test device ids); nothing is sent. */
package d4;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class RequestConfigurationBuilder {
    public final List<String> testDeviceIds = new ArrayList<>();
    public int b;

    public RequestConfigurationBuilder(Context context) {
    }

    /** Applies the configuration; without the SDK there is nothing to apply it to. */
    public void apply() {
    }
}
