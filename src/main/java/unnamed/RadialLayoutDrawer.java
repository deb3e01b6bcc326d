/*
 * Positions a radial chart's pieces inside a draw context: the center and label shapes at the
 * canvas middle, one mark per series value on a circle around it, and axis labels stacked from the
 * middle at a fixed x. Canvas width and height arrive as float bits packed in one long, and
 * positions are computed in pixels from the context density.
 */
package unnamed;

import java.util.ArrayList;

public final class RadialLayoutDrawer implements Callback {
    public final DrawableNode centerShape;
    /**
     * Width float bits sit in the high 32 bits and height float bits in the low 32.
     */
    public final long canvasSize;
    public final DrawableNode labelShape;
    public final ChartData chartData;
    /**
     * Axis labels; entry i is placed from the axis value at i, so the axis needs at least as many
     * values as there are labels.
     */
    public final ArrayList primaryMarks;
    /**
     * Marks are matched to series values by index, so this list needs at least as many entries as
     * there are values.
     */
    public final ArrayList markShapes;
    public final Density2 scale;

    public RadialLayoutDrawer(DrawableNode centerShape,
                              long canvasSize,
                              DrawableNode labelShape,
                              ChartData chartData,
                              ArrayList primaryMarks,
                              ArrayList markShapes,
                              Density2 scale) {
        this.centerShape = centerShape;
        this.canvasSize = canvasSize;
        this.labelShape = labelShape;
        this.chartData = chartData;
        this.primaryMarks = primaryMarks;
        this.markShapes = markShapes;
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object receiver) {
        DrawContext drawContext = (DrawContext) receiver;
        drawContext.getClass();
        long size = this.canvasSize;
        int widthBits = (int) (size >> 32);
        int centerX = MathUtil.roundToInt(Float.intBitsToFloat(widthBits) / 2.0F);
        int heightBits = (int) (size & 0xffffffffL);
        int centerY = MathUtil.roundToInt(Float.intBitsToFloat(heightBits) / 2.0F);
        DrawContext.placeAt(drawContext, this.centerShape, centerX, centerY);
        int labelX = MathUtil.roundToInt(Float.intBitsToFloat(widthBits) / 2.0F);
        int labelY = MathUtil.roundToInt(Float.intBitsToFloat(heightBits) / 2.0F);
        DrawContext.placeAt(drawContext, labelShape, labelX, labelY);
        ChartData data = this.chartData;
        DataSeries series = (DataSeries) data.series;
        ChartStyle style = (ChartStyle) data.style;
        float radius = style.radius;
        ArrayList values = series.values;
        int valueCount = values.size();
        int position = 0;
        int index = 0;
        Density2 scale;
        // Places each mark on the circle around the canvas center
        while (true) {
            // Read at the top of each pass so it is assigned even when there are no values, as the
            // label loop needs it.
            scale = this.scale;
            if (position >= valueCount) {
                break;
            }
            Object item = values.get(position);
            position++;
            int nextIndex = index + 1;
            // index only goes negative after int overflow, which is reported as an error.
            if (index < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            Angle angle = ChartMath.angleOf(series, series.valueOf(item));
            ArrayList marks = this.markShapes;
            DrawableNode mark = (DrawableNode) marks.get(index);
            float width = Float.intBitsToFloat(widthBits);
            float extraX = scale.value;
            // Radius in pixels plus the scale's extra distance; e.g. density 2, radius 100 and
            // scale 10 give 210, so angle 0 on a 400-wide canvas puts x at 410.
            double distanceX = drawContext.density() * radius + extraX;
            float x = (float) (Math.cos(ChartMath.toRadians(angle)) * distanceX + width / 2.0F);
            float halfHeight = Float.intBitsToFloat(heightBits) / 2.0F;
            float extraY = scale.value;
            float distanceY = drawContext.density() * radius + extraY;
            float y = (float) (Math.sin(ChartMath.toRadians(angle)) * distanceY + halfHeight);
            long point = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
            float markWidth = mark.width;
            float markHeight = mark.height;
            // The anchor offset for this angle and mark size shifts the point, then both
            // coordinates are truncated to int rather than rounded like the centers.
            long placed = OffsetMath.plus(point,
                    data.anchorOffset(angle, (long) Float.floatToRawIntBits(markWidth) << 32 | Float.floatToRawIntBits(markHeight) & 0xffffffffL));
            DrawContext.placeAt(drawContext, (DrawableNode) marks.get(index), (int) Float.intBitsToFloat((int) (placed >> 32)),
                    (int) Float.intBitsToFloat((int) (placed & 0xffffffffL)));
            index = nextIndex;
        }
        ArrayList labels = this.primaryMarks;
        int labelCount = labels.size();
        int labelPosition = 0;
        int labelIndex = 0;
        while (labelPosition < labelCount) {
            Object item = labels.get(labelPosition);
            labelPosition++;
            int nextIndex = labelIndex + 1;
            if (labelIndex < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            DrawableNode label = (DrawableNode) item;
            ValueAxis axis = (ValueAxis) data.axis;
            // The axis value at labelIndex is mapped by positionOf and scaled; the result is
            // subtracted from the label's vertically centered y.
            float offset = axis.positionOf(((Number) axis.values.get(labelIndex)).floatValue()) * scale.value;
            float halfWidth = Float.intBitsToFloat(widthBits) / 2.0F;
            float labelOffset = style.labelOffset;
            // Every label shares x = density * labelOffset + half width; e.g. height 300, label
            // height 20 and offset 40 give y = 140 - 40 = 100.
            DrawContext.placeAt(drawContext, label, (int) (drawContext.density() * labelOffset + halfWidth),
                    (int) ((Float.intBitsToFloat(heightBits) - label.height) / 2.0F - offset));
            labelIndex = nextIndex;
        }
        return UnitValue.INSTANCE;
    }
}
