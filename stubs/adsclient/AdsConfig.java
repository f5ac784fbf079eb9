/* Stand-in for the ads SDK's flag registry: a flag reads as its default value. */
package adsclient;

import com.google.android.gms.internal.ads.AdsFlag;

public class AdsConfig {
    public static final AdsConfig settings = new AdsConfig();

    public final Flags flags = new Flags();

    public static class Flags {
        public Object get(Object flag) {
            return flag instanceof AdsFlag ? ((AdsFlag) flag).defaultValue : null;
        }
    }
}
