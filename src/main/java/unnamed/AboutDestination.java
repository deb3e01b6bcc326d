/*
 * Singleton, reached through INSTANCE, that prints as About and hands out a serializer kept in a
 * holder built once by gm.z in the static initializer; serializer() reads that holder on every
 * call.
 */
package unnamed;

public final class AboutDestination implements gz1 {
    public static final AboutDestination INSTANCE = new AboutDestination();
    public static final ViewModelHolder serializerLazy;

    /**
     * Any AboutDestination is equal to any other, which matches the fixed hash code below.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AboutDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -2134492166;
    }

    static {
        StateKey key = new StateKey((byte) 29);
        serializerLazy = gm.z(tv0.PUBLICATION, key);
    }

    public final oq0 serializer() {
        return (oq0) serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "About";
    }
}
