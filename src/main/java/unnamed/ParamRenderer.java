/*
 * Function2 that takes a pe0 and an Integer and calls ez.b with the stored index, the stored long
 * and the stored flags. The flags have their lowest bit set and pass through ResultUtils.v first,
 * and the result is Unit for every kind value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParamRenderer implements Function2 {
    public final long timestamp;
    public final int anchorIndex;
    public final byte kind;
    public final int flags;

    public ParamRenderer(int anchorIndex, long timestamp, int flags, byte kind) {
        this.kind = kind;
        this.anchorIndex = anchorIndex;
        this.timestamp = timestamp;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        final int flags = this.flags;
        final long param = this.timestamp;
        final int arg = this.anchorIndex;
        pe0 composer = (pe0) first;
        ((Integer) second).getClass();
        // Both branches make the same call, so kind does not change the outcome.
        switch (kind) {
            case 0:
                ez.b(
                        arg,
                        param,
                        composer,
                        ResultUtils.v(flags | 1)
                );
                return unit;
            default:
                ez.b(
                        arg,
                        param,
                        composer,
                        ResultUtils.v(flags | 1)
                );
                return unit;
        }
    }
}
