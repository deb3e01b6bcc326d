/*
 * Layout node that measures its one child inside constraints shrunk by the padding and sizes
 * itself to the child plus padding, clamped to the incoming constraints. It places the child at
 * the left and top padding, resolving left and right from the layout direction.
 */
package unnamed;

public final class PaddingModifier extends ItemNode implements LayoutModifierNode {
    public PaddingValues padding;

    @Override
    public final MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        float left = padding.calculateLeftPadding(scope.getLayoutDirection());
        float top = padding.calculateTopPadding();
        float right = padding.calculateRightPadding(scope.getLayoutDirection());
        float bottom = padding.calculateBottomPadding();
        // The non-short-circuit & tests all four sides, and any negative side aborts before the
        // child is measured.
        if (!(Dp.compare(left, 0.0F) >= 0 & Dp.compare(top, 0.0F) >= 0 & Dp.compare(right, 0.0F) >= 0
                & Dp.compare(bottom, 0.0F) >= 0)) {
            Preconditions.throwIllegalArgumentException("Padding must be non-negative");
        }
        int leftPx = scope.roundToPx(left);
        int horizontal = scope.roundToPx(right) + leftPx;
        int topPx = scope.roundToPx(top);
        int vertical = scope.roundToPx(bottom) + topPx;
        // With 8 px left and right and a maximum width of 100, the child gets at most 84, and the
        // node reports the child's width plus 16.
        Placeable placeable = measurable.measure(ConstraintsKt.offset(-horizontal, -vertical, constraints));
        int width = ConstraintsKt.constrainWidth(placeable.width + horizontal, constraints);
        int height = ConstraintsKt.constrainHeight(placeable.height + vertical, constraints);
        PlaceableAction placement = new PlaceableAction(placeable, leftPx, topPx, (byte) 2);
        return scope.layout(width, height, EmptyMap.INSTANCE, placement);
    }
}
