/*
 * Stand-in for kotlinx.coroutines.AbstractCoroutine: a job bound to its parent context. start()
 * hands the block to the context's dispatcher; the stand-in dispatchers run nothing, so the block
 * stays pending and nothing is sent anywhere.
 */
package jobs;

import app.jobs.ChildHandle;

import coroutines.CoroutineContext;

import startup.ScopeBinding;

public abstract class ScopedJob extends ChildHandle {
    public final CoroutineContext parentContext;
    public final CoroutineContext context;
    public int startMode = -1;
    public ScopeBinding pendingBlock;

    /**
     * The initParentJob flag is ignored here, unlike kotlinx's AbstractCoroutine, which then
     * attaches to the parent context's Job.
     */
    protected ScopedJob(CoroutineContext parentContext, boolean initParentJob, boolean active) {
        super(active);
        this.parentContext = parentContext;
        this.context = parentContext.plus(this);
    }

    public void start(int mode, Object receiver, ScopeBinding block) {
        this.startMode = mode;
        this.pendingBlock = block;
    }
}
