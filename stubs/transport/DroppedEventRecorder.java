/* Stand-in for datatransport's dropped-event recording step: remembers how many events of a log source were dropped. */
package transport;

import android.util.Log;

import logging.DropReason;
import sync.GuardedWork;

public class DroppedEventRecorder implements GuardedWork {
    public final long count;
    public final String source;
    public final DropReason reason;

    public DroppedEventRecorder(long count, String source, DropReason reason) {
        this.count = count;
        this.source = source;
        this.reason = reason;
    }

    @Override
    public Object run() {
        Log.d("Uploader", "Dropped " + count + " events of " + source + ": " + reason);
        return null;
    }
}
