/*
 * A two-argument function that calls ok2.n with the captured state and options and picks the last
 * argument by mode. Mode 0 always passes vr1.v(65). Mode 1 first asks composer.Q whether to run,
 * passes 64 when it does, and otherwise calls composer.T.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ValueInvoker implements Function2 {
    public final byte mode;
    public final zk1 state;
    public final dl1 options;

    public ValueInvoker(zk1 state, dl1 options) {
        this.mode = 1;
        this.state = state;
        this.options = options;
    }

    /**
     * The third argument only selects mode 0; its value is not stored.
     */
    public ValueInvoker(zk1 state, dl1 options, int _default) {
        this.mode = 0;
        this.state = state;
        this.options = options;
    }

    @Override
    public final Object invoke(Object o, Object changed) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        dl1 options = this.options;

        zk1 state = this.state;
        pe0 composer = (pe0) o;
        Integer value = (Integer) changed;

        switch (mode) {
            case 0: {
                value.getClass();
                ok2.n(state, options, composer, vr1.v(65));
                return unit;
            }
            default: {
                int intValue = value;
                // Q receives bit 0 of the change value and whether its low two bits differ from 2;
                // with a change value of 2, the second argument is false.
                if (composer.Q(intValue & 1, (intValue & 3) != 2)) {
                    ok2.n(state, options, composer, 64);
                } else {
                    composer.T();
                }
                return unit;
            }
        }
    }
}
