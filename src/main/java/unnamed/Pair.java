/*
 * Holds two values in final fields and compares pairs by the equality of both elements, with null
 * allowed in either slot.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

/**
 * A pair of two values.
 */
public final class Pair implements Serializable {
    public final Object first;

    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Pair)) return false;

        Pair otherPair = (Pair) other;

        return Objects.equals(first, otherPair.first)
                && Objects.equals(second, otherPair.second);
    }

    @Override
    public int hashCode() {
        // A null element contributes 0, which matches the null handling of Objects.equals, so
        // equal pairs hash alike; element hashes 1 and 2 give 31 * 1 + 2 = 33.
        int result = first != null ? first.hashCode() : 0;
        result = 31 * result + (second != null ? second.hashCode() : 0);

        return result;
    }

    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
