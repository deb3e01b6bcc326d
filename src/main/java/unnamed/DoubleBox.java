/*
 * Immutable wrapper giving a double value-based equality, hashing and string form.
 */
package unnamed;

public final class DoubleBox implements Primitive {
    public final double value;

    public DoubleBox(double d) {
        this.value = d;
    }

    @Override
    public final boolean equals(Object obj) {
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches
        // Double.hashCode below.
        return (obj instanceof DoubleBox) && Double.compare(this.value, ((DoubleBox) obj).value) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
