/*
 * Produces parent data carrying this node's vertical alignment: an incoming LayoutParentData is
 * reused and updated, while any other object, null included, is replaced by a new one, and the
 * alignment field is overwritten each time.
 */
package unnamed;

public final class StyledNodeState extends ItemNode implements ParentDataProvider {
  public VerticalAlignment scopeHolder;

  @Override
  public final Object update(ScreenDensity density, Object object) {
    LayoutParentData parentData;
    if (object instanceof LayoutParentData) {
      parentData = (LayoutParentData) object;
    } else {
      parentData = null;
    }
    if (parentData == null) {
      parentData = new LayoutParentData();
    }
    VerticalAlignment alignment = this.scopeHolder;
    parentData.alignment = new AlignmentWrapper(alignment);
    return parentData;
  }
}
