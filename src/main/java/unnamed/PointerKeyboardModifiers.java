/*
 * Wraps one packed int as a value: two instances are equal exactly when packedValue matches, and
 * the hash and the text form derive from it alone.
 */
package unnamed;

public final class PointerKeyboardModifiers {
    public final int packedValue;

    public PointerKeyboardModifiers(int packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PointerKeyboardModifiers) {
            return this.packedValue == ((PointerKeyboardModifiers) obj).packedValue;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        // p3.h receives the value together with the text placed before and after it.
        return p3.h(this.packedValue, "PointerKeyboardModifiers(packedValue=", ")");
    }
}
