/*
 * Overrides n to pick an array to scan: this.g alone, writeArray alone, or both joined through a
 * p6 builder with g first. The result goes to b.k with 191, 160 and "map". A non-negative result,
 * doubled, becomes c and sets d to true.
 */
package unnamed;

public final class SparseLongBitSet extends vm {
    @Override
    public final void n(long[] writeArray) {
        long[] leftArray = this.g;
        // A null g passes writeArray through unchanged, even when writeArray is null.
        if (leftArray != null) {
            if (writeArray == null) {
                writeArray = leftArray;
            } else {
                p6 builder = new p6((byte) 2);
                builder.b(leftArray);
                builder.b(writeArray);
                writeArray = builder.f();
            }
        }
        // Doubling keeps the sign: a result of 3 gives c = 6, while -1 gives -2 and leaves c and d
        // untouched.
        int position = b.k(writeArray, 191, 160, "map") * 2;
        if (position >= 0) {
            this.d = true;
            this.c = position;
        }
    }

    public SparseLongBitSet(qm source, xm target) {
        super(source, target);
    }
}
