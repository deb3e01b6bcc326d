/*
 * Iterates both ways over a vector split into a root part, read through the zj2 leaf iterator, and
 * a tail array. The shared index f, held by j0, decides which of the two a step reads. Positions
 * below tailVectorBase come from the leaf iterator and the rest from tail.
 */
package unnamed;

public final class PersistentVectorIterator extends j0 {
    public final Object[] tail;
    public final zj2 leafIterator;

    public PersistentVectorIterator(Object[] root, Object[] tail, int index, int size, int totalLevels) {
        super(index, size, (byte) 1);
        this.tail = tail;
        // Rounds size - 1 down to a multiple of 32: size 70 gives 69 & ~31 = 64, so positions 0 to
        // 63 come from root and 64 to 69 from tail.
        int tailVectorBase = (size - 1) & ~31;
        // An index past the base starts the leaf iterator at the base itself; index 70 becomes 64.
        int leafIndex = index > tailVectorBase ? tailVectorBase : index;
        this.leafIterator = new zj2(root, leafIndex, tailVectorBase, totalLevels);
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            zj2 leafIterator = this.leafIterator;
            if (leafIterator.hasNext()) {
                f++;
                return leafIterator.next();
            }
            // Once the leaf iterator is spent, f minus leafIterator.g indexes tail: f = 66 with g
            // = 64 reads tail[2], then f becomes 67.
            int tailIndex = f++ - leafIterator.g;
            return tail[tailIndex];
        }
        vc.m();
        return null;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            int index = this.f;
            zj2 leafIterator = this.leafIterator;
            int leafSize = leafIterator.g;
            // f = 65 with g = 64 moves f to 64 and reads tail[0]; at f = 64 the step goes back
            // through the leaf iterator.
            if (index > leafSize) {
                index--;
                this.f = index;
                return tail[index - leafSize];
            }
            index--;
            this.f = index;
            return leafIterator.previous();
        }
        vc.m();
        return null;
    }
}
