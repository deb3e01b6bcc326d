/*
 * Immutable range with a dirty flag. merge builds a new range whose start comes from
 * RangeMath.mergeStart, whose end is the larger of the two ends, and which is dirty if either
 * input is.
 */
package unnamed;

public final class MergeableRange {
    public final long start;
    public final long end;
    public final boolean dirty;

    public MergeableRange(long start, long end, boolean dirty) {
        this.start = start;
        this.end = end;
        this.dirty = dirty;
    }

    public final MergeableRange merge(MergeableRange other) {
        return new MergeableRange(RangeMath.mergeStart(this.start, other.start), Math.max(this.end, other.end), this.dirty || other.dirty);
    }
}
