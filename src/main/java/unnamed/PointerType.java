/*
 * Wraps one int code as a value whose equality and hash depend on that code alone.
 */
package unnamed;

public final class PointerType {
    public final int value;

    public PointerType(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PointerType) {
            return this.value == ((PointerType) obj).value;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        int i = this.value;
        // 1 prints Touch, 2 prints Keyboard, and any other value prints Error.
        if (i == 1) {
            return "Touch";
        }
        return i == 2 ? "Keyboard" : "Error";
    }
}
