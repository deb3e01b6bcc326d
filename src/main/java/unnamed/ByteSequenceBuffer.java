/*
 * Growable byte buffer in which bytes fill buffer up to count; build returns a copy cut to exactly
 * count bytes.
 */
package unnamed;

import java.util.Arrays;

public final class ByteSequenceBuffer extends PrimitiveBufferBuilder {
    public byte[] buffer;
    public int count;

    @Override
    public final Object build() {
        return Arrays.copyOf(buffer, count);
    }

    @Override
    public final void ensureCapacity(int requiredCapacity) {
        byte[] current = buffer;
        if (current.length < requiredCapacity) {
            int doubled = current.length * 2;
            // The new length is the larger of double the old length and the request. For length 8,
            // a request of 10 gives 16 and a request of 20 gives 20.
            buffer = Arrays.copyOf(current, requiredCapacity < doubled ? doubled : requiredCapacity);
        }
    }

    @Override
    public final int getPosition() {
        return count;
    }
}
