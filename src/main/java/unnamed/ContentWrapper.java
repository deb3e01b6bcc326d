/*
 * Deferred re-invocation of ContentComposables.render. It captures every argument of one call and
 * replays them when invoked with a composer, ignoring the changed argument it receives.
 */
package unnamed;

public final class ContentWrapper implements Function2 {
    public final Modifier modifier;
    public final ContentSpec content;
    public final ContentState state;
    public final boolean enabled;
    public final Padding padding;
    public final boolean interactive;
    public final ItemHandle itemHandle;
    public final ColorSchemeSpec colorScheme;
    public final BorderSpec border;
    public final ElevationSpec elevation;
    public final ShadowSpec shadow;
    public final Callback callback;
    public final int flags;
    public final int changedBits;
    /**
     * Stored as a short, so only the low 16 bits survive; e.g. 0x18001 becomes 0x8001, read as
     * -32767.
     */
    public final short mask;

    public ContentWrapper(Modifier modifier, ContentSpec content, ContentState state, boolean enabled, Padding padding, boolean interactive, ItemHandle itemHandle, ColorSchemeSpec colorScheme, BorderSpec border, ElevationSpec elevation, ShadowSpec shadow, Callback callback, int flags, int changedBits, int mask) {
        this.modifier = modifier;
        this.content = content;
        this.state = state;
        this.enabled = enabled;
        this.padding = padding;
        this.interactive = interactive;
        this.itemHandle = itemHandle;
        this.colorScheme = colorScheme;
        this.border = border;
        this.elevation = elevation;
        this.shadow = shadow;
        this.callback = callback;
        this.flags = flags;
        this.changedBits = changedBits;
        this.mask = (short)mask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        pe0 composer = (pe0) composerArg;

        // Re-run the composable with updated change flags.
        int update1 = ResultUtils.updateChangedFlags(this.flags | 1);
        // Only the first flag word gets bit 0 ORed in before updateChangedFlags, e.g. flags 6 goes
        // in as 7; changedBits is converted as is.
        int update2 = ResultUtils.updateChangedFlags(this.changedBits);
        // The composer comes from composerArg; every other argument is a stored field, in
        // constructor order.
        ContentComposables.render(this.modifier, this.content, this.state, this.enabled, this.padding, this.interactive, this.itemHandle, this.colorScheme, this.border, this.elevation, this.shadow, this.callback, composer, update1, update2, this.mask);

        return Unit.INSTANCE;
    }
}
