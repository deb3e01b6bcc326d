package unnamed;

/**
 * Immutable layout sizes with two values that are computed lazily from them.
 */
public final class ChartAreas {
    public final long constraints;
    public final int yAxisOffset;
    public final int xAxisHeight;
    public final int xAxisOffset;
    public final int xAxisTitleHeight;
    public final int xAxisLabelAreaHeight;
    public final int yAxisTitleWidth;
    public final int yAxisLabelAreaWidth;
    public final LazyValue xAxisPosition$delegate;
    public final LazyValue yAxisStyle$delegate;

    public ChartAreas(long j, int i, int i2, int i3, int i4, int i5, int i6, int i7) {
        this.constraints = j;
        this.yAxisOffset = i;
        this.xAxisHeight = i2;
        this.xAxisOffset = i3;
        this.xAxisTitleHeight = i4;
        this.xAxisLabelAreaHeight = i5;
        this.yAxisTitleWidth = i6;
        this.yAxisLabelAreaWidth = i7;
        // Each instance builds its own initializers, tagged 0 for the x-axis position and 1 for
        // the y-axis style, so a copy recomputes both.
        this.xAxisPosition$delegate = new LazyValue(new ChartAreasInitializer(this, (byte) 0));
        this.yAxisStyle$delegate = new LazyValue(new ChartAreasInitializer(this, (byte) 1));
    }

    /**
     * Mask bits 16, 32, 64 and 128 keep the current xAxisTitleHeight, xAxisLabelAreaHeight,
     * yAxisTitleWidth and yAxisLabelAreaWidth. The first four fields are always copied. Example:
     * mask 48 keeps both x-axis heights and takes i3 and i4.
     */
    public static ChartAreas copy$default(ChartAreas this_, int i, int i2, int i3, int i4, int i5) {
        if ((i5 & 16) != 0) {
            i = this_.xAxisTitleHeight;
        }
        if ((i5 & 32) != 0) {
            i2 = this_.xAxisLabelAreaHeight;
        }
        if ((i5 & 64) != 0) {
            i3 = this_.yAxisTitleWidth;
        }
        if ((i5 & 128) != 0) {
            i4 = this_.yAxisLabelAreaWidth;
        }
        return new ChartAreas(this_.constraints, this_.yAxisOffset, this_.xAxisHeight, this_.xAxisOffset, i, i2, i3, i4);
    }

    public final YAxisStyle getYAxisStyle() {
        return (YAxisStyle) this.yAxisStyle$delegate.getValue();
    }

    public final long getXAxisPosition() {
        return ((XAxisPosition) this.xAxisPosition$delegate.getValue()).a;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChartAreas)) {
            return false;
        }
        // Constraints compare through ConstraintUtils.areEqual. The lazy values take no part in
        // equality.
        return ConstraintUtils.areEqual(this.constraints, ((ChartAreas) obj).constraints) && this.yAxisOffset == ((ChartAreas) obj).yAxisOffset && this.xAxisHeight == ((ChartAreas) obj).xAxisHeight && this.xAxisOffset == ((ChartAreas) obj).xAxisOffset && this.xAxisTitleHeight == ((ChartAreas) obj).xAxisTitleHeight && this.xAxisLabelAreaHeight == ((ChartAreas) obj).xAxisLabelAreaHeight && this.yAxisTitleWidth == ((ChartAreas) obj).yAxisTitleWidth && this.yAxisLabelAreaWidth == ((ChartAreas) obj).yAxisLabelAreaWidth;
    }

    public final int hashCode() {
        // Fields are chained with multiplier 31, and the last one is added without multiplying.
        // The lazy values are left out to match equals.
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
        // The lazy values are not printed.
        return "ChartAreas(constraints=" + ConstraintUtils.format(j) + ", yAxisOffset=" + i + ", xAxisHeight=" + i2 + ", xAxisOffset=" + i3 + ", xAxisTitleHeight=" + i4 + ", xAxisLabelAreaHeight=" + this.xAxisLabelAreaHeight + ", yAxisTitleWidth=" + this.yAxisTitleWidth + ", yAxisLabelAreaWidth=" + this.yAxisLabelAreaWidth + ")";
    }
}
