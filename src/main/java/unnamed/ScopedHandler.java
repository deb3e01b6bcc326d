/*
 * F ignores both of its arguments and returns this object itself.
 */
package unnamed;

public final class ScopedHandler extends q31 implements hg1 {
    public oh data;

    @Override
    public final Object F(c00 density, Object obj) {
        return this;
    }

}
