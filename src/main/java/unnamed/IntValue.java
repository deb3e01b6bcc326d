/*
 * Boxes one int with value equality; hashCode is the int itself, so IntValue(5) equals IntValue(5)
 * and hashes to 5.
 */
package unnamed;

public final class IntValue {
    public final int value;

    public IntValue(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof IntValue)) return false;
        int value = ((IntValue) other).value;
        return this.value == value;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }
}
