/*
 * Supplies a long on demand by calling source.j with the flag captured at construction.
 */
package unnamed;

public final class DelayedLong implements gb1 {
    public final zf2 source;
    public final boolean flag;

    public DelayedLong(zf2 source, boolean flag) {
        this.source = source;
        this.flag = flag;
    }

    @Override
    public final long a() {
        return source.j(flag);
    }
}
