/*
 * Publishes bw1.l as the shared Function3 constant, after passing it to ok2.x with the argument 3.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public abstract class DefaultSpacingHolder {
    public static final Function3 DEFAULT_SPACING;

    static {
        bw1 spacing = bw1.l;
        ok2.x(3, spacing);
        DEFAULT_SPACING = spacing;
    }
}
