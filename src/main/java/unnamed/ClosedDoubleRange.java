/*
 * Closed interval of doubles with both ends inclusive. It counts as empty when lower is not at
 * most upper.
 */
package unnamed;

public final class ClosedDoubleRange implements RangeBounds {
    public final double lower;
    public final double upper;

    public ClosedDoubleRange(double lower, double upper) {
        this.lower = lower;
        this.upper = upper;
    }

    public final boolean lessOrEqual(Comparable a, Comparable b) {
        return ((Number) a).doubleValue() <= ((Number) b).doubleValue();
    }

    public final Comparable getLowerBound() {
        return Double.valueOf(this.lower);
    }

    public final Comparable getUpperBound() {
        return Double.valueOf(this.upper);
    }

    /**
     * The Float is widened to double and tested against both bounds inclusively. A NaN value fails
     * both tests.
     */
    public final boolean contains(Float f) {
        return this.lower <= f.doubleValue() && f.doubleValue() <= this.upper;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof ClosedDoubleRange)) {
            return false;
        }
        // Any two empty ranges are equal whatever their bounds, which is why hashCode gives -1 for
        // every empty range.
        if (isEmpty() && ((ClosedDoubleRange) obj).isEmpty()) {
            return true;
        }
        return this.lower == ((ClosedDoubleRange) obj).lower && this.upper == ((ClosedDoubleRange) obj).upper;
    }

    public final int hashCode() {
        return isEmpty() ? -1 : (Double.hashCode(this.lower) * 31) + Double.hashCode(this.upper);
    }

    public final boolean isEmpty() {
        // Because this is a negation, a NaN bound also makes the range empty. Both lower 2.0 with
        // upper 1.0 and lower NaN give true.
        return !(this.lower <= this.upper);
    }

    public final String toString() {
        return this.lower + ".." + this.upper;
    }
}
