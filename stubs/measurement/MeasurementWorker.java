/* Stand-in for Firebase measurement's worker: an optional host and a scheduler that runs the
   posted work. */
package measurement;

public class MeasurementWorker {
    public MeasurementHost host;
    private final Scheduler scheduler = new Scheduler();

    public Scheduler getScheduler() {
        return scheduler;
    }

    public static class Scheduler {
        /**
         * Runs the work at once on the caller's thread, whereas the library queues it for its
         * worker thread.
         */
        public void post(Runnable work) {
            work.run();
        }
    }
}
