/* Stand-in for datatransport's dropped-event recording step; there is no event database here, so nothing is recorded. */
package transport;

import logging.DropReason;
import sync.GuardedWork;

public class DroppedEventRecorder implements GuardedWork {
    public DroppedEventRecorder(long count, String source, DropReason reason) {
    }

    @Override
    public Object run() {
        return null;
    }
}
