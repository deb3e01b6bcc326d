/*
 * Padding whose a() wraps the target float, this runner and the given state in a new ay. It passes
 * that ay to BitmapUtils.I with the context read from zz1.b at construction, and returns that
 * call's result.
 */
package unnamed;

public final class FloatAnimationRunner implements Padding {
    public lx source;
    public final y00 context;

    public FloatAnimationRunner(lx source) {
        y00 context = zz1.b;
        this.source = source;
        this.context = context;
    }

    @Override
    public final Object a(h02 state, float value, Continuation2 continuation) {
        ay runner = new ay(value, this, state, null);
        return BitmapUtils.I(context, runner, continuation);
    }
}
