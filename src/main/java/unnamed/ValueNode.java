/*
 * A node whose getValue always returns ValueKeys.DEFAULT and never reads its owner field.
 */
package unnamed;

public final class ValueNode extends ItemNode implements ValueProvider {
    public NodeOwner owner;

    @Override
    public final Object getValue() {
        return ValueKeys.DEFAULT;
    }
}
