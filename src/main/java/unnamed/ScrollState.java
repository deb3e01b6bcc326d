/*
 * Keeps the scroll offset for one axis, together with the largest allowed offset, the viewport
 * size, the last range brought into view and the orientation. update is the only method here that
 * moves the offset. When the target range has changed, it shifts the offset just enough to show
 * that range, then clamps the offset into 0..maximum.
 */
package unnamed;

public final class ScrollState {

    public static final Saver saver = CompositionUtils.createSaver(new SaveStateLambda((byte) 16), new RestoreStateLambda((byte) 2));

    public final FloatState offset;

    public final FloatState size;

    public final IntState index;

    /**
     * The last range handed to update; its left and top are compared with the next range to decide
     * whether to scroll.
     */
    public Rect2 range;

    public long anchor;

    public final MutableValueState layout;

    public ScrollState(Orientation orientation, float initialPosition) {

        this.offset = new FloatState(initialPosition);
        this.size =  new FloatState(0.0f);
        this.index = new IntState(0);
        this.range =  Rect2.ZERO;
        this.anchor = TextRange.ZERO;
        this.layout = new MutableValueState(orientation, EqualityPolicy.STRUCTURAL);
    }


    // Scrolls just enough to keep the given range visible, then clamps the offset.
    public void update(Orientation orientation, Rect2 scrollRange, int scrollSubjectSize, int scrollRelatedSize) {
        boolean isVertical;
        // Largest allowed offset, content size minus viewport size, for example 300 - 100 = 200.
        float maximum = (float) (scrollRelatedSize - scrollSubjectSize);
        this.size.setFloatValue(maximum);
        float scrollFrom = scrollRange.left;
        float scrollTo = scrollRange.top;
        // Only a change in the range's left or top triggers scrolling; otherwise the offset is
        // only clamped.
        if (!(scrollFrom == this.range.left)) {
            isVertical = true;
        }else{
            isVertical = scrollTo == this.range.top ? false : true;
        }
        if (isVertical) {
            float scrollValueAfter;
            if (orientation == Orientation.Vertical) {
                isVertical = true;
            }else{
                isVertical = false;
            }
            // Start and end of the range along the axis: top and bottom when vertical, left and
            // right otherwise.
            float scrollAnchorBefore = isVertical ? scrollTo : scrollFrom;
            if (orientation == Orientation.Vertical) {
                isVertical = true;
            }else{
                isVertical = false;
            }
            float scrollAnchorAfter;
            if (isVertical) {
                scrollAnchorAfter = scrollRange.bottom;
            }else {
                scrollAnchorAfter = scrollRange.right;
            }
            float currentOffset = this.offset.getFloatValue();
            float scrollAnchorValueBefore = currentOffset + (float)scrollSubjectSize;
            // With offset 0, viewport 100 and range 120..150, the end passes 100, so the offset
            // grows by 150 - 100 = 50. A range that starts before the offset and fits in the
            // viewport moves back by start - offset instead.
            if ((scrollAnchorAfter > scrollAnchorValueBefore) || (scrollAnchorBefore < currentOffset) && (scrollAnchorAfter - scrollAnchorBefore> (float) scrollSubjectSize)) {
                scrollValueAfter = scrollAnchorAfter - scrollAnchorValueBefore;
            }else{
                scrollValueAfter = (scrollAnchorBefore < currentOffset) && (scrollAnchorAfter - scrollAnchorBefore <= (float) scrollSubjectSize) ? scrollAnchorBefore - currentOffset: 0.0f;
            }
            this.offset.setFloatValue((this.offset.getFloatValue() + scrollValueAfter));
            this.range = scrollRange;
        }


        this.offset.setFloatValue(AnimationRunner.coerceIn(this.offset.getFloatValue(), 0.0f, maximum));
        // index is left holding the viewport size passed in.
        this.index.setIntValue(scrollSubjectSize);
    }
}
