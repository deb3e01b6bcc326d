/*
 * One class serves as both context element and context key, and its byte variant decides what
 * getKey returns: variant 0 returns KEY, variant 1 returns FIRST, and any other value returns the
 * instance itself. plus, get and minusKey pass through to the ContextElements helpers, and fold
 * hands the accumulated value and this element to the operation; every branch of these four does
 * the same thing.
 */
package unnamed;

public final class Variant implements ExecutionContextElement, ExecutionContextKey {
    public final static NumericHelper KEY = new NumericHelper((byte) 2);
    public final static Variant FIRST = new Variant((byte) 1);
    /**
     * FIRST and SECOND each get themselves back from getKey; only a variant-0 instance maps to the
     * separate KEY object.
     */
    public final static Variant SECOND = new Variant((byte) 2);
    public final byte variant;

    public Variant(byte variant) {
        this.variant = variant;
    }

    @Override
    public final ExecutionContextKey getKey() {
        return switch (this.variant) {
            case 0 -> KEY;
            case 1 -> FIRST;
            default -> this;
        };
    }

    @Override
    public final ExecutionContext plus(ExecutionContext other) {
        return switch (this.variant) {
            case 0, 1 -> ContextElements.plus(this, other);
            default -> ContextElements.plus(this, other);
        };
    }

    @Override
    public final ExecutionContextElement get(ExecutionContextKey key) {
        return switch (this.variant) {
            case 0, 1 -> ContextElements.get(this, key);
            default -> ContextElements.get(this, key);
        };
    }

    @Override
    public final Object fold(BinaryCallback operation, Object value) {
        return switch (this.variant) {
            // The operation receives the accumulated value first and this element second.
            case 0, 1 -> operation.invoke(value, this);
            default -> operation.invoke(value, this);
        };
    }

    @Override
    public final ExecutionContext minusKey(ExecutionContextKey key) {
        return switch (this.variant) {
            case 0, 1 -> ContextElements.minusKey(this, key);
            default -> ContextElements.minusKey(this, key);
        };
    }
}
