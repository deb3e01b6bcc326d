/*
 * Modifier transform; the default applies it to ModifierCompanion.INSTANCE with flag true.
 */
package unnamed;

public interface FlowTransform {
    Modifier transform(Modifier modifier, boolean flag);

    static Modifier transformDefault(FlowTransform transform) {
        return transform.transform(ModifierCompanion.INSTANCE, true);
    }
}
