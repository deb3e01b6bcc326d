/*
 * Applies new saver settings to a SavedValueHolder and re-registers its registry entry when the
 * registry or key changed.
 */
package unnamed;

public final class ComposeUpdater implements StateFunction {
    public final SavedValueHolder holder;
    public final ValueSaver kind;
    public final StateValue newKind;
    public final String label;
    public final Object payload;
    public final Object[] arguments;

    public ComposeUpdater(SavedValueHolder holder, ValueSaver kind, StateValue newKind, String label, Object payload, Object[] arguments) {
        this.holder = holder;
        this.kind = kind;
        this.newKind = newKind;
        this.label = label;
        this.payload = payload;
        this.arguments = arguments;
    }

    @Override
    public final Object apply() {
        SavedValueHolder holder = this.holder;
        int changed = 0;
        StateValue currentKind = holder.registry;
        StateValue newKind = this.newKind;
        // The registry is compared by identity and the key by ObjectUtils.areEqual; either
        // difference sets changed.
        if (currentKind != newKind) {
            holder.registry = newKind;
            changed = 1;
        }

        String getLabel = holder.key;
        final String setLabel = this.label;
        if (!ObjectUtils.areEqual(getLabel, setLabel)) {
            holder.key = setLabel;
            changed = 1;
        }

        // Saver, value and inputs are copied on every call, whether or not anything changed.
        holder.saver = this.kind;
        holder.value = this.payload;
        holder.inputs = this.arguments;
        RegistryEntry cancellable = holder.entry;
        // With no existing entry nothing is registered here; otherwise the old entry is
        // unregistered and nulled before register() runs with the new registry and key.
        if (cancellable != null && changed != 0) {
            cancellable.unregister();
            holder.entry = null;
            holder.register();
        }

        return Unit.INSTANCE;
    }
}
