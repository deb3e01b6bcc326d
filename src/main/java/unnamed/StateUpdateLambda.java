/*
 * Suspendable body with two variants chosen by caseIndex. invoke calls q to make a fresh instance
 * bound to the given continuation, then runs s on it with Unit. Variant 0 stores
 * StateCombiner.combine(first, second) in the ValueHolder and returns it. Any other variant sets a
 * true i61 flag to false and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateUpdateLambda extends pb2 implements Function2 {
    public final byte caseIndex;
    public final Object capturedValue;

    public StateUpdateLambda(Object capturedValue, zu continuation, byte caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.capturedValue = capturedValue;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        byte caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        gw scope = (gw) scopeArg;
        zu continuation = (zu) continuationArg;
        switch (caseIndex) {
            case 0:
                // Variant 0 returns whatever s returns; the default path discards it and always
                // returns Unit.
                return ((StateUpdateLambda) q(continuation, scope)).s(unit);
            default:
                ((StateUpdateLambda) q(continuation, scope)).s(unit);
                return unit;
        }
    }

    @Override
    public final zu q(zu continuation, Object value) {
        byte caseIndex = this.caseIndex;
        Object capturedValue = this.capturedValue;
        switch (caseIndex) {
            case 0:
                return new StateUpdateLambda((ValueHolder) capturedValue, continuation, (byte) 0);
            default:
                return new StateUpdateLambda((i61) capturedValue, continuation, (byte) 1);
        }
    }

    @Override
    public final Object s(Object result) {
        byte caseIndex = this.caseIndex;
        Object capturedValue = this.capturedValue;
        switch (caseIndex) {
            case 0:
                {
                    // vr1.q is applied to result before the body runs, in both variants.
                    vr1.q(result);
                    ValueHolder holder = (ValueHolder) capturedValue;
                    return holder.result = StateCombiner.combine(holder.first, holder.second);
                }
            default:
                {
                    vr1.q(result);
                    i61 flag = (i61) capturedValue;
                    // Only a true flag is written, so a flag that is already false gets no
                    // setValue call.
                    if ((Boolean) flag.getValue()) {
                        flag.setValue(Boolean.FALSE);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
