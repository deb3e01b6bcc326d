/*
 * Encodes values into a byte sink as tagged items. writeField emits a field's tags and key and
 * records per-field nullable and bool flags, and the value writers that follow read those flags.
 * Integers go through BinaryUtils variable-length writes, floats and doubles as a marker byte plus
 * big-endian bits, and strings and byte arrays as a length header plus bytes. writeSingle starts
 * an element with a one-byte marker chosen by its kind, and writeEnd writes 0xFF. Subclasses can
 * replace getBuffer, finishField, writeSingle and writeEnd.
 */
package unnamed;

import java.util.UUID;

public abstract class InstructionWriter {

  /**
   * Set by each writeField from the field's element kind; writeNull writes 0xA0 instead of 0xF6
   * while it is true.
   */
  public boolean nullable;
  /**
   * Set by each writeField and then changed by writeEncoded; while true, a serializer with the
   * byte-array descriptor is bypassed and the bytes are written directly.
   */
  public boolean boolFlag;
  public final WriterConfig config;
  public final ByteSink buffer;

  public InstructionWriter(WriterConfig config, ByteSink output) {
    this.config = config;
    this.buffer = output;
  }

  public void finishField() {
  }

  public final void writeField(FieldValue descriptor, int index) {
    EncodingFlags flags = this.config.flags;
    descriptor.getClass();
    ByteSink output = getBuffer();

    // Both flags must be set before any value write for this field, because writeNull and
    // writeEncoded read them afterwards.
    this.nullable = CommonUtils.areEqual(descriptor.getElementDescriptor(index).getKind(), NullableType.INSTANCE);
    this.boolFlag = FieldAccess.getBoolAt(descriptor, index);
    String name = descriptor.getElementName(index);

    // Key tags and the key are written only when FieldAccess.isNull is false; the value tags below
    // are written either way.
    if (!FieldAccess.isNull(descriptor)) {
      if (flags.keyTags) {
        long[] keys = FieldAccess.getLongArrayAt(descriptor, index);
        if (keys != null) {
          for (int idx = 0; idx < keys.length; idx++) {
            if (idx >= keys.length) {
              Diagnostics.reportMissingElement(String.valueOf(idx));
              return;
            }
            long value = keys[idx];
            BinaryUtils.writeHeader(output, new LongBox(value).value, 0xC0);
          }
        }
      }

      // Collection-kind descriptors get no key; others get the numeric label when labels are
      // enabled and one exists, else the name's bytes after a header of kind 0x60.
      if (!(descriptor.getKind() instanceof ArrayType)
          && !(descriptor.getKind() instanceof MapType)
          && !(descriptor.getKind() instanceof ListType)) {
        Long label = FieldAccess.getBoxedLong(descriptor, index);
        if (flags.useLabels && label != null) {
          BinaryUtils.writeVarInt(output, label);
        } else {
          byte[] bytes = name.getBytes(Encodings.DEFAULT);
          BinaryUtils.writeHeader(output, bytes.length, 0x60);
          ByteSink.writeBytes(output, bytes, 0, 6);
        }
      }
    }

    if (flags.valueTags) {
      long[] tags = FieldAccess.getValueTags(descriptor, index);
      if (tags != null) {
        for (int idx = 0; idx < tags.length; idx++) {
          if (idx >= tags.length) {
            Diagnostics.reportMissingElement(String.valueOf(idx));
            return;
          }
          long value = tags[idx];
          BinaryUtils.writeHeader(output, new LongBox(value).value, 0xC0);
        }
      }
    }
    // Runs after the tags and key are out, so a subclass can act at the end of each field header.
    finishField();
  }

  public final void writeString(String value) {
    value.getClass();
    ByteSink output = getBuffer();
    byte[] bytes = value.getBytes(Encodings.DEFAULT);
    BinaryUtils.writeHeader(output, bytes.length, 0x60);
    ByteSink.writeBytes(output, bytes, 0, 6);
  }

  public final void writeStringField(FieldValue descriptor, int index, String value) {
    writeField(descriptor, index);
    writeString(value);
  }

  public final void writeBool(boolean value) {
    ByteSink output = getBuffer();
    output.write(value ? 0xF5 : 0xF4);
  }

  public final void writeByte(byte value) {
    BinaryUtils.writeVarInt(getBuffer(), value);
  }

  public final void writeChar(char value) {
    BinaryUtils.writeVarInt(getBuffer(), value);
  }

  public final void writeShort(short value) {
    BinaryUtils.writeVarInt(getBuffer(), value);
  }

  public final void writeInt(int value) {
    BinaryUtils.writeVarInt(getBuffer(), value);
  }

