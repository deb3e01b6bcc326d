/*
 * Links a child job to the job this node is attached to: a cancellation of that parent is passed
 * down to the child, and a child's own cancellation is reported back up through cancelChild.
 */
package unnamed;

public final class ChildJobHandle extends CompletionNode implements ChildLink {
    public final JobCore childJob;

    public ChildJobHandle(JobCore childJob) {
        this.childJob = childJob;
    }

    @Override
    public final boolean childCancelled(Throwable cause) {
        return getJob().cancelChild(cause);
    }

    @Override
    public final JobHandle getParent() {
        return getJob();
    }

    @Override
    public final boolean handlesException() {
        return true;
    }

    @Override
    public final void onCancelled(Throwable cause) {
        childJob.cancelFromParent(getJob());
    }
}
