package unnamed;

import java.io.Serializable;

public final class Uuid implements Comparable, Serializable {
    public final long mostSignificantBits;
    public final long leastSignificantBits;

    public Uuid(long j, long j2) {
        this.mostSignificantBits = j;
        this.leastSignificantBits = j2;
    }

    public final int compareTo(Object obj) {
        Uuid other = (Uuid) obj;
        other.getClass();
        long j = this.mostSignificantBits;
        long j2 = other.mostSignificantBits;
        // Both halves compare as unsigned values, most significant first, so -1L sorts after 1L.
        return j != j2 ? Long.compareUnsigned(j, j2) : Long.compareUnsigned(this.leastSignificantBits, other.leastSignificantBits);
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
        // XOR of the halves, so Uuid(a, b) and Uuid(b, a) hash alike.
        return Long.hashCode(this.mostSignificantBits ^ this.leastSignificantBits);
    }

    public final String toString() {
        // 36 bytes hold 32 hex digits plus hyphens (ASCII 45) at 8, 13, 18 and 23, giving groups
        // of 8-4-4-4-12.
        byte[] bArr = new byte[36];
        UuidFormat.writeHex(this.mostSignificantBits, bArr, 0, 0, 4);
        bArr[8] = 45;
        UuidFormat.writeHex(this.mostSignificantBits, bArr, 9, 4, 6);
        bArr[13] = 45;
        UuidFormat.writeHex(this.mostSignificantBits, bArr, 14, 6, 8);
        bArr[18] = 45;
        UuidFormat.writeHex(this.leastSignificantBits, bArr, 19, 0, 2);
        bArr[23] = 45;
        UuidFormat.writeHex(this.leastSignificantBits, bArr, 24, 2, 8);
        return new String(bArr, CharsetConstants.ASCII);
    }

    /**
     * Both halves are zero, so it sorts first under unsigned comparison.
     */
    public static final Uuid NIL = new Uuid(0, 0);
}