  public final void writeLong(long value) {
    BinaryUtils.writeVarInt(getBuffer(), value);
  }

  public final void writeFloat(float value) {
    ByteSink buf = getBuffer();
    buf.write(0xFA);
    int valInt = Float.floatToRawIntBits(value);
    // Most significant byte first: i = 0 shifts by 24 and i = 3 by 0, so 1.0F with bits 0x3F800000
    // gives 3F 80 00 00 after the 0xFA marker.
    for (int i = 0; i < 4; i++) {
      buf.write(valInt >> 24 - i * 8 & 0xff);
    }
  }

  public final void writeDouble(double value) {
    ByteSink buf = getBuffer();
    buf.write(0xFB);
    long valLong = Double.doubleToRawLongBits(value);
    for (int i = 0; i < 8; i++) {
      buf.write((int) (valLong >> 56 - i * 8 & 0xffL));
    }
  }

  public final boolean shouldSkip(FieldValue parent) {
    parent.getClass();
    return false;
  }

  public ByteSink getBuffer() {
    return this.buffer;
  }

  public InstructionWriter writeSingle(FieldValue element) {
    element.getClass();
    boolean objectTags = this.config.flags.objectTags;
    ByteSink output = this.buffer;
    if (objectTags) {
      long[] keys = FieldAccess.getLongArray(element);
      if (keys != null) {
        for (int i = 0; i < keys.length; i++) {
          if (i >= keys.length) {
            Diagnostics.reportMissingElement(String.valueOf(i));
            return null;
          }
          long value = keys[i];
          BinaryUtils.writeHeader(output, new LongBox(value).value, 0xC0);
        }
      }
    }

    // Elements for which FieldAccess.isNull is true get 0x9F right after their object tags.
    if (FieldAccess.isNull(element)) {
      output.write(0x9F);
      return this;
    }

    DescriptorKind schema = element.getKind();

    // ArrayType, matched by equality, and ListType get 0x9F; MapType and every other kind get
    // 0xBF.
    if (!CommonUtils.areEqual(schema, ArrayType.INSTANCE) && !(schema instanceof ListType)) {
      if (schema instanceof MapType) {
        output.write(0xBF);
        return this;
      }
      output.write(0xBF);
      return this;
    }
    output.write(0x9F);
    return this;
  }

  public final InstructionWriter writeItem(ItemDescriptor element, int index) {
    writeField(element, index);
    element.getElementDescriptor(index);
    return this;
  }

  public void writeEnd(FieldValue descriptor) {
    descriptor.getClass();
    this.buffer.write(0xFF);
  }

  public final void writeIndexed(int element, int value, FieldValue field) {
    writeField(field, element);
    writeInt(value);
  }

  public final void writeObject(FieldValue descriptor, int index, ValueEncoder writer, Object value) {
    writeField(descriptor, index);
    writeEncoded(writer, value);
  }

  public final void writeNull() {
    if (this.nullable) {
      ByteSink output = getBuffer();
      output.write(0xA0);
      return;
    }
    ByteSink output = getBuffer();
    output.write(0xF6);
  }

  public final void writeEncoded(ValueEncoder writer, Object value) {
    writer.getClass();
    boolean flag = this.boolFlag;
    boolean byteString = false;
    // The direct byte path is taken only when boolFlag is set and the serializer's descriptor
    // equals the byte-array type; value must then be a byte[], or the cast fails.
    if (!flag || !CommonUtils.areEqual(writer.getDescriptor(), TypeMarkers.BYTE_ARRAY.type)) {
      if (!this.boolFlag) {
        FieldValue field = writer.getDescriptor();
        // boolFlag becomes true here from an inline descriptor whose element 0 carries the bool,
        // and once true it stays true for the nested serialize call.
        if (field.isInline() && FieldAccess.getBoolAt(field, 0)) {
          byteString = true;
        }
      } else {
        byteString = true;
      }
      this.boolFlag = byteString;
      writer.serialize(this, value);
      return;
    }
    ByteSink output = getBuffer();
    byte[] bytes = (byte[]) value;
    BinaryUtils.writeHeader(output, bytes.length, 0x40);
    ByteSink.writeBytes(output, bytes, 0, 6);
  }

  public final void writeUuid(FieldValue descriptor, int index, UUID value) {
    UuidCoder coder = UuidCoder.DEFAULT;
    writeField(descriptor, index);
    // A null UUID goes through writeNull, which honours the nullable flag that writeField has just
    // set.
    if (value == null) {
      writeNull();
      return;
    }
    writeEncoded(coder, value);
  }
}
