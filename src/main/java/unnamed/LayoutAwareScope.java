/*
 * Density that also reports its layout direction and whether the layout is reversed.
 */
package unnamed;

public interface LayoutAwareScope extends Density {
    LayoutDirection getLayoutDirection();

    boolean isLayoutReversed();
}
