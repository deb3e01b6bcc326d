/*
 * Two-mode callback whose kind is fixed by the constructor used, with the Object slots reused and
 * cast back according to that mode. Kind 0 passes the stored curve, series, blocks, modifier and
 * scale to ChartMath.chartContent together with the composer received as arg1. Kind 1 acts as a
 * measure policy. It measures title, axis, chart and grid slots, derives tick layouts from the
 * space left after the titles, and then repeats a pass that sizes the title and label areas until
 * the plot size settles. After that it measures the final placeables against the settled plot size
 * and returns a layout as large as the outer maximum constraints, placed by ChartPlacement.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class ChartBuilder implements BinaryCallback {
    /**
     * The axis constructor sets 1 and the curve constructor sets 0; invoke picks its branch from
     * this value, so every Object field below must hold the type that branch casts it to.
     */
    public final byte kind;
    public final Object xScale;
    public final Object xConfig;
    /**
     * In kind 1 this block goes into ChartContent; in kind 0 it is passed as the third argument to
     * chartContent.
     */
    public final ComposableBlock frame;
    public final Object yScale;
    public final Object options;
    public final Object layout;
    public final Object yConfig;

    /**
     * Measure-policy mode: invoke then expects a SlotMeasureScope in arg1 and SizeConstraints in
     * arg2.
     */
    public ChartBuilder(AxisScale xScale, AxisConfig xConfig, AxisScale yScale, AxisConfig yConfig, ChartOptions options, ComposableBlock frame, GridOptions layout) {
        this.kind = 1;
        this.xScale = xScale;
        this.xConfig = xConfig;
        this.yScale = yScale;
        this.yConfig = yConfig;
        this.options = options;
        this.frame = frame;
        this.layout = layout;
    }

    /**
     * Content mode stores its arguments in the shared slots named by the parameters, so xScale
     * holds a Curve, xConfig a DataSeries and yScale a block; branch 0 of invoke casts them back.
     */
    public ChartBuilder(Curve xScale, DataSeries xConfig, ComposableBlock frame, ComposableBlock yScale, UiModifier options, ChartScale layout, ComposableBlock yConfig, int unused) {
        this.kind = 0;
        this.xScale = xScale;
        this.xConfig = xConfig;
        this.frame = frame;
        this.yScale = yScale;
        this.options = options;
        this.layout = layout;
        this.yConfig = yConfig;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0: {
                Curve xScale = (Curve) this.xScale;
                DataSeries xConfig = (DataSeries) this.xConfig;
                // The slot names do not match the roles here: the block held in the yScale slot
                // becomes the fourth argument of chartContent, while this.frame goes third.
                ComposableBlock frame = (ComposableBlock) this.yScale;
                UiModifier options = (UiModifier) this.options;
                ChartScale layout = (ChartScale) this.layout;
                ComposableBlock yConfig = (ComposableBlock) this.yConfig;
                // In this mode arg1 carries the composition context.
                ComposeContext $composer = (ComposeContext) arg1;
                ChartMath.chartContent(xScale, xConfig, this.frame, frame, options, layout, yConfig, $composer, ResultUtils.updateFlags(1863105));
                return UnitResult.INSTANCE;
            }
            default: {
                AxisScale xScale2 = (AxisScale) this.xScale;
                AxisConfig xConfig2 = (AxisConfig) this.xConfig;
                AxisScale yScale2 = (AxisScale) this.yScale;
                AxisConfig yConfig2 = (AxisConfig) this.yConfig;
                ChartOptions options2 = (ChartOptions) this.options;
                GridOptions layout2 = (GridOptions) this.layout;
                // In this mode the scope comes from arg1 and the incoming size constraints from
                // arg2.
                SlotMeasureScope scope = (SlotMeasureScope) arg1;
                SizeConstraints constraints = (SizeConstraints) arg2;
                AxisTitleContent xTitleContent = new AxisTitleContent(xConfig2, (byte) 1);
                // Each slot is measured under its own string id so the scope can tell the
                // subcompositions apart, and only the first measurable returned for the slot is
                // kept.
                SlotMeasurable xTitle = (SlotMeasurable) scope.measureSlot(new ComposableBlock(-853187292, true, xTitleContent), "xaxistitle").get(0);
                AxisTitleContent yTitleContent = new AxisTitleContent(yConfig2, (byte) 0);
                SlotMeasurable yTitle = (SlotMeasurable) scope.measureSlot(new ComposableBlock(-1325184701, true, yTitleContent), "yaxistitle").get(0);
                AxisStyle divisions = xConfig2.labelStyle;
                // The x axis length is the maximum width minus the y title's intrinsic width at
                // the maximum height, converted to dp. For example, 1000 px minus a 60 px title
                // leaves 940 px before the conversion, and the x ticks are chosen for that length.
                float xAxisLength = scope.toDp(SizeConstraints.maxWidth(constraints.value) - yTitle.intrinsicWidth(SizeConstraints.maxHeight(constraints.value)));
                TickLayout xTicks = xScale2.ticksFor(xAxisLength);
                TickProvider gate = new TickProvider(xTicks, xScale2);
                AxisLayout xAxisLayout = new AxisLayout(gate, xTicks, AxisOrientation.Horizontal, divisions);
                AxisStyle yStyle = yConfig2.labelStyle;
                // Mirrors the x case: the y axis length is the maximum height minus the x title's
                // intrinsic height at the maximum width.
                float yAxisLength = scope.toDp(SizeConstraints.maxHeight(constraints.value) - xTitle.intrinsicHeight(SizeConstraints.maxWidth(constraints.value)));
                int yRotation = yStyle.rotation;
                TickLayout yTicks = yScale2.ticksFor(yAxisLength);
                TickProvider gate2 = new TickProvider(yTicks, yScale2);
                AxisLayout yAxisLayout = new AxisLayout(gate2, yTicks, AxisOrientation.Vertical, yStyle);
                AxisContent xAxisContent = new AxisContent(xAxisLayout, (byte) 1);
                SlotMeasurable xAxis = (SlotMeasurable) scope.measureSlot(new ComposableBlock(-1716281136, true, xAxisContent), "xaxis").get(0);
                AxisContent yAxisContent = new AxisContent(yAxisLayout, (byte) 2);
                SlotMeasurable yAxis = (SlotMeasurable) scope.measureSlot(new ComposableBlock(636577105, true, yAxisContent), "yaxis").get(0);
                // The plot receives the same axis layouts as the axes and the grid, so all of them
                // use one set of tick positions.
                ChartContent chartContent = new ChartContent(options2, xScale2, yScale2, xAxisLayout, yAxisLayout, this.frame);
                SlotMeasurable chart = (SlotMeasurable) scope.measureSlot(new ComposableBlock(984291701, true, chartContent), "chart").get(0);
                GridContent gridContent = new GridContent(xAxisLayout, yAxisLayout, layout2, (byte) 17);
                // The whole grid list is kept here, but only its first measurable goes into
                // ChartMeasurables.
                List grid = scope.measureSlot(new ComposableBlock(770964208, true, gridContent), "grid");
                ArrayList labels = ChartLayoutUtils.measureLabels(scope, "xAxisLabels", xAxisLayout, xConfig2);
                ArrayList labels2 = ChartLayoutUtils.measureLabels(scope, "yAxisLabels", yAxisLayout, yConfig2);
                ChartMeasurables state = new ChartMeasurables((SlotMeasurable) grid.get(0), chart, xAxis, labels, xTitle, yAxis, labels2, yTitle);
                AxisPositionMapper mapper = new AxisPositionMapper(xAxisLayout, yAxisLayout, (byte) 9);
                long outerConstraints = constraints.value;
                // The axis insets are rounded to whole pixels to seed the first area estimate; the
                // loop below then adds title and label sizes to it.
                int xStart = scope.roundToPx(xAxisLayout.startInset);
                int xEnd = scope.roundToPx(xAxisLayout.endInset);
                int yEnd = scope.roundToPx(yAxisLayout.endInset);
                ChartAreas areas = new ChartAreas(outerConstraints, yEnd, xStart, xEnd, 0, 0, 0, 0);
                int retryCount = 0;
                long previousSize;
                // Re-measure titles and labels until the plot size changes by at most 1%, for up to 10 passes.
                do {
                    // Throughout the loop the packed size is split with the high 32 bits read as
                    // the plot width and the low 32 bits as the plot height.
                    previousSize = areas.getXAxisPosition();
                    // Each pass re-measures the titles against the plot size from the previous
                    // pass: the x title's height is taken at the current width and the y title's
                    // width at the current height.
                    ChartAreas copy = ChartAreas.copy(areas, xTitle.intrinsicHeight((int) (areas.getXAxisPosition() >> 32)), 0, yTitle.intrinsicWidth((int) (areas.getXAxisPosition() & 0xffffffffL)), 0, 175);
                    int xRotation = divisions.rotation;
                    int labelSlots = labels.size();
                    int plotWidth = (int) (copy.getXAxisPosition() >> 32);
                    // Clamping to one slot keeps the per-label width division valid when there are
                    // no x labels.
                    if (labelSlots < 1) {
                        labelSlots = 1;
                    }
                    // Each x label gets an equal share of the plot width, so 900 px with 3 labels
                    // allows 300 px per label. The height budget is the maximum height minus the
                    // plot height, the start inset and the x title height, plus the end inset.
                    FittedList fittedHeights = ChartLayoutUtils.fitLabels(labels, xRotation, plotWidth / labelSlots,
                            SizeConstraints.maxHeight(copy.constraints) - (int) (copy.getXAxisPosition() & 0xffffffffL) - copy.startInset - copy.xTitleHeight + copy.endInset,
                            new MeasureLambda((byte) 0), new PlacementLambda((byte) 26));
                    ArrayList xSizes = new ArrayList<>(CollectionSizes.sizeOrDefault(labels, 10));
                    int labelCount = labels.size();
                    int position = 0;
                    int labelIndex = 0;
                    // The loop walks by index so that each label pairs with the fitted height at
                    // the same position in fittedHeights.
                    while (position < labelCount) {
                        Object item = labels.get(position);
                        position++;
                        int nextIndex = labelIndex + 1;
                        // The index can only turn negative after an int overflow, and that case is
                        // reported as an index overflow.
                        if (labelIndex < 0) {
                            CollectionUtils.throwIndexOverflow();
                            throw null;
                        }
                        SlotMeasurable label = (SlotMeasurable) item;
                        int labelHeight = ((Number) fittedHeights.get(labelIndex)).intValue();
                        // The label's width at its fitted height goes in the high 32 bits and the
                        // height in the low 32 bits, which is the layout RotatedSize receives.
                        xSizes.add(new RotatedSize(xRotation, (long) label.intrinsicWidth(labelHeight) << 32 | labelHeight & 0xffffffffL));
                        labelIndex = nextIndex;
                    }
                    Iterator sizeIterator = xSizes.iterator();
                    Integer maxLabelHeight;
                    // Takes the largest rotated height. With no labels this stays null and counts
                    // as 0 when the area is copied below.
                    if (!sizeIterator.hasNext()) {
                        maxLabelHeight = null;
                    } else {
                        maxLabelHeight = ((Number) ((RotatedSize) sizeIterator.next()).rotatedHeight.getValue()).intValue();
                        while (sizeIterator.hasNext()) {
                            Integer candidate = ((Number) ((RotatedSize) sizeIterator.next()).rotatedHeight.getValue()).intValue();
                            if (maxLabelHeight.compareTo(candidate) < 0) {
                                maxLabelHeight = candidate;
                            }
                        }
                    }
                    // The x label area is set to the tallest rotated label, which shrinks the plot
                    // height on the next pass.
                    ChartAreas copy2 = ChartAreas.copy(copy, 0, maxLabelHeight != null ? maxLabelHeight.intValue() : 0, 0, 0, 223);
                    ArrayList ySizes = new ArrayList<>(CollectionSizes.sizeOrDefault(labels2, 10));
                    int yLabelCount = labels2.size();
                    int yPosition = 0;
                    while (yPosition < yLabelCount) {
                        Object item = labels2.get(yPosition);
                        yPosition++;
                        SlotMeasurable label = (SlotMeasurable) item;
                        // Each y label's width is measured against an equal share of the plot
                        // height; the loop only runs when labels2 has at least one entry, so the
                        // division never sees zero.
                        int labelWidth = label.intrinsicWidth((int) (copy2.getXAxisPosition() & 0xffffffffL) / labels2.size());
                        // The same layout as the x sizes is used: width in the high half, height
                        // in the low half.
                        ySizes.add(new RotatedSize(yRotation, label.intrinsicHeight(labelWidth) & 0xffffffffL | (long) labelWidth << 32));
                    }
                    Iterator ySizeIterator = ySizes.iterator();
                    Integer maxLabelWidth = null;
                    if (ySizeIterator.hasNext()) {
                        maxLabelWidth = ((Number) ((RotatedSize) ySizeIterator.next()).rotatedWidth.getValue()).intValue();
                        while (ySizeIterator.hasNext()) {
                            Integer candidate = ((Number) ((RotatedSize) ySizeIterator.next()).rotatedWidth.getValue()).intValue();
                            if (maxLabelWidth.compareTo(candidate) < 0) {
                                maxLabelWidth = candidate;
                            }
                        }
                    }
                    // The y label area is set to the widest rotated label, which narrows the plot
                    // width on the next pass.
                    areas = ChartAreas.copy(copy2, 0, 0, 0, maxLabelWidth != null ? maxLabelWidth.intValue() : 0, 127);
                    retryCount++;
                } while (retryCount < 10 && Math.abs(ComposeTextUtilsKt.getMagnitude(areas.getXAxisPosition()) - ComposeTextUtilsKt.getMagnitude(previousSize)) / ComposeTextUtilsKt.getMagnitude(previousSize) > 0.01);
                // After the loop settles, each y label is measured once more against an equal
                // share of the final plot height and wrapped with the negated y rotation.
                ArrayList yLabelPlaceables = new ArrayList<>(CollectionSizes.sizeOrDefault(labels2, 10));
                int yLabelCount = labels2.size();
                int yLabelPosition = 0;
                while (yLabelPosition < yLabelCount) {
                    Object item = labels2.get(yLabelPosition);
                    yLabelPosition++;
                    SlotMeasurable label = (SlotMeasurable) item;
                    yLabelPlaceables.add(new RotatedPlaceable(label.measure(ConstraintsFactory.createWithDefaults(0, 0, 0, (int) (areas.getXAxisPosition() & 0xffffffffL) / labels2.size(), 7)), -(float) yRotation));
                }
                int width = (int) (areas.getXAxisPosition() >> 32);
                if (width < 0) {
                    IllegalStateChecks.fail("width must be >= 0");
                }
                // The x axis is forced to exactly the plot width, with its height left open.
                long xAxisConstraints = ConstraintsFactory.create(width, width, 0, Integer.MAX_VALUE);
                DrawableNode xAxisPlaceable = state.xAxis.measure(xAxisConstraints);
                DrawableNode xTitlePlaceable = xTitle.measure(ConstraintsFactory.createWithDefaults(0, (int) (areas.getXAxisPosition() >> 32), 0, 0, 13));
                List xLabelPlaceables;
                // With x labels present, they are fitted again against the final plot width share
                // and the settled label area height; with none, the shared empty list is used and
                // the division by labels.size() is never reached.
                if (!labels.isEmpty()) {
                    int rotation = divisions.rotation;
                    int maxWidth = (int) (areas.getXAxisPosition() >> 32) / labels.size();
                    int maxHeight = areas.xAxisLabelAreaHeight;
                    SizeLambda sizeLambda = new SizeLambda((byte) 21);
                    OffsetLambda offsetLambda = new OffsetLambda((byte) 3);
                    FittedList fitted = ChartLayoutUtils.fitLabels(state.xAxisLabels, rotation, maxWidth, maxHeight, sizeLambda, offsetLambda);
                    ArrayList placed = new ArrayList<>(CollectionSizes.sizeOrDefault(fitted, 10));
                    xLabelPlaceables = placed;
                    ListIterator iterator = fitted.listIterator(0);
                    while (iterator.hasNext()) {
                        DrawableNode placeable = (DrawableNode) iterator.next();
                        placed.add(new RotatedPlaceable(placeable, -(float) divisions.rotation));
                    }
                } else {
                    xLabelPlaceables = EmptyItemList.INSTANCE;
                }
                // The y title is limited by the final plot height.
                DrawableNode yTitlePlaceable = yTitle.measure(ConstraintsFactory.createWithDefaults(0, 0, 0, (int) (areas.getXAxisPosition() & 0xffffffffL), 7));
                int height = (int) (areas.getXAxisPosition() & 0xffffffffL);
                if (height < 0) {
                    IllegalStateChecks.fail("height must be >= 0");
                }
                // The y axis is forced to exactly the plot height, with its width left open.
                long yAxisConstraints = ConstraintsFactory.create(0, Integer.MAX_VALUE, height, height);
                DrawableNode yAxisPlaceable = state.yAxis.measure(yAxisConstraints);
                // The layout always takes the full outer maximum size; ChartPlacement receives
                // every measured piece together with the settled areas and the position mapper.
                int layoutWidth = SizeConstraints.maxWidth(outerConstraints);
                int layoutHeight = SizeConstraints.maxHeight(outerConstraints);
                ChartPlacement placement = new ChartPlacement(state, areas, xTitlePlaceable, xAxisPlaceable, mapper, xLabelPlaceables, yTitlePlaceable, yLabelPlaceables, yAxisPlaceable);
                return scope.layout(layoutWidth, layoutHeight, EmptyMapping.INSTANCE, placement);
            }
        }
    }
}
