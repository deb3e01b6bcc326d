/*
 * Element whose toString names a Room invalidation tracker refresh coroutine; the constructor
 * supplies its key.
 */
package unnamed;

public final class RoomInvalidationCoroutineName extends ContextElementBase {
    public static final NumericHelper KEY = new NumericHelper((byte) 9);

    /**
     * Equality ignores the key, so any two instances are equal, which matches the fixed hash code.
     */
    @Override
    public final boolean equals(Object o) {
        return this == o || o instanceof RoomInvalidationCoroutineName;
    }

    @Override
    public final int hashCode() {
        return 1115242006;
    }

    @Override
    public final String toString() {
        return "CoroutineName(Room Invalidation Tracker Refresh)";
    }

    public RoomInvalidationCoroutineName(wv key) {
        super(key);
    }
}
