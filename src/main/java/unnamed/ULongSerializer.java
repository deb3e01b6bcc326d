/*
 * Serializer registered under the descriptor name kotlin.ULong and shared as INSTANCE. Encoding
 * unwraps the long in sl2.e and passes it to encoder.k. Decoding reads a long through
 * decoder.b.c(decoder.g) and wraps it back in a new sl2, with no conversion either way.
 */
package unnamed;

public final class ULongSerializer implements oq0 {
    public static final ULongSerializer INSTANCE = new ULongSerializer();
    public static final em0 descriptor = jm.g("kotlin.ULong", yz0.a);

    @Override
    public final void a(an encoder, Object obj) {
        long value = ((sl2) obj).e;
        descriptor.getClass();
        encoder.k(value);
    }

    @Override
    public final Object c(ym decoder) {
        descriptor.getClass();
        long value = decoder.b.c(decoder.g);
        return new sl2(value);
    }

    @Override
    public final x22 d() {
        return descriptor;
    }
}
