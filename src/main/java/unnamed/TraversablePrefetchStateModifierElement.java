/*
 * Element holding one lu0 that creates and updates xj2 nodes: d builds a new node carrying
 * prefetchState, and f copies prefetchState into an existing node. equals compares only
 * prefetchState through cp0.o and hashCode uses only its hash, so two elements with equal state
 * count as equal.
 */
package unnamed;

final class TraversablePrefetchStateModifierElement extends w31 {
    public final lu0 prefetchState;

    public TraversablePrefetchStateModifierElement(lu0 prefetchState) {
        this.prefetchState = prefetchState;
    }

    @Override
    public final q31 d() {
        xj2 node = new xj2();
        node.s = this.prefetchState;
        return node;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TraversablePrefetchStateModifierElement)) {
            return false;
        }
        TraversablePrefetchStateModifierElement otherModifier = (TraversablePrefetchStateModifierElement) obj;
        if (!cp0.o(this.prefetchState, otherModifier.prefetchState)) {
            return false;
        }
        return true;
    }

    /**
     * The node must be an xj2, as d creates, or the cast fails; only its s field is overwritten.
     */
    @Override
    public final void f(q31 node) {
        ((xj2) node).s = this.prefetchState;
    }

    @Override
    public final int hashCode() {
        return this.prefetchState.hashCode();
    }

    @Override
    public final String toString() {
        return "TraversablePrefetchStateModifierElement(prefetchState=" + this.prefetchState + ')';
    }
}
