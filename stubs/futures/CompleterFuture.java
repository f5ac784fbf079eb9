/* Stand-in for androidx concurrent-futures' SafeFuture: a delegate that accepts one completion. */
package futures;

public class CompleterFuture {
    public final Delegate delegate = new Delegate();

    public static class Delegate {
        private boolean done;

        private synchronized boolean complete() {
            if (done) return false;
            done = true;
            return true;
        }

        /**
         * The value is dropped, whereas the library's delegate keeps it for get().
         */
        public boolean set(Object value) {
            return complete();
        }

        public boolean setException(Throwable error) {
            return complete();
        }

        public boolean cancel(boolean interrupt) {
            return complete();
        }
    }
}
