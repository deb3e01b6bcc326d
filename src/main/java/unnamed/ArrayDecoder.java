/*
 * Reads array elements by index. resolveArray reads the array header into the inherited bounded
 * and limit fields, and decodeElementIndex then hands out consecutive positions, storing each
 * element's info, until the limit or the end marker is reached.
 */
package unnamed;

public class ArrayDecoder extends Decoder {
	
	public int position = 0;

	@Override
	public final int decodeElementIndex(SerialDescriptor desc) {
		desc.getClass();
		
		// Unbounded arrays stop at the 255 marker, bounded ones after limit elements
		if (!bounded) {
			if (reader.peek() == 255) {
				return -1;
			}
		} else if (position >= limit) {
			return -1;
		}
		
		elementInfo = DescriptorUtils.elementInfo(desc, position);
		return position++;
	}
	
	@Override
	public void resolveArray(long[] buffer) {
		var sink = pending;
		
		// Any pending buffer goes ahead of the given one, or replaces it when none is given.
		if (sink != null) {
			if (buffer == null) {
				buffer = sink;
			} else {
				ArrayConcat concat = new ArrayConcat((byte) 2);
				concat.add(sink);
				concat.add(buffer);
				buffer = concat.toLongArray();
			}
		}
		
		int endIndex = reader.readArray(buffer, 159, 128, "array");
		
		// A non-negative result becomes the element count: for example, 3 lets decodeElementIndex
		// return 0, 1 and 2, then -1. A negative result leaves the bounded flag as it was.
		if (endIndex >= 0) {
			bounded = true;
			limit = endIndex;
		}
	}
	
	public ArrayDecoder(ReaderConfig config, ReaderSource src) {
		super(config, src);
	}
	
}
