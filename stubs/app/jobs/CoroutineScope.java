/* Stand-in for kotlinx.coroutines.CoroutineScope; nothing in the tree calls a member. */
package app.jobs;

public interface CoroutineScope {
}
