/*
 * List iterator over a tree of 32-wide Object arrays. path holds one array per level, running from
 * the root down to the current leaf, and the low five bits of the index select the element within
 * that leaf. When the index crosses a leaf boundary, only the levels whose index digits changed
 * are loaded again.
 */
package unnamed;

public final class TreeIterator extends ListIteratorBase {
    public int height;
    public Object[] path;
    /**
     * Set when the index equals the size; path then still points at the leaf holding the last
     * element.
     */
    public boolean atTailLeaf;

    public TreeIterator(Object[] root, int index, int size, int height) {
        super(index, size, (byte) 0);
        this.height = height;
        this.path = new Object[height];
        boolean atTail = index == size;
        this.atTailLeaf = atTail;
        this.path[0] = root;
        // At the end position there is no element at index, so the path is built for index - 1,
        // the last element, instead.
        resetPath(index - (atTail ? 1 : 0), 1);
    }

    public final Object currentElement() {
        // The low five bits give the slot in the leaf; index 70, for example, reads slot 6.
        int bufferIndex = this.index & 31;
        return ((Object[]) this.path[this.height - 1])[bufferIndex];
    }

    public final void resetPath(int index, int level) {
        // The shift shrinks by 5 for each level descended, so the deepest level uses the smallest
        // shift.
        int shift = (this.height - level) * 5;
        while (level < this.height) {
            Object[] parent = this.path;
            parent[level] = ((Object[]) parent[level - 1])[ResultUtils.indexAtShift(index, shift)];
            shift -= 5;
            level++;
        }
    }

    public final void adjustPath(int index) {
        int j = 0;
        // j grows by 5 for each low digit group equal to index: 0 after next, 31 after previous.
        // With height 3 and j = 10, levels from 1 downward are loaded again.
        while (ResultUtils.indexAtShift(this.index, j) == index) {
            j += 5;
        }
        if (j > 0) {
            resetPath(this.index, (this.height - 1) - (j / 5) + 1);
        }
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            Object next = currentElement();
            this.index++;
            // At the end there is no next leaf to load, so the flag is set and the path is left on
            // the last leaf.
            if (this.index == this.size) {
                this.atTailLeaf = true;
            } else {
                adjustPath(0);
            }
            return next;
        }
        LogUtils.noSuchElement();
        return null;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            this.index--;
            // Stepping back from the end position reuses the path to the last leaf, which is
            // already loaded.
            if (this.atTailLeaf) {
                this.atTailLeaf = false;
            } else {
                adjustPath(31);
            }
            return currentElement();
        }
        LogUtils.noSuchElement();
        return null;
    }
}
