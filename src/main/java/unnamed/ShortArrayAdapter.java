/*
 * Adapts short arrays for encoding and decoding element by element. Decoding appends each short to
 * a ShortListBuilder after making room for it. A builder can also start from an existing array,
 * with its write position at the array's end. Encoding writes a descriptor index and then the
 * value for each element.
 */
package unnamed;

public final class ShortArrayAdapter extends PrimitiveArrayAdapter {

   /**
    * The shared instance, built once with ShortCodec.INSTANCE as its element codec.
    */
   public static final ShortArrayAdapter SHORT_ARRAY;


   static {
      SHORT_ARRAY = new ShortArrayAdapter(ShortCodec.INSTANCE);
   }


   @Override
   public void decodeElement(ElementReader decoder, int index, Object builder) {
      ShortListBuilder builder2 = (ShortListBuilder) builder;
      builder2.getClass();
      short value = decoder.decodeShort();
      // Capacity is ensured before the write, so the slot at position exists even when the array
      // was exactly full.
      BuilderUtils.ensureCapacity(builder2);
      short[] items = builder2.items;
      int position = builder2.position;
      // position is advanced before the store, so it always counts the elements written. After the
      // first decode into an empty builder it is 1.
      builder2.position = position + 1;
      items[position] = value;
   }

   // Builder
   @Override
   public Object builderFrom(Object array) {
      short[] shorts = (short[]) array;
      shorts.getClass();
      ShortListBuilder builder = new ShortListBuilder();
      int length = shorts.length;
      builder.items = shorts;
      // Setting position to the length means the next decoded element is appended after the
      // existing values. grow(10) runs afterwards.
      builder.position = length;
      builder.grow(10);
      return builder;
   }

   @Override
   public Object newEmpty() {
      return new short[0];
   }

   @Override
   public void encodeElements(InstructionWriter instructionWriter, Object obj, int count) {
      short[] content = (short[]) obj;
      instructionWriter.getClass();
      content.getClass();
      // Only the first count elements are written, each preceded by its index, so count must not
      // exceed the array length.
      for (int index = 0; index < count; index++) {
         short s = content[index];
         instructionWriter.encodeDescriptor(descriptor, index);
         instructionWriter.encodeShort(s);
      }
   }

   @Override
   public int measureSize(Object array) {
      short[] shorts = (short[]) array;
      shorts.getClass();
      return shorts.length;
   }

   public ShortArrayAdapter(ElementCodec elementCodec) {
      super(elementCodec);
   }

}
