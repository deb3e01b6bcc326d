/*
 * serializer() returns the shared EntrySerializer.INSTANCE on every call.
 */
package unnamed;

public final class SerializerHolder {
    public final KSerializer serializer() {
        return EntrySerializer.INSTANCE;
    }
}
