/*
 * Holds the layout constraints, packed in a long, and the sizes and offsets of a chart's axis
 * areas as an immutable value. Two derived values, the x-axis position and the y-axis style, are
 * read through LazyValue holders built in the constructor. Each holder's initializer gets this
 * instance and a selector byte. Equality, hashing and the text form cover the constraints and the
 * seven int fields, but not the two holders.
 */
package unnamed;

public final class ChartAreas {
    public final long constraints;
    public final int yAxisOffset;
    public final int xAxisHeight;
    public final int xAxisOffset;
    public final int xAxisTitleHeight;
    public final int xAxisLabelAreaHeight;
    public final int yAxisTitleWidth;
    public final int yAxisLabelAreaWidth;
    /**
     * Holder behind getXAxisPosition. It is built with selector 0, while the y-axis style holder
     * uses selector 1.
     */
    public final LazyValue xAxisPosition$delegate;
    public final LazyValue yAxisStyle$delegate;

    public ChartAreas(long constraints, int yAxisOffset, int xAxisHeight, int xAxisOffset, int xAxisTitleHeight,
                      int xAxisLabelAreaHeight, int yAxisTitleWidth, int yAxisLabelAreaWidth) {
        this.constraints = constraints;
        this.yAxisOffset = yAxisOffset;
        this.xAxisHeight = xAxisHeight;
        this.xAxisOffset = xAxisOffset;
        this.xAxisTitleHeight = xAxisTitleHeight;
        this.xAxisLabelAreaHeight = xAxisLabelAreaHeight;
        this.yAxisTitleWidth = yAxisTitleWidth;
        this.yAxisLabelAreaWidth = yAxisLabelAreaWidth;
        // Each initializer receives a reference to this object while it is still under
        // construction, so it must not depend on anything assigned after this point.
        this.xAxisPosition$delegate = new LazyValue(new ChartAreasInitializer(this, (byte) 0));
        this.yAxisStyle$delegate = new LazyValue(new ChartAreasInitializer(this, (byte) 1));
    }

    /**
     * Mask bits 16, 32, 64 and 128 keep the current xAxisTitleHeight, xAxisLabelAreaHeight,
     * yAxisTitleWidth and yAxisLabelAreaWidth. The first four fields are always copied. Example:
     * mask 48 keeps both x-axis heights and takes yAxisTitleWidth and yAxisLabelAreaWidth.
     */
    public static ChartAreas copy$default(ChartAreas this_, int xAxisTitleHeight, int xAxisLabelAreaHeight,
                                          int yAxisTitleWidth, int yAxisLabelAreaWidth, int mask) {
        if ((mask & 16) != 0) {
            xAxisTitleHeight = this_.xAxisTitleHeight;
        }
        if ((mask & 32) != 0) {
            xAxisLabelAreaHeight = this_.xAxisLabelAreaHeight;
        }
        if ((mask & 64) != 0) {
            yAxisTitleWidth = this_.yAxisTitleWidth;
        }
        if ((mask & 128) != 0) {
            yAxisLabelAreaWidth = this_.yAxisLabelAreaWidth;
        }
        // constraints, yAxisOffset, xAxisHeight and xAxisOffset always come from this_. The copy
        // builds its own lazy holders rather than sharing the original's.
        return new ChartAreas(this_.constraints, this_.yAxisOffset, this_.xAxisHeight, this_.xAxisOffset, xAxisTitleHeight,
                xAxisLabelAreaHeight, yAxisTitleWidth, yAxisLabelAreaWidth);
    }

    public final YAxisStyle getYAxisStyle() {
        return (YAxisStyle) this.yAxisStyle$delegate.getValue();
    }

    public final long getXAxisPosition() {
        // Unwraps the long kept in field a of the XAxisPosition obtained from the holder.
        return ((XAxisPosition) this.xAxisPosition$delegate.getValue()).a;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChartAreas)) {
            return false;
        }
        // constraints is compared through ConstraintUtils.areEqual rather than ==. The lazy
        // holders take no part, so two objects with matching fields are equal.
        return ConstraintUtils.areEqual(this.constraints, ((ChartAreas) obj).constraints) && this.yAxisOffset == ((ChartAreas) obj).yAxisOffset && this.xAxisHeight == ((ChartAreas) obj).xAxisHeight && this.xAxisOffset == ((ChartAreas) obj).xAxisOffset && this.xAxisTitleHeight == ((ChartAreas) obj).xAxisTitleHeight && this.xAxisLabelAreaHeight == ((ChartAreas) obj).xAxisLabelAreaHeight && this.yAxisTitleWidth == ((ChartAreas) obj).yAxisTitleWidth && this.yAxisLabelAreaWidth == ((ChartAreas) obj).yAxisLabelAreaWidth;
    }

    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, starting from the constraints
        // hash times 31. The last field's hash is added at the end.
        int i = Long.hashCode(this.constraints) * 31;
        int b = DataClassSupport.hashStep(this.yAxisOffset, i, 31);
        int b1 = DataClassSupport.hashStep(this.xAxisHeight, b, 31);
        int b2 = DataClassSupport.hashStep(this.xAxisOffset, b1, 31);
        int b3 = DataClassSupport.hashStep(this.xAxisTitleHeight, b2, 31);
        int b4 = DataClassSupport.hashStep(this.xAxisLabelAreaHeight, b3, 31);
        int b5 = DataClassSupport.hashStep(this.yAxisTitleWidth, b4, 31);
        return Integer.hashCode(this.yAxisLabelAreaWidth) + b5;
    }

    public final String toString() {
        long j = this.constraints;
        int i = this.yAxisOffset;
        int i2 = this.xAxisHeight;
        int i3 = this.xAxisOffset;
        int i4 = this.xAxisTitleHeight;
        // constraints is printed through ConstraintUtils.format rather than as a raw long.
        return "ChartAreas(constraints=" + ConstraintUtils.format(j) + ", yAxisOffset=" + i + ", xAxisHeight=" + i2 + ", xAxisOffset=" + i3 + ", xAxisTitleHeight=" + i4 + ", xAxisLabelAreaHeight=" + this.xAxisLabelAreaHeight + ", yAxisTitleWidth=" + this.yAxisTitleWidth + ", yAxisLabelAreaWidth=" + this.yAxisLabelAreaWidth + ")";
    }
}
