/*
 * A list iterator over either a run of an object array or one stored element, with the cursor f
 * and its bounds kept by the superclass. Both next and previous branch on mode. In mode 0 they
 * index the array at the cursor. In mode 1 they return the stored element while still moving the
 * cursor.
 */
package unnamed;

/**
 * Mode 0 walks an array by the cursor f. Mode 1 presents one element as a one-element list.
 */
public final class ArrayIterator extends j0 {
    public final byte mode;
    public final Object element;

    /**
     * Array mode: element holds the array itself, index is where the cursor starts, and size
     * bounds it through the superclass.
     */
    public ArrayIterator(Object[] arr, int index, int size) {
        super(index, size, (byte) 1);
        this.mode = 0;
        this.element = arr;
    }

    /**
     * The size passed to super is 1, so element is yielded at most once in each direction.
     */
    public ArrayIterator(int index, Object element) {
        super(index, 1, (byte) 1);
        this.mode = 1;
        this.element = element;
    }

    @Override
    public final Object next() {
        byte mode = this.mode;
        Object next = null;
        Object element = this.element;
        switch (mode) {
            case 0:
                if (hasNext()) {
                    // Post-increment reads at the cursor and then advances, so a forward pass from
                    // index 0 over size 3 returns arr[0], arr[1], arr[2].
                    next = ((Object[]) element)[f++];
                } else {
                    // With no element left, vc.m() is called, and if it returns, the result is
                    // null.
                    vc.m();
                }
                return next;
            default:
                if (hasNext()) {
                    // The cursor still moves even though nothing is indexed, so it stays in step
                    // with the superclass bounds.
                    f++;
                    next = element;
                } else {
                    vc.m();
                }
                return next;
        }
    }

    @Override
    public final Object previous() {
        byte mode = this.mode;
        Object previous = null;
        Object element = this.element;
        switch (mode) {
            case 0:
                if (hasPrevious()) {
                    // Pre-decrement steps back first, so previous called right after next returns
                    // the same element.
                    previous = ((Object[]) element)[--f];
                } else {
                    vc.m();
                }
                return previous;
            default:
                if (hasPrevious()) {
                    f--;
                    previous = element;
                } else {
                    vc.m();
                }
                return previous;
        }
    }
}
