/*
 * An immutable map from long keys to values, held in parallel arrays sorted by key. indexOf
 * binary-searches the keys and returns either the slot or a negative insertion hint. plus builds a
 * new instance with one more entry, keeping key order and dropping slots whose value is null.
 */
package unnamed;

public final class LongSparseArray2 {
    public final int size;
    public final long[] keys;
    public final Object[] values;

    public LongSparseArray2(int size, long[] keys, Object[] values) {
        this.size = size;
        this.keys = keys;
        this.values = values;
    }

    /**
     * Requires keys ascending over the first size slots. A miss returns -(insertion point + 1):
     * with keys {10, 20, 30}, searching for 25 ends with low 2 and returns -3.
     */
    public final int indexOf(long key) {
        int high = this.size - 1;
        if (high == -1) {
            return -1;
        }
        long[] sortedKeys = this.keys;
        int low = 0;
        if (high == 0) {
            long first = sortedKeys[0];
            // This single-key shortcut follows the general rule: a smaller key gives -1 and a
            // larger key gives -2.
            return first == key ? 0 : first > key ? -1 : -2;
        }
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long diff = sortedKeys[mid] - key;
            if (diff < 0) {
                low = mid + 1;
            } else {
                if (diff <= 0) {
                    return mid;
                }
                high = mid - 1;
            }
        }
        return -(low + 1);
    }

    public final LongSparseArray2 plus(long key, Object value) {
        int count = 0;
        // Counts only non-null values across the whole values array, so cleared slots are dropped
        // and newSize can be less than size plus one.
        for (Object existing : values) {
            if (existing != null) {
                count++;
            }
        }
        int newSize = count + 1;
        long[] newKeys = new long[newSize];
        Object[] newValues = new Object[newSize];
        if (newSize > 1) {
            int out = 0;
            int in = 0;
            int oldSize = this.size;
            while (true) {
                if (out >= newSize) {
                    break;
                }
                if (in < oldSize) {
                    long existingKey = this.keys[in];
                    Object existingValue = this.values[in];
                    // Old keys up to and including the new key are copied first, so a key equal to
                    // an existing one is placed after it rather than replacing it.
                    if (existingKey <= key) {
                        if (existingValue != null) {
                            newKeys[out] = existingKey;
                            newValues[out] = existingValue;
                            out++;
                        }
                        in++;
                    } else {
                        // The first larger old key marks the insertion point; the new entry goes
                        // here, and the loop stops without consuming that old entry.
                        newKeys[out] = key;
                        newValues[out] = value;
                        out++;
                        break;
                    }
                } else {
                    break;
                }
            }
            // Every old slot was consumed, so the new entry goes last: adding 30 to {10, 20} puts
            // it at index count, which is 2.
            if (in == oldSize) {
                newKeys[count] = key;
                newValues[count] = value;
            } else {
                // Copies the rest after the new entry, still skipping null values: adding 20 to
                // {10, 30} yields {10, 20, 30}.
                while (out < newSize) {
                    long existingKey = this.keys[in];
                    Object existingValue = this.values[in];
                    if (existingValue != null) {
                        newKeys[out] = existingKey;
                        newValues[out] = existingValue;
                        out++;
                    }
                    in++;
                }
            }
        } else {
            // With no non-null values, the result holds only the new entry.
            newKeys[0] = key;
            newValues[0] = value;
        }
        return new LongSparseArray2(newSize, newKeys, newValues);
    }


}
