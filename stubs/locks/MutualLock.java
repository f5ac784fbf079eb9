/* Stand-in for kotlinx.coroutines.sync.Mutex; nothing in the tree calls a member. */
package locks;

public interface MutualLock {
}
