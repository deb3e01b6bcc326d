/*
 * Suspending wrapper that runs a two-argument body once, with the stored context and itself as
 * continuation, and then returns the resumed result.
 */
package unnamed;

public final class CoroutineContinuation extends tt1 {
    public byte state;
    public final Function2 body;
    public final Continuation context;

    public CoroutineContinuation(Continuation completion, Continuation context, Function2 body) {
        super(completion);
        this.body = body;
        this.context = context;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // State 0 starts the body, 1 finishes on resume, and 2 rejects further resumes; each step
        // first rethrows a failed result.
        if (state == 0) {
            state = 1;
            ResultUtils.throwOnFailure(result);
            Function2 body = this.body;
            ProgressChartSetup.checkFunctionArity(2, body);
            return body.invoke(context, this);
        } else if (state == 1) {
            state = 2;
            ResultUtils.throwOnFailure(result);
            return result;
        } else {
            LogUtils.illegalState("This coroutine had already completed");
            return null;
        }
    }
}
