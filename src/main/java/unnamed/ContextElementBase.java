/*
 * Base element that holds one wv key. l, p and w pass this element and their argument to jl.M,
 * jl.A and jl.J. s calls the given operation exactly once, with the initial value and this
 * element, and returns its result.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public abstract class ContextElementBase implements vv {
    public final wv key;

    public ContextElementBase(wv key) {
        this.key = key;
    }

    @Override
    public final wv getKey() {
        return key;
    }

    @Override
    public final xv l(xv other) {
        return jl.M(this, other);
    }

    @Override
    public vv p(wv otherKey) {
        return jl.A(this, otherKey);
    }

    @Override
    public final Object s(Function2 operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    public xv w(wv otherKey) {
        return jl.J(this, otherKey);
    }
}
