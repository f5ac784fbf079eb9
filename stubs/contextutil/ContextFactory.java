/* Stand-in for kotlinx's newCoroutineContext/foldCopies: the parent context plus the added one. */
package contextutil;

import coroutines.CoroutineContext;

public final class ContextFactory {
    private ContextFactory() {
    }

    /**
     * isNewCoroutine is ignored; kotlinx's foldCopies uses it only to copy
     * CopyableThreadContextElements, which this stub never copies.
     */
    public static CoroutineContext combine(CoroutineContext parent, CoroutineContext added, boolean isNewCoroutine) {
        return parent.plus(added);
    }
}
