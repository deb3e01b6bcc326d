/*
 * Subclass of nl that adds one mutable public long field, value.
 */
package unnamed;

public final class LongHolder extends nl {
    public long value;
}
