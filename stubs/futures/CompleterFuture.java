/* Stand-in for androidx concurrent-futures' SafeFuture: a delegate completed once. */
package futures;

public class CompleterFuture {
    public final Delegate delegate = new Delegate();

    public static class Delegate {
        private boolean done;
        public Object value;
        public Throwable error;
        public boolean cancelled;

        public synchronized boolean set(Object value) {
            if (done) return false;
            done = true;
            this.value = value;
            return true;
        }

        public synchronized boolean setException(Throwable error) {
            if (done) return false;
            done = true;
            this.error = error;
            return true;
        }

        public synchronized boolean cancel(boolean interrupt) {
            if (done) return false;
            done = true;
            cancelled = true;
            return true;
        }
    }
}
