/*
 * Array codec for short-array values: it writes each element as an item header plus a
 * variable-length short, and on reading appends each decoded short to a growable builder.
 */
package unnamed;

public final class ShortArrayCodec extends ArrayCodec {
  public static final ShortArrayCodec INSTANCE = new ShortArrayCodec(ShortSerializerHolder.SERIALIZER);

  @Override
  public final int sizeOf(Object collection) {
    return ((ShortArrayValue) collection).storage.length;
  }

  @Override
  public final void readElement(ElementInput decoder, int index, Object builder) {
    ShortBuilder shortBuilder = (ShortBuilder) builder;
    shortBuilder.getClass();
    descriptor.getElementDescriptor(index);
    short value = decoder.readShort();
    BuilderSupport.ensureExtraCapacity(shortBuilder);
    // Capacity is grown first so the write at position stays in bounds; position then counts the
    // stored shorts.
    shortBuilder.buffer[shortBuilder.position++] = value;
  }

  @Override
  public final Object toBuilder(Object collection) {
    short[] values = ((ShortArrayValue) collection).storage;
    ShortBuilder it = new ShortBuilder();
    // The builder starts from the value's own storage array with position at its end, so reading
    // continues after the existing elements.
    it.buffer = values;
    it.position = values.length;
    it.ensureCapacity(10);
    return it;
  }

  @Override
  public final Object newEmpty() {
    short[] ss = new short[0];
    return new ShortArrayValue(ss);
  }

  @Override
  public final void writeTo(InstructionWriter writer, Object collection, int size) {
    short[] values = ((ShortArrayValue) collection).storage;
    writer.getClass();
    for (int index = 0; index < size; index++) {
      writer.writeItem(descriptor, index);
      writer.writeShort(values[index]);
    }
  }

  public ShortArrayCodec(ValueEncoder primitiveSerializer) {
    super(primitiveSerializer);
  }
}
