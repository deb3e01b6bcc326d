/*
 * Describes an overlay node by a position source, a layout callback and an offset spec: item
 * builds an OverlayNode from them, and update copies them into an existing node, resets its other
 * settings to fixed values, and rebuilds the overlay when anything it depends on has changed.
 */
package unnamed;

import android.view.View;

public final class NodeElement extends ModifierNodeElement {
    public NodeElement(PositionSource source, LayoutCallback layout, OffsetSpec offset) {
        this.source = source;
        this.layout = layout;
        this.offset = offset;
    }

    public final PositionSource source;
    public final LayoutCallback layout;
    public final OffsetSpec offset;

    @Override
    public final ItemNode item() {
        return new OverlayNode(this.source, this.layout, this.offset);
    }

    @Override
    public final boolean equals(Object other) {
        // Identity equality: two elements built from the same three values still compare unequal.
        return this == other;
    }

    @Override
    public final void update(ItemNode item) {
        OverlayNode node = (OverlayNode) item;
        // The node's previous settings, view and density are captured before they are overwritten,
        // so the change test below can compare old with new.
        float oldZoom = node.zoom;
        long oldSize = node.size;
        float oldCornerRadius = node.cornerRadius;
        boolean oldFollowsText = node.followsText;
        float oldElevation = node.elevation;
        boolean oldClipping = node.clipping;
        OffsetSpec offset = node.offset;
        View current = node.view;
        DensityInfo density = node.density;
        PositionSource source = this.source;
        LayoutCallback layout = this.layout;
        node.source = source;
        // The settings other than source, layout and offset are always reset to the same fixed
        // values (NaN, true and the size constant), whatever the node held before.
        node.zoom = Float.NaN;
        node.followsText = true;
        node.size = 9205357640488583168L;
        node.cornerRadius = Float.NaN;
        node.elevation = Float.NaN;
        node.clipping = true;
        node.layout = layout;
        OffsetSpec newOffset = this.offset;
        node.offset = newOffset;
        View view = ViewLookup.viewOf(node);
        DensityInfo newDensity = CompositionUtils.requireLayoutNode(node).density;
        // The rebuild test runs only when an overlay already exists, while updateOverlay below
        // runs in either case.
        if (node.overlay != null) {
            PropertyKey key = OverlayProperties.KEY;
            // Rebuilds the overlay when any of its settings changed
            if ((!Float.isNaN(Float.NaN) || !Float.isNaN(oldZoom)) && Float.NaN != oldZoom && !newOffset.isSpecified() || 9205357640488583168L != oldSize || !Dimensions.equal(Float.NaN, oldCornerRadius) || !Dimensions.equal(Float.NaN, oldElevation) || true != oldFollowsText || true != oldClipping || !newOffset.equals(offset) || !view.equals(current) || !ScopeUtils.areEqual(newDensity, density)) {
                node.recreateOverlay();
            }
        }
        node.updateOverlay();
    }

    @Override
    public final int hashCode() {
        // The fixed settings add only constant terms, so the hash varies only with source, layout
        // and offset.
        int hash = HashUtils.mixBoolean(HashUtils.mixFloat(Float.NaN, HashUtils.mixFloat(Float.NaN, HashUtils.mixLong(HashUtils.mixBoolean(HashUtils.mixFloat(Float.NaN, this.source.hashCode() * 961, 31), 31, true), 31, 9205357640488583168L), 31), 31), 31, true);
        int combined = (this.layout.hashCode() + hash) * 31;
        return this.offset.hashCode() + combined;
    }
}
