/* Stand-in for kotlinx.coroutines.sync.MutexImpl. */
package locks;

public class MutualLockImpl implements MutualLock {
    public MutualLockImpl() {
    }
}
