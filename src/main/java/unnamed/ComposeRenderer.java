/*
 * A two-argument function that captures a fixed set of arguments and forwards them all to ok2.h
 * when it is invoked with a composer, then returns Unit. The constructor stores its int flags as
 * booleans and invoke turns them back into 0 or 1. Width and height go through vr1.v before they
 * are forwarded.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.Map;

public final class ComposeRenderer implements Function2 {
    public final zb value;
    public final r31 modifier;
    public final ph2 style;
    public final Function1 callback;
    public final boolean enabled;
    public final boolean visible;
    public final int count;
    public final boolean selected;
    public final Map extras;
    public final int width;
    public final int height;

    public ComposeRenderer(zb value, r31 modifier, ph2 style, Function1 callback, int enabled,
                           boolean visible, int count, int selected, Map extras, int width, int height) {
        this.value = value;
        this.modifier = modifier;
        this.style = style;
        this.callback = callback;
        // Any nonzero int counts as true, so 2 and -1 both become enabled.
        this.enabled = enabled != 0;
        this.visible = visible;
        this.count = count;
        this.selected = selected != 0;
        this.extras = extras;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object o, Object changed) {
        pe0 composer = (pe0) o;
        ((Integer) changed).getClass();

        // Bit 0 of width is forced on before vr1.v, so a width of 4 goes in as 5; height goes in
        // unchanged.
        int widthBits = vr1.v(width | 1);
        int heightBits = vr1.v(height);

        ok2.h(
                value,
                modifier,
                style,
                callback,
                enabled ? 1 : 0,
                visible,
                count,
                selected ? 1 : 0,
                extras,
                composer,
                widthBits,
                heightBits
        );

        return Unit.INSTANCE;
    }
}
