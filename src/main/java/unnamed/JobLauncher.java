/*
 * Runs one job at a time in a scope whose context is the given context plus this launcher, which
 * also acts there as the error handler element. start cancels any job still held before launching
 * block again. stop and abandon both cancel and clear the held job, so start can follow either of
 * them. Errors passed to handle get the failing context's info attached and are handed to the
 * outer handler, or rethrown.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class JobLauncher implements Remembered, ErrorHandler {
    public final JobContext context;
    public final TwoArgFunction block;
    public final TaskScope scope;
    public LaunchedJob job;

    public JobLauncher(JobContext context, TwoArgFunction block) {
        this.context = context;
        this.block = block;
        // Adding this to the context registers the launcher under HANDLER_KEY, so failures inside
        // the scope are routed to handle.
        this.scope = Scopes.create(context.plus(this));
    }

    @Override
    public final void start() {
        // Read into a local once so the null check and the cancel act on the same job.
        LaunchedJob current = this.job;
        if (current != null) {
            CancellationException cancellationException = new CancellationException("Old job was still running!");
            cancellationException.initCause(null);
            current.cancel(cancellationException);
        }
        // The field is replaced only after the old job is cancelled, so at most one job stays
        // referenced here.
        this.job = BitmapUtils.launch(this.scope, null, this.block, 3);
    }

    @Override
    public final void stop() {
        LaunchedJob current = this.job;
        if (current != null) {
            current.cancelWith(new CancelSignal((byte) 1));
        }
        // Cleared after cancelling, so a later start finds no old job to cancel.
        this.job = null;
    }

    @Override
    public final void abandon() {
        LaunchedJob current = this.job;
        if (current != null) {
            current.cancelWith(new CancelSignal((byte) 1));
        }
        this.job = null;
    }

    @Override
    public final ContextElement get(ContextKey key) {
        return ElementBase.elementGet(this, key);
    }

    @Override
    public final JobContext plus(JobContext other) {
        return ElementBase.elementPlus(this, other);
    }

    @Override
    public final JobContext without(ContextKey key) {
        return ElementBase.elementMinus(this, key);
    }

    @Override
    public final ContextKey getKey() {
        return SharedInstances.HANDLER_KEY;
    }

    @Override
    public final void handle(JobContext failedContext, Throwable th) throws Throwable {
        // The info is looked up in the failing context, not in this launcher's context.
        ContextInfo info = (ContextInfo) failedContext.get(ContextInfo.KEY);
        if (info != null) {
            ErrorChains.attach(th, new PairLambda(info, this, (byte) 10));
        }
        // Looks in the constructor's context rather than the scope's, so this launcher cannot find
        // itself here and call its own handle again.
        ErrorHandler handler = (ErrorHandler) this.context.get(SharedInstances.HANDLER_KEY);
        if (handler == null) {
            // With no outer handler the error reaches the caller unchanged, apart from the
            // attachment above.
            throw th;
        }
        handler.handle(failedContext, th);
    }

    @Override
    public final Object fold(TwoArgFunction operation, Object initial) {
        // Acts as a one-element context: operation runs exactly once, on initial and this.
        return operation.invoke(initial, this);
    }
}
