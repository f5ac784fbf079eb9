/* Stand-in for kotlinx.coroutines.DisposableHandle. */
package app.jobs;

public interface Completable {
    void dispose();
}
