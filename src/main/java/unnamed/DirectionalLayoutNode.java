/*
 * Keeps one bound layout node and one item node attached to this node. It feeds them an item,
 * arrangement, padding, alignment, orientation, layout state, mirroring and a computed
 * left-to-right flag. onAttach creates the LayoutNodeImpl once, and applyLayoutParams,
 * updateDirection and onLocalValueChanged later push changed parameters into it through
 * updateLayoutParams. The effective item is endItem while reversed is set and startItem otherwise,
 * and updateActiveNode attaches that item's node unless its layout node was removed. A change of
 * the reversed flag, the start item or the composition local detaches the old active node before a
 * new one is chosen.
 */
package unnamed;

public final class DirectionalLayoutNode extends BaseLayoutNode implements LayoutTrait, Observer {
    /**
     * Chooses the effective item, endItem when true and startItem when false; both
     * updateActiveNode and every push to boundNode follow it.
     */
    public boolean reversed;
    public ItemHandle startItem;
    /**
     * Created by onAttach and kept afterwards; while it is null, parameter changes are only stored
     * in the fields.
     */
    public LayoutNodeImpl boundNode;
    /**
     * Item node attached by updateActiveNode; onDetach detaches it but keeps the reference.
     */
    public ActiveNode activeNode;
    /**
     * Last value read from the composition local under LocalKey.key, compared in
     * onLocalValueChanged so unchanged values cause no work.
     */
    public SlotValue localValue;
    /**
     * Used instead of startItem while reversed; cleared whenever the local value changes.
     */
    public ItemHandle endItem;
    /**
     * Cached result of isLtrDirection, refreshed in onAttach, updateDirection and
     * applyLayoutParams.
     */
    public boolean isLtr;
    public LayoutState layoutState;
    public Orientation orientation;
    public boolean mirrored;
    public Padding padding;
    public Alignment alignment;
    public Arrangement arrangement;

    @Override
    public final void updateDirection() {
        // Only a change of the computed flag triggers work; applyLayoutParams then recomputes
        // isLtr itself and pushes every stored parameter to boundNode.
        boolean ltr = isLtrDirection();
        if (isLtr != ltr) {
            isLtr = ltr;
            LayoutState layoutState = this.layoutState;
            Orientation orientation = this.orientation;
            boolean reversed = this.reversed;
            // applyLayoutParams takes the start item and picks endItem itself when reversed.
            ItemHandle item = startItem;
            boolean mirrored = this.mirrored;
            Padding padding = this.padding;
            Alignment alignment = this.alignment;
            // Re-passing the stored values leaves the reversed flag unchanged, so the main effect
            // is that the new isLtr reaches boundNode.
            applyLayoutParams(item, this.arrangement, padding, alignment, orientation, layoutState, reversed, mirrored);
        }
    }

    @Override
    public final boolean isPassthrough() {
        return false;
    }

    @Override
    public final void onAttach() {
        // isLtr must be set before the layout node is built, because its constructor takes the
        // flag.
        isLtr = isLtrDirection();
        updateActiveNode();
        // The guard stops a reattach from building a second layout node; later attaches reuse
        // boundNode.
        if (boundNode == null) {
            LayoutState layoutState = this.layoutState;
            ItemHandle item = reversed ? endItem : startItem;
            Padding padding = this.padding;
            Orientation orientation = this.orientation;
            boolean mirrored = this.mirrored;
            boolean ltr = isLtr;
            Alignment alignment = this.alignment;
            Arrangement arrangement = this.arrangement;
            LayoutNodeImpl node = new LayoutNodeImpl(item, arrangement, padding, alignment, orientation, layoutState, mirrored, ltr);
            attach(node);
            boundNode = node;
        }
    }

    @Override
    public final void onDetach() {
        // activeNode keeps its reference, so a later onAttach reattaches the same item node
        // through updateActiveNode.
        ActiveNode active = activeNode;
        if (active != null) {
            detach(active);
        }
    }

