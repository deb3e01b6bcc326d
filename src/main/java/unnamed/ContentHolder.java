/*
 * Holds one three-argument function as an immutable UI element.
 */
package unnamed;

public final class ContentHolder extends ElementBase implements UiElement {
    public final TriFunction content;

    public ContentHolder(TriFunction content) {
        this.content = content;
    }
}
