/*
 * Immutable foreground style that pairs a shader brush value with an alpha and reports a constant
 * default duration; equality and hashing use the brush reference and the alpha.
 */
package unnamed;

public final class BrushStyle implements ForegroundStyle {
    public final ShaderBrushValue value;
    public final float alpha;

    public BrushStyle(ShaderBrushValue value, float alpha) {
        this.value = value;
        this.alpha = alpha;
    }

    @Override
    public final float getAlpha() {
        return this.alpha;
    }

    @Override
    public final long getDuration() {
        int i = ColorConstants.FLAGS;
        return ColorConstants.DEFAULT_VALUE;
    }

    @Override
    public final BrushValue getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof BrushStyle) {
            BrushStyle brushStyle = (BrushStyle) obj;
            // The brush is compared by reference, not with equals(). Float.compare treats NaN as
            // equal to NaN and keeps 0.0 apart from -0.0.
            return this.value == brushStyle.value && Float.compare(this.alpha, brushStyle.alpha) == 0;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal instances hold the same value reference and an alpha that compares equal, so their
        // hashes match; the value's hash is scaled by 31 before alpha's hash is added.
        return Float.hashCode(this.alpha) + (this.value.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "BrushStyle(value=" + this.value + ", alpha=" + this.alpha + ")";
    }
}
