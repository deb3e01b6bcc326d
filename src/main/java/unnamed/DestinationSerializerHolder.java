/*
 * serializer() returns the shared bz1.a instance on every call and builds nothing.
 */
package unnamed;

public final class DestinationSerializerHolder {
    public final oq0 serializer() {
        return bz1.a;
    }
}
