/*
 * Holds a shared default state and a check that fails fast when a layout node is not attached to
 * an owner.
 */
package unnamed;

public abstract class LayoutOwners {
    public static final SharedState defaultState = CollectionUtils.create();

    public static final NodeOwner requireOwner(LayoutTreeNode node) {
        NodeOwner owner = node.owner;
        if (owner != null) {
            return owner;
        }
        // A null owner throws instead of returning null, so callers never need a null check.
        throw Errors.illegalState("LayoutNode should be attached to an owner");
    }
}
