/*
 * Base node for handlers attached to a job, stored either as the job's whole state or as an entry
 * in a lock-free list of such nodes. dispose detaches the node from whichever holder it is in
 * using compare-and-set retries, so it can run alongside other changes to the job.
 */
package app.jobs

import com.google.android.gms.internal.measurement.m4_2
import kotlinx.coroutines.internal.LockFreeLinkedListNode
import z9.Removed

abstract class JobBase : LockFreeLinkedListNode(), Completable, ListOwner, (Any?) -> Any? {
    /**
     * Must be set before toString, parent or dispose is used, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var job: ChildHandle
    open val parent: Job get() = job
    final override fun toString() = "${javaClass.simpleName}@${Debug.hexAddress(this)}[job@${Debug.hexAddress(job)}]"
    final override val list get() = null
    final override val isActive get() = true

    final override fun dispose() {
        val handle = job
        while (true) {
            val state = handle.state
            // If the state is some other node, or a list owner with no list, there is nothing to
            // detach and the method returns.
            if (state !is JobBase) {
                // The node is held in a list: unlink it from its neighbours
                if (state is ListOwner && state.list != null) {
                    while (true) {
                        val next = getNext()
                        // A Removed next pointer means this node is already unlinked, and a
                        // self-link means it is not in any list.
                        if (next is Removed) return
                        if (next === this) return
                        next as LockFreeLinkedListNode
                        var removed = LockFreeLinkedListNode.removedRefUpdater.get(next) as Removed?
                        if (removed == null) {
                            removed = Removed(next)
                            // Caches the Removed on next, so later attempts reuse it instead of
                            // building another.
                            LockFreeLinkedListNode.removedRefUpdater.lazySet(next, removed)
                        }
                        while (true) {
                            // Replacing this node's next with Removed(next) marks it deleted, and
                            // correctPrev then repairs the neighbour's back pointer. A failed swap
                            // with next unchanged retries; a changed next is reread.
                            if (LockFreeLinkedListNode.nextUpdater.compareAndSet(this, next, removed)) {
                                next.correctPrev()
                                return
                            }
                            if (LockFreeLinkedListNode.nextUpdater.get(this) !== next) break
                        }
                    }
                }
                return
            }
            if (state !== this) return
            // This node is the whole state: swap in the empty active state
            val empty = m4_2.EMPTY_ACTIVE
            while (true) {
                // If the state changed in the meantime, the outer loop rereads it and checks both
                // cases again.
                if (ChildHandle.stateUpdater.compareAndSet(handle, state, empty)) return
                if (ChildHandle.stateUpdater.get(handle) !== state) break
            }
        }
    }

    abstract fun onCancellation(cause: Throwable)
}
