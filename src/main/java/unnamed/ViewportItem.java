/*
 * ItemBase for a parent ItemOwner and index, adding no behaviour.
 */
package unnamed;

public final class ViewportItem extends ItemBase {
    public ViewportItem(ItemOwner parent, int index) {
        super(parent, index);
    }
}
