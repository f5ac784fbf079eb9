/* Stand-in for a Google Mobile Ads internal creator of remote ad views. There is no remote side
   here: createAd hands back a holder whose binder wraps a wrapper of nothing. */
package adremote;

import android.os.Bundle;

import objectwrap.ObjectWrapper;

public class RemoteAdCreator {
    public Object contextWrapper;

    public CreatedAd createAd(Object context, Object adSize, String format, Object adUnit,
                              Object client, Bundle options) {
        return new CreatedAd(new ObjectWrapper(new ObjectWrapper(null)));
    }

    /** The remote answer; binder holds the wrapped ad view. */
    public static class CreatedAd {
        public final ObjectWrapper binder;

        public CreatedAd(ObjectWrapper binder) {
            this.binder = binder;
        }
    }
}
