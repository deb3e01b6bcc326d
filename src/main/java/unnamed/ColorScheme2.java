/*
 * Holds six packed color values as an immutable value object whose equality and hash cover all
 * six.
 */
package unnamed;

public final class ColorScheme2 {
    public final long error;
    public final long outline;
    public final long primary;
    public final long secondary;
    public final long surface;
    public final long tertiary;

    /**
     * The arguments come in the order primary, secondary, tertiary, surface, outline, error, which
     * differs from the order the fields are declared in.
     */
    public ColorScheme2(long primary, long secondary, long tertiary, long surface, long outline, long error) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.surface = surface;
        this.outline = outline;
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof ColorScheme2)) {
            return false;
        }
        ColorScheme2 scheme = (ColorScheme2) other;
        int count = ColorDefaults.count;
        // Each color is compared through ColorValues.equal rather than with ==, field by field in
        // constructor order.
        return ColorValues.equal(this.primary, scheme.primary) && ColorValues.equal(this.secondary, scheme.secondary) && ColorValues.equal(this.tertiary, scheme.tertiary) && ColorValues.equal(this.surface, scheme.surface) && ColorValues.equal(this.outline, scheme.outline) && ColorValues.equal(this.error, scheme.error);
    }

    @Override
    public final int hashCode() {
        int count = ColorDefaults.count;
        // Chains the hash with a multiplier of 31: primary's hash times 31 is mixed with
        // secondary, tertiary, surface and outline in turn, and error's hash is added last without
        // a further multiply.
        return Long.hashCode(this.error) + HashUtils.mixLong(HashUtils.mixLong(HashUtils.mixLong(HashUtils.mixLong(Long.hashCode(this.primary) * 31, 31, this.secondary), 31, this.tertiary), 31, this.surface), 31, this.outline);
    }
}