    @Override
    public final void onLocalValueChanged() {
        SlotValue value = (SlotValue) CompositionUtils.getLocal(this, LocalKey.key);
        if (!SizeModifiers.areEqual(value, localValue)) {
            localValue = value;
            // Clearing endItem makes a reversed node obtain its end item anew; the item passed to
            // boundNode below may be null in that case.
            endItem = null;
            ActiveNode active = activeNode;
            if (active != null) {
                detach(active);
            }
            // The old node is forgotten before updateActiveNode, which would otherwise just
            // reattach it.
            activeNode = null;
            updateActiveNode();
            LayoutNodeImpl node = boundNode;
            if (node != null) {
                LayoutState layoutState = this.layoutState;
                Orientation orientation = this.orientation;
                ItemHandle item = reversed ? endItem : startItem;
                boolean mirrored = this.mirrored;
                boolean ltr = isLtr;
                Padding padding = this.padding;
                Alignment alignment = this.alignment;
                node.updateLayoutParams(item, this.arrangement, padding, alignment, orientation, layoutState, mirrored, ltr);
            }
        }
    }

    /**
     * With no active node, reads the effective item and attaches its node if that node's layout
     * node is not removed; when reversed it first schedules a ScheduledBlock tagged 11. With an
     * active node, reattaches it if its layout node is still present. A null item or a removed
     * layout node leaves activeNode null.
     */
    public final void updateActiveNode() {
        ActiveNode active = activeNode;
        if (active == null) {
            if (reversed) {
                ChartMath.schedule(this, new ScheduledBlock(this, (byte) 11));
            }
            ItemHandle item;
            if (reversed) {
                item = endItem;
            } else {
                item = startItem;
            }
            if (item != null) {
                ItemNode node = item.node;
                if (!node.layoutNode.removed) {
                    attach(node);
                    activeNode = node;
                    return;
                }
            }
        } else if (!((ItemNode) active).layoutNode.removed) {
            attach(active);
        }
    }

    // Left-to-right unless the layout is right-to-left and the orientation is horizontal
    public final boolean isLtrDirection() {
        // Without a composition there is no root to ask, so the direction defaults to Ltr.
        // Example: Rtl with Horizontal gives false, Rtl with Vertical gives true.
        LayoutDirection direction = hasComposition ? CompositionUtils.getRoot(this).layoutDirection : LayoutDirection.Ltr;
        Orientation orientation = this.orientation;
        return direction != LayoutDirection.Rtl || orientation == Orientation.Vertical;
    }

    /**
     * Stores every parameter, possibly replaces the active node, then refreshes boundNode with the
     * effective item.
     */
    public final void applyLayoutParams(ItemHandle item, Arrangement arrangement, Padding padding, Alignment alignment, Orientation orientation, LayoutState layoutState, boolean reversed, boolean mirrored) {
        this.layoutState = layoutState;
        this.orientation = orientation;
        boolean wasReversed = this.reversed;
        int itemChanged = 1;
        int reversedChanged;
        if (wasReversed != reversed) {
            this.reversed = reversed;
            reversedChanged = 1;
        } else {
            reversedChanged = 0;
        }
        if (!SizeModifiers.areEqual(startItem, item)) {
            startItem = item;
        } else {
            itemChanged = 0;
        }
        // A reversed node shows endItem, so a new start item matters only when not reversed.
        // Example: reversed stays true and a new start item arrives, giving false || (true &&
        // false), so the active node stays.
        if (reversedChanged != 0 || itemChanged != 0 && !reversed) {
            ActiveNode active = activeNode;
            if (active != null) {
                detach(active);
            }
            activeNode = null;
            updateActiveNode();
        }
        this.mirrored = mirrored;
        this.padding = padding;
        this.alignment = alignment;
        this.arrangement = arrangement;
        // Recomputed because orientation, which isLtrDirection reads, was just replaced.
        boolean ltr = this.isLtr = isLtrDirection();
        LayoutNodeImpl node = boundNode;
        if (node != null) {
            // this.reversed is already updated above, so the new flag decides between endItem and
            // startItem.
            node.updateLayoutParams(this.reversed ? endItem : startItem, arrangement, padding, alignment, orientation, layoutState, mirrored, ltr);
        }
    }
}
