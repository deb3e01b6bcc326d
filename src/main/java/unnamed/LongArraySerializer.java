/*
 * Writes and reads ULongArray values through their backing long array, one long per element.
 * Decoding appends into a ULongArrayBuilder, which can start from an existing array's contents.
 */
package unnamed;

/**
 * Serializer for {@link ULongArray}.
 */
public final class LongArraySerializer extends PrimitiveArraySerializer {
    public LongArraySerializer(KSerializer elementSerializer) {
        super(elementSerializer);
    }

    public static final LongArraySerializer INSTANCE = new LongArraySerializer(ULongSerializer.INSTANCE);

    @Override
    public final int collectionSize(Object collection) {
        long[] lArray1 = ((ULongArray) collection).storage;
        lArray1.getClass();
        return lArray1.length;
    }

    @Override
    public final void readElement(Decoder decoder, int index, Object builder) {
        ULongArrayBuilder builder2 = (ULongArrayBuilder) builder;
        builder2.getClass();
        descriptor.getElementDescriptor(index).getClass();
        // The long is read directly from the decoder's reader, with the decoder's pending buffer
        // passed along, rather than through a decode method.
        long j = decoder.reader.readLong(decoder.pending);
        Builders.ensureWritable(builder2);
        long[] lArr = builder2.storage;
        int i = builder2.size;
        // The value goes into the slot at the old size, which ensureWritable has just made room
        // for.
        builder2.size = i + 1;
        lArr[i] = j;
    }

    @Override
    public final Object toBuilder(Object array) {
        long[] lArray1 = ((ULongArray) array).storage;
        lArray1.getClass();
        ULongArrayBuilder builder = new ULongArrayBuilder();
        builder.storage = lArray1;
        // size equals the backing length, so decoded elements are appended after the existing
        // ones.
        builder.size = lArray1.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object empty() {
        return new ULongArray(new long[0]);
    }

    @Override
    public final void writeContent(InstructionWriter encoder, Object value, int size) {
        long[] lArray1 = ((ULongArray) value).storage;
        encoder.getClass();
        lArray1.getClass();
        for (int i = 0; i < size; i++) {
            // Each long is written as an element marker for index i followed by the raw value,
            // unlike IntArraySerializer's single indexed call.
            encoder.encodeElement(descriptor, i);
            encoder.encodeLong(lArray1[i]);
        }
    }
}
