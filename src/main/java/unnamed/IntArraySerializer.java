/*
 * Writes each int of an array as an indexed element. Decoding appends ints into an
 * IntArrayBuilder, which can also start from an existing array.
 */
package unnamed;

/**
 * Serializer for int arrays.
 */
public final class IntArraySerializer extends PrimitiveArraySerializer {
    public IntArraySerializer(KSerializer elementSerializer) {
        super(elementSerializer);
    }

    public static final IntArraySerializer INSTANCE = new IntArraySerializer(IntSerializer.INSTANCE);

    @Override
    public final int collectionSize(Object collection) {
        int[] iArray1 = (int[]) collection;
        iArray1.getClass();
        return iArray1.length;
    }

    @Override
    public final void readElement(Decoder decoder, int index, Object builder) {
        IntArrayBuilder builder2 = (IntArrayBuilder) builder;
        builder2.getClass();
        int i = decoder.decodeInt();
        Builders.ensureWritable(builder2);
        // ensureWritable runs first so that index size is within storage. size then moves past the
        // new value.
        builder2.storage[builder2.size++] = i;
    }

    @Override
    public final Object toBuilder(Object array) {
        int[] iArray1 = (int[]) array;
        iArray1.getClass();
        IntArrayBuilder builder = new IntArrayBuilder();
        // The builder starts full, with size equal to the array length, so later readElement calls
        // append after the existing values.
        builder.storage = iArray1;
        builder.size = iArray1.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object empty() {
        return new int[0];
    }

    @Override
    public final void writeContent(InstructionWriter encoder, Object value, int size) {
        int[] iArray1 = (int[]) value;
        encoder.getClass();
        iArray1.getClass();
        // Only the first size entries are written, so size must not exceed the array length.
        for (int i = 0; i < size; i++) {
            encoder.encodeIntElement(i, iArray1[i], descriptor);
        }
    }
}
