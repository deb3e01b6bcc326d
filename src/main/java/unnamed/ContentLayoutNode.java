/*
 * Composable lambda that builds a layout modifier for text content and renders its decorated
 * content. invoke sizes the height from the animated progress, may add a line-height modifier,
 * picks a vertical or horizontal scroll node from the layout orientation, chains the caller's
 * modifiers, and passes the result with a ContentDecorator to ComposeRuntime.render.
 * layoutState.anchor is shared state: each pass reads the previous selection from it and writes
 * the current one back.
 */
package unnamed;

public final class ContentLayoutNode implements Function2 {
    public final TextStyleSpec scope;
    public final SelectionHandleState animatedState;
    public final boolean reverse;
    public final int iterations;
    public final boolean repeatable;
    public final qf2 layoutState;
    public final TextValue range;
    public final TextTransformation density;
    public final Modifier prefixModifier;
    public final Modifier suffixModifier;
    public final Modifier scaleModifier;
    public final Modifier sizeModifier;
    public final DismissAction onDismiss;
    public final TextResources resources;
    public final boolean debug;
    public final ThemeSpec theme;
    public final gw gestures;
    public final Callback colors;
    public final TypographySpec typography;
    public final Density shapes;

    /**
     * reverse arrives as an int and is kept as a boolean, so any nonzero value, e.g. 2, becomes
     * true and comes back as 1 in invoke.
     */
    public ContentLayoutNode(TextStyleSpec scope, SelectionHandleState animatedState, int reverse, int iterations, boolean repeatable, qf2 layoutState, TextValue range, TextTransformation density, Modifier prefixModifier, Modifier suffixModifier, Modifier scaleModifier, Modifier sizeModifier, DismissAction onDismiss, TextResources resources, boolean debug, ThemeSpec theme, gw gestures, Callback colors, TypographySpec typography, Density shapes) {
        this.scope = scope;
        this.animatedState = animatedState;
        this.reverse = reverse != 0;
        this.iterations = iterations;
        this.repeatable = repeatable;
        this.layoutState = layoutState;
        this.range = range;
        this.density = density;
        this.prefixModifier = prefixModifier;
        this.suffixModifier = suffixModifier;
        this.scaleModifier = scaleModifier;
        this.sizeModifier = sizeModifier;
        this.onDismiss = onDismiss;
        this.resources = resources;
        this.debug = debug;
        this.theme = theme;
        this.gestures = gestures;
        this.colors = colors;
        this.typography = typography;
        this.shapes = shapes;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        pe0 composer = (pe0) composerArg;
        int changed = (Integer) changedArg;
        // When composer.Q returns false, composer.T runs and nothing is built. Q is given the low
        // bit of changed and whether the two low bits differ from 2.
        if (!composer.Q(changed & 1, (changed & 3) != 2)) {
            composer.T();
        } else {
            SelectionHandleState animatedState = this.animatedState;
            float progress = ((DpValue) animatedState.progress.getValue()).value;
            // A zero progress leaves the maximum unbounded as NaN; otherwise min and max are both
            // progress, e.g. 24 gives heightIn(24, 24).
            float maxProgress = DpValue.areEqual(progress, 0.0F) ? Float.NaN : progress;
            Modifier progressModifier = PaddingModifiers.heightIn(ModifierCompanion.INSTANCE, progress, maxProgress);
            int reverse = this.reverse ? 1 : 0;
            int iterations = this.iterations;
            CollectionUtils.validateLines(reverse, iterations);
            TextStyleSpec scope = this.scope;
            // The line-height modifier is skipped when repeatable is false, or when reverse is 1
            // with iterations at Integer.MAX_VALUE.
            if ((reverse != 1 || iterations != Integer.MAX_VALUE) && this.repeatable) {
                progressModifier = progressModifier.then(new LinesHeightModifier(scope, reverse, iterations));
            }
            boolean stateChanged = composer.h(animatedState);
            Object remembered = composer.L();
            // The IndexedLambda is rebuilt only when composer.h reports true for animatedState or
            // the slot read by composer.L still holds Sentinels.EMPTY, and is then stored with
            // composer.i0.
            if (stateChanged || remembered == Sentinels.EMPTY) {
                remembered = new IndexedLambda(animatedState, (byte) 11);
                composer.i0(remembered);
            }
            StateFunction getScale = (StateFunction) remembered;
            qf2 layoutState = this.layoutState;
            Orientation layout = (Orientation) layoutState.layout.getValue();
            TextValue range = this.range;
            long selection = range.selection;
            int marker = RangeUtils.marker;
            // Offset to keep in view: the selection edge that moved since the last pass.
            int offset = (int) (selection >> 32);
            long anchor = layoutState.anchor;
            // Example: anchor halves 3 and 3 with selection halves 3 and 7 give offset 7; if both
            // halves match, RangeUtils.min(selection) is used.
            if (offset == (int) (anchor >> 32)) {
                offset = (int) (selection & 0xffffffffL);
                if (offset == (int) (anchor & 0xffffffffL)) {
                    offset = RangeUtils.min(selection);
                }
            }
            // Writing the anchor after the comparison makes the next pass compare against this
            // selection.
            layoutState.anchor = range.selection;
            RichText text = range.text;
            ij2 transformed = FloatSlice.transform(this.density, text);
            int ordinal = layout.ordinal();
            Modifier scrollModifier;
            // Ordinal 0 selects the vertical node and 1 the horizontal one; any other ordinal
            // returns null without rendering.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    LogUtils.noWhenBranchMatched();
                    return null;
                }
                scrollModifier = new HorizontalScrollNode(layoutState, offset, transformed, getScale);
            } else {
                scrollModifier = new VerticalScrollNode(layoutState, offset, transformed, getScale);
            }

            // The chain runs height limit through LocalKey and decorate, then scroll node, prefix,
            // suffix, minimum size, scale and size.
            Modifier modified = CompositionUtils.decorate(LocalKey.apply(progressModifier));
            modified = modified.then(scrollModifier).then(this.prefixModifier).then(this.suffixModifier);

            modified = modified.then(new MinSizeModifier(scope))
                    .then(this.scaleModifier)
                    .then(this.sizeModifier);

            DismissAction onDismiss = this.onDismiss;
            // onDismiss is combined into the modifier and is also passed to ContentDecorator,
            // together with iterations and range.
            Modifier modifier = MathUtil.combine(modified, onDismiss);
            ComposeRuntime.render(modifier, jl.Q(1412697320, new ContentDecorator(this.resources, animatedState, this.debug, this.theme, this.gestures, this.colors, range, this.typography, this.shapes, onDismiss, iterations), composer), composer, 48);
        }

        return Unit.INSTANCE;
    }
}
