/*
 * Mutable list iterator over a VectorBuilder whose elements are stored in a tree under root plus a
 * tail array. Positions before bufferStart are read through a LeafPathIterator over the tree, and
 * the rest come straight from the tail. Every operation first compares the vector's mod count with
 * the expected one and throws ConcurrentModificationException on a mismatch. Each mutation goes
 * through the vector, after which the iterator resyncs its size, the expected mod count and the
 * leaf iterator.
 */
package unnamed;

import java.util.ConcurrentModificationException;

public final class VectorListIterator extends ListIteratorBase {
    public LeafPathIterator leafIterator;
    public final VectorBuilder vector;
    public int expectedModCount;
    /**
     * A value of -1 means there is no element to remove or set; add and remove reset it, so each
     * remove or set needs a new next or previous first.
     */
    public int lastReturned;

    public VectorListIterator(VectorBuilder vector, int index) {
        super(index, vector.size, (byte) 1);
        this.vector = vector;
        this.expectedModCount = vector.getModCount();
        this.lastReturned = -1;
        rebuildLeafIterator();
    }

    public final void checkForComodification() {
        if (this.expectedModCount != this.vector.getModCount()) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final void add(Object o) {
        checkForComodification();
        int index = this.index;
        VectorBuilder vector = this.vector;
        vector.add(index, o);
        // The cursor moves past the inserted element, so next returns the element that followed
        // the insertion point.
        this.index++;
        this.size = vector.getSize();
        this.expectedModCount = vector.getModCount();
        this.lastReturned = -1;
        rebuildLeafIterator();
    }

    public final void rebuildLeafIterator() {
        VectorBuilder vector = this.vector;
        Object[] root = vector.root;
        if (root == null) {
            this.leafIterator = null;
            return;
        }
        // This is where the tail begins, the largest multiple of 32 below the size: 70 elements
        // give 64, and 64 elements give 32, because a full last chunk is kept in the tail.
        int bufferStart = (vector.size - 1) & ~31;
        int index = this.index;
        // The tree iterator is never placed past the tree; positions in the tail are served by
        // this iterator directly.
        if (index > bufferStart) {
            index = bufferStart;
        }
        int shift = vector.rootShift / 5;
        LeafPathIterator it = this.leafIterator;
        if (it == null) {
            this.leafIterator = new LeafPathIterator(root, index, bufferStart, shift + 1);
        } else {
            it.index = index;
            it.size = bufferStart;
            it.height = shift + 1;
            if (it.path.length < it.height) {
                it.path = new Object[it.height];
            }
            it.path[0] = root;
            int rootStart = index == bufferStart ? 1 : 0;
            it.atTailLeaf = rootStart != 0;
            it.resetPath(index - rootStart, 1);
        }
    }

    @Override
    public final Object next() {
        checkForComodification();
        if (!hasNext()) {
            LogUtils.noSuchElement();
            return null;
        }
        int index = this.index;
        this.lastReturned = index;
        LeafPathIterator it = this.leafIterator;
        VectorBuilder vector = this.vector;
        // With no root, every element is in the tail, so the list index doubles as the tail index.
        if (it == null) {
            Object[] tail = vector.tail;
            this.index = index + 1;
            return tail[index];
        } else if (it.hasNext()) {
            this.index++;
            return it.next();
        } else {
            Object[] tail = vector.tail;
            int i = this.index;
            this.index = i + 1;
            // Tail slots are offset by the tree's element count, so index 66 with 64 elements in
            // the tree reads tail[2].
            return tail[i - it.size];
        }
    }

    @Override
    public final Object previous() {
        checkForComodification();
        if (!hasPrevious()) {
            LogUtils.noSuchElement();
            return null;
        }
        int index = this.index;
        this.lastReturned = index - 1;
        LeafPathIterator it = this.leafIterator;
        VectorBuilder vector = this.vector;
        if (it == null) {
            Object[] tail = vector.tail;
            this.index = index - 1;
            return tail[index - 1];
        } else if (index > it.size) {
            Object[] tail = vector.tail;
            this.index = index - 1;
            return tail[index - it.size - 1];
        } else {
            this.index = index - 1;
            return it.previous();
        }
    }

    @Override
    public final void remove() {
        checkForComodification();
        int i = this.lastReturned;
        if (i == -1) {
            throw new IllegalStateException();
        }
        VectorBuilder vector = this.vector;
        vector.removeAt(i);
        int i2 = this.lastReturned;
        // Removing an element returned by next moves the cursor back one place. After previous,
        // lastReturned already equals index, so the cursor stays where it is.
        if (i2 < this.index) {
            this.index = i2;
        }
        this.size = vector.getSize();
        this.expectedModCount = vector.getModCount();
        this.lastReturned = -1;
        rebuildLeafIterator();
    }

    @Override
    public final void set(Object o) {
        checkForComodification();
        int i = this.lastReturned;
        if (i == -1) {
            throw new IllegalStateException();
        }
        VectorBuilder vector = this.vector;
        // set changes neither the size nor the cursor, but the mod count is read again and the
        // leaf iterator is rebuilt against the vector's current root.
        vector.set(i, o);
        this.expectedModCount = vector.getModCount();
        rebuildLeafIterator();
    }
}
