/*
 * Owns one TaggedBuffer, built with byte 3 when the holder is created.
 */
package unnamed;

public final class BufferHolder {
    public final TaggedBuffer buffer;

    public BufferHolder() {
        this.buffer = new TaggedBuffer((byte) 3);
    }
}
