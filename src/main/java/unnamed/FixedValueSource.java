/*
 * Value source that returns the StateValue given at construction and reports itself as not
 * mutable.
 */
package unnamed;

public final class FixedValueSource implements ValueSource {
    public final StateValue value;

    public FixedValueSource(StateValue value) {
        this.value = value;
    }

    @Override
    public final boolean isMutable() {
        return false;
    }

    @Override
    public final StateValue getValue() {
        return this.value;
    }
}
