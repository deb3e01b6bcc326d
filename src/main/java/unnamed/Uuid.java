/*
 * A 128-bit identifier held as two longs. Identifiers are ordered by their high half and then
 * their low half, each compared as unsigned, and printed as hex digits in groups of 8-4-4-4-12.
 */
package unnamed;

import java.io.Serializable;

public final class Uuid implements Comparable, Serializable {
    public final long mostSignificantBits;
    public final long leastSignificantBits;

    public Uuid(long mostSignificantBits, long leastSignificantBits) {
        this.mostSignificantBits = mostSignificantBits;
        this.leastSignificantBits = leastSignificantBits;
    }

    public final int compareTo(Object obj) {
        Uuid other = (Uuid) obj;
        other.getClass();
        long high = this.mostSignificantBits;
        long otherHigh = other.mostSignificantBits;
        // With unsigned comparison, a half whose top bit is set sorts after every half without it,
        // so 0x8000000000000000 comes after 0x7FFFFFFFFFFFFFFF.
        return high != otherHigh ? Long.compareUnsigned(high, otherHigh) : Long.compareUnsigned(this.leastSignificantBits, other.leastSignificantBits);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Uuid)) {
            return false;
        }
        Uuid other = (Uuid) obj;
        return this.mostSignificantBits == other.mostSignificantBits && this.leastSignificantBits == other.leastSignificantBits;
    }

    public final int hashCode() {
        // Because the halves are XORed, swapping the two halves yields the same hash.
        return Long.hashCode(this.mostSignificantBits ^ this.leastSignificantBits);
    }

    public final String toString() {
        // 36 bytes hold 32 hex digits plus hyphens at 8, 13, 18 and 23, giving groups
        // of 8-4-4-4-12.
        byte[] bytes = new byte[36];
        // The high long fills digit positions 0-7, 9-12 and 14-17, and the low long fills 19-22
        // and 24-35.
        UuidFormat.writeHex(this.mostSignificantBits, bytes, 0, 0, 4);
        bytes[8] = '-';
        UuidFormat.writeHex(this.mostSignificantBits, bytes, 9, 4, 6);
        bytes[13] = '-';
        UuidFormat.writeHex(this.mostSignificantBits, bytes, 14, 6, 8);
        bytes[18] = '-';
        UuidFormat.writeHex(this.leastSignificantBits, bytes, 19, 0, 2);
        bytes[23] = '-';
        UuidFormat.writeHex(this.leastSignificantBits, bytes, 24, 2, 8);
        // Every byte is a hex digit or a hyphen, so ASCII decoding gives exactly one char per
        // byte.
        return new String(bytes, CharsetConstants.ASCII);
    }

    public static final Uuid NIL = new Uuid(0, 0);
}
