/*
 * Holds three FloatRange2 states; as parent data it always supplies itself, ignoring density and
 * input.
 */
package unnamed;

public final class StateHolderNode extends ItemNode implements ParentDataNode {
    public FloatRange2 primaryState;
    public FloatRange2 secondaryState;
    public FloatRange2 tertiaryState;

    @Override
    public final Object modifyParentData(Density density, Object parentData) {
        return this;
    }
}
