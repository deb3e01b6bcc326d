/*
 * Packs many small three-argument callbacks into one class: the byte kind, set by a constructor,
 * picks which body invoke runs, and first and second hold the two values that body captured. Most
 * bodies are Jetpack Compose content that take a scope, a Composer and an integer of change flags,
 * reuse objects through the rememberedValue and updateRememberedValue slot pattern, and call
 * skipToGroupEnd when nothing changed. Kinds 0 and 1 build the screens that show exported ballots
 * and an exported poll as QR codes, kind 7 picks a settle bound for a paged slider, kind 12 sets a
 * typeface span on text, and kind 11 and the default branch return a Modifier. Slot reads must
 * happen in the same order on every composition, so each branch opens and closes matching groups.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.bradetor.jm.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * Instances do not change after construction; invoke casts first, second and its three arguments
 * to types that depend on kind, so a value of the wrong type fails with ClassCastException only
 * when invoke runs.
 */
public final class ComposeContentLambda implements Function3 {
    /**
     * Selects the branch of invoke: 0 and 1 come from the typed constructors, 11 from the
     * Function0 and Function1 constructor, and any other value from the general constructor;
     * values outside 0 to 13 reach the default gesture branch.
     */
    public final byte kind;
    /**
     * Second captured value; its type is fixed by kind, for example the export data for kinds 0
     * and 1 or a callback for kinds 8 and 10.
     */
    public final Object second;
    /**
     * First captured value; its type is fixed by kind, for example a dismiss callback, a
     * MutableState, a Context or a label string.
     */
    public final Object first;

    /**
     * Builds kind 11, where first supplies the initial value for a remembered state holder and
     * second turns a transform into the resulting Modifier.
     */
    public ComposeContentLambda(Function0 first, Function1 second) {
        kind = 11;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 8: inside a BoxScope, renders two SwitchComposable controls, one for
     * ActionKeys.startKey and one for ActionKeys.endKey, each wired to an ActionLambda over the
     * callback in second and the state in first; the byte 0 or 1 tells the lambda which of the two
     * it serves.
     */
    private final Object renderActionRow(Object p1, Object p2, Object p3) {
        Function1 onAction = (Function1) this.second;
        MutableState state = (MutableState) this.first;
        BoxScope scope = (BoxScope) p1;
        Composer composer = (Composer) p2;
        int flags = (Integer) p3;
        // A discarded getClass() only forces a NullPointerException when the value is null; the
        // same idiom is used wherever a getClass result is ignored in this class.
        scope.getClass();
        // Bit 0 of flags and whether the masked bits differ from 16 decide whether the body runs;
        // otherwise skipToGroupEnd keeps the output of the previous composition.
        if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
            ComposeKey startKey = ActionKeys.startKey;
            boolean changed = composer.changed(onAction);
            Object startAction = composer.rememberedValue();
            NumericHelper empty = ComposerEmpty.EMPTY;
            // The start action is built on first composition, when the slot holds the
            // ComposerEmpty.EMPTY marker, or when onAction differs from last time; otherwise the
            // stored lambda is reused so the switch receives the same callback object.
            if (changed || startAction == empty) {
                startAction = new ActionLambda(onAction, state, (byte) 0);
                composer.updateRememberedValue(startAction);
            }
            SwitchComposable.render(startKey, (Function0) startAction, null, false, null, null, composer, 6, 508);
            ComposeKey endKey = ActionKeys.endKey;
            // The second change check and slot read use their own slots, so the two remember
            // blocks must keep this order; reordering or removing one shifts which stored lambda
            // each switch gets.
            boolean changed2 = composer.changed(onAction);
            Object endAction = composer.rememberedValue();
            if (changed2 || endAction == empty) {
                endAction = new ActionLambda(onAction, state, (byte) 1);
                composer.updateRememberedValue(endAction);
            }
            SwitchComposable.render(endKey, (Function0) endAction, null, false, null, null, composer, 6, 508);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 10: inside a ColumnScope, lays out one action row padded by 16.0F using the FloatSlice
     * primary and secondary keys, with a click action that captures the callback in second and the
     * Android Context in first.
     */
    private final Object renderContextRow(Object p1, Object p2, Object p3) {
        Function1 onAction = (Function1) this.second;
        Context context = (Context) this.first;
        ColumnScope scope = (ColumnScope) p1;
        Composer composer = (Composer) p2;
        ((Integer) p3).getClass();
        scope.getClass();
        ((Theme) composer.consume(ThemeLocal.LOCAL)).getClass();
        Modifier modifier = ScopeUtils.padding(ModifierCompanion.INSTANCE, 16.0F);
        ComposeKey primary = FloatSlice.primaryKey;
        ComposeKey secondary = FloatSlice.secondaryKey;
        // The single-bar | evaluates both change checks every time, so each keeps its slot in step
        // even when the first already reports a change; the action is rebuilt when either the
        // callback or the context changed.
        boolean changed = composer.changed(onAction) | composer.changedWith(context);
        Object action = composer.rememberedValue();
        if (changed || action == ComposerEmpty.EMPTY) {
            action = new ContextActionLambda(onAction, context, (byte) 0);
            composer.updateRememberedValue(action);
        }
        ModifierMerger.actionRow(primary, secondary, (Function0) action, modifier, false, null, 0L, 0L, null, composer, 54);
        return Unit.INSTANCE;
    }

    /**
     * Kind 11: builds a Modifier inside its own group. A state holder made from the value source,
     * a Controller seeded from that holder's current ColorValue, and an effect joining the two are
     * each remembered, and a transform over the controller's SessionState is handed to the
     * modifier factory, whose result is returned instead of Unit.
     */
    private final Object rememberControllerModifier(Object p1, Object p2, Object p3) {
        Function0 valueSource = (Function0) this.first;
        Function1 modifierFactory = (Function1) this.second;
        Modifier modifier = (Modifier) p1;
        Composer composer = (Composer) p2;
        ((Integer) p3).getClass();
        // The group opened here is closed just before returning, so every slot read in between
        // belongs to it.
        composer.startGroup(759876635);
        Object rememberedHolder = composer.rememberedValue();
        NumericHelper empty = ComposerEmpty.EMPTY;
        // The holder is created only when the slot is empty, from the first value source seen;
        // later calls with a different source keep using that first holder.
        if (rememberedHolder == empty) {
            rememberedHolder = StateFactory.createState(valueSource);
            composer.updateRememberedValue(rememberedHolder);
        }
        StateHolder holder = (StateHolder) rememberedHolder;
        Object rememberedController = composer.rememberedValue();
        // The controller is also built only once, so it keeps the color the holder held at first
        // composition, together with the default color space and a default ColorValue.
        if (rememberedController == empty) {
            ColorValue value = (ColorValue) holder.getValue();
            long packedValue = value.packedValue;
            ColorSpaceRef space = ColorDefaults.DEFAULT_SPACE;
            long defaultValue = ColorDefaults.DEFAULT_VALUE;
            ColorValue defaultColor = new ColorValue(defaultValue);
            rememberedController = new Controller(value, space, defaultColor, 8);
            composer.updateRememberedValue(rememberedController);
        }
        Controller controller = (Controller) rememberedController;
        // The effect is rebuilt whenever the stored controller differs from last composition, and
        // it is passed to launchedEffect with Unit as its key.
        boolean controllerChanged = composer.changedWith(controller);
        Object effect = composer.rememberedValue();
        if (controllerChanged || effect == empty) {
            effect = new ControllerEffect(holder, controller, null, (byte) 18);
            composer.updateRememberedValue(effect);
        }
        ComposeOk.launchedEffect((Function2) effect, composer, Unit.INSTANCE);
        SessionState state = controller.state;
        // The transform is keyed on the controller's SessionState object, so a new lambda reaches
        // the modifier factory only when that object changes.
        boolean stateChanged = composer.changed(state);
        Object transform = composer.rememberedValue();
        if (stateChanged || transform == empty) {
            transform = new SessionStateLambda(state, (byte) 4);
            composer.updateRememberedValue(transform);
        }
        // modifierFactory receives the transform as a Function0 and produces the Modifier that
        // this kind returns.
        Modifier result = (Modifier) modifierFactory.invoke((Function0) transform);
        composer.endGroup(false);
        return result;
    }

    /**
     * Kind 12: a span callback that, given a TextSpanRequest and a start and end index, resolves
     * the request's font family, weight, style and stretch to an Android Typeface through the
     * FontLoader in the resolver's cache, then sets a TypefaceSpan over that range of the
     * Spannable in second.
     */
    private final Object applyTypefaceSpan(Object p1, Object p2, Object p3) {
        Spannable spannable = (Spannable) this.second;
        FontResolverHolder resolverHolder = (FontResolverHolder) this.first;
        TextSpanRequest request = (TextSpanRequest) p1;
        int start = (Integer) p2;
        int end = (Integer) p3;
        FontFamilyDesc fontFamily = request.fontFamily;
        FontWeightValue requestedWeight = request.fontWeight;
        // Absent attributes fall back before lookup: a null weight becomes FontWeightValue.NORMAL,
        // a null style becomes 0 and a null stretch becomes 65535.
        FontWeightValue weight = requestedWeight == null ? FontWeightValue.NORMAL : requestedWeight;
        FontStyleValue fontStyle = request.fontStyle;
        int style = fontStyle != null ? fontStyle.value : 0;
        FontStretchValue fontStretch = request.fontStretch;
        int stretch = fontStretch != null ? fontStretch.value : 65535;
        FontCacheHolder cache = (FontCacheHolder) resolverHolder.fontCache;
        // The loader is reached through the FontCacheHolder inside the resolver holder captured in
        // first.
        TypefaceState resolved = ((FontLoader) cache.loader).resolve(fontFamily, weight, style, stretch);
        Typeface typeface;
        if (!(resolved instanceof TypefaceState)) {
            // In this branch the resolved state becomes the new head of cache.typefaceChain, with
            // the old head linked behind it, and the typeface is read from the new node's value.
            TypefaceNode previous = cache.typefaceChain;
            Object value = (cache.typefaceChain = new TypefaceNode(resolved, previous)).value;
            value.getClass();
            typeface = (Typeface) value;
        } else {
            // Otherwise the typeface comes straight from the resolved state; the getClass call
            // rejects a null typeface before the cast.
            Object resolvedTypeface = resolved.typeface;
            resolvedTypeface.getClass();
            typeface = (Typeface) resolvedTypeface;
        }
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted exactly at start or end is
        // not covered; for example start 2 and end 5 style characters 2, 3 and 4.
        spannable.setSpan(new TypefaceSpan(typeface, (byte) 1), start, end, 33);
        return Unit.INSTANCE;
    }

    /**
     * Kind 13: renders a text field whose value is the String held in the MutableState in first,
     * using the Modifier in second padded by 1.0F and the FloatSlice first and second styles.
     */
    private final Object renderTextField(Object p1, Object p2, Object p3) {
        Modifier baseModifier = (Modifier) this.second;
        MutableState textState = (MutableState) this.first;
        TextComposer2 scope = (TextComposer2) p1;
        Composer composer = (Composer) p2;
        int flags = (Integer) p3;
        scope.getClass();
        if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
            Modifier modifier = PaddingModifiers.applyPadding(baseModifier, 1.0F);
            // The value is read from textState inside the executed body, so the field shows the
            // state's value at this composition.
            String value = (String) textState.getValue();
            Object onValueChange = composer.rememberedValue();
            // The value-change lambda has no keys, so it is built on first composition and then
            // reused for the life of this slot, wrapping the same textState.
            if (onValueChange == ComposerEmpty.EMPTY) {
                onValueChange = new LambdaZeroArg(textState, (byte) 16);
                composer.updateRememberedValue(onValueChange);
            }
            StringResources.textField(value, (Function1) onValueChange, modifier, false, null, FloatSlice.firstStyle,
                    FloatSlice.secondStyle, null, null, null, true, 1, 0, null, null, composer, 14155824, 113246208,
                    7995192);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        byte kind = this.kind;
        NodeFactory nodeFactory = LayoutNode.CONSTRUCTOR;
        // ORed into flags when composer.changed reports an argument equal to last time; 4 marks it
        // as changed.
        int unchangedBit = 2;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        NumericHelper empty = ComposerEmpty.EMPTY;
        Unit unit = Unit.INSTANCE;
        // 0 means no fling direction; kind 7 sets it to 1 or 2, while kind 9 reads it with its
        // starting value.
        int snapDirection = 0;
        Object first = this.first;
        Object second = this.second;
        switch (kind) {
            // Kind 0: the ballots export screen. It lays out a padded column and shows, in
            // priority order, an error text, a missing poll, a poll without a UUID or a failed
            // code generation, each followed by a back button; when none applies it lists each QR
            // code part with its number, image and a clickable monospace excerpt.
            case 0:
                {
                    BallotsExport export = (BallotsExport) second;
                    Function0 onDismiss = (Function0) first;
                    NumberHolder padding = (NumberHolder) p1;
                    Composer composer = (Composer) p2;
                    int flags = (Integer) p3;
                    padding.getClass();
                    // When the caller left padding's change state unknown (bits 2 and 4 both
                    // clear), ask the composer and record 4 for changed or 2 for unchanged, so the
                    // skip test below can use it.
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(padding) ? 4 : 2;
                    }
                    // Under mask 0x13 the value 18 means bit 16 set, padding recorded unchanged
                    // (2) and bit 1 clear; only that combination lets the composer skip the body.
                    if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                        TimeZoneHolder insets = InsetsUtils.rememberWindowInsets(composer);
                        Object rememberedScope = composer.rememberedValue();
                        if (rememberedScope == empty) {
                            // The coroutine scope is remembered once, so every click handler built
                            // on this screen launches into the same scope across recompositions.
                            rememberedScope = ComposeOk.rememberCoroutineScope(composer);
                            composer.updateRememberedValue(rememberedScope);
                        }
                        CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
                        StateContainer container = (StateContainer) composer.consume(CompositionLocals.LOCAL_CONTAINER);
                        Modifier aligned = ScopeUtils.alignWithin(modifierCompanion, padding);
                        ((Theme) composer.consume(ThemeLocal.LOCAL)).getClass();
                        // Column modifier: align within the given padding, add 8.0F of edge
                        // padding through paddingEdges, chain PaddingModifiers.DEFAULT, then pad
                        // for the remembered window insets.
                        Modifier columnModifier = InsetsUtils.windowInsetsPadding(
                                ScopeUtils.paddingEdges(aligned, 8.0F, 0.0F, 2).then(PaddingModifiers.DEFAULT), insets);
                        PolicyHolder measurePolicy = LayoutHelper.measure(FloatSlice.topArrangement, ScopeKeys.LAYOUT,
                                composer, 0);
                        int hashCode = Long.hashCode(composer.compositeKeyHash);
                        LocalMap locals = composer.compositionLocals();
                        Modifier materialized = ModifierMerger.materialize(composer, columnModifier);
                        NodeCompanion.INSTANCE.getClass();
                        // Emits the column's layout node: a new one from nodeFactory while
                        // inserting, or the existing node on recomposition, followed by measure
                        // policy, composition locals, the key hash and the materialized modifier
                        // in that order; the node stays open until endGroup(true) ends this
                        // branch.
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        AnimationRunner.set(ScopeKeys.SET_POLICY, composer, measurePolicy);
                        AnimationRunner.set(ScopeKeys.SET_DENSITY, composer, locals);
                        Integer hash = hashCode;
                        AnimationRunner.set(ScopeKeys.SET_ID, composer, hash);
                        AnimationRunner.finish(composer);
                        AnimationRunner.set(ScopeKeys.SET_MODIFIER, composer, materialized);
                        // Content group: each early-exit path below calls endGroup twice, once for
                        // its own group and once for this one, while the success path closes it
                        // after the back button, so it is closed exactly once on every path.
                        composer.startGroup(-1662346534);
                        StringBuilder builder = new StringBuilder();
                        StoredItem poll = export.poll;
                        List codes = export.codes;
                        // The header suffix is empty when poll is null; otherwise it adds a line
                        // with the poll name and, if the poll has a UUID, a line with the UUID
                        // string shortened by StringUtils.truncate with limit 8, inside
                        // parentheses.
                        if (poll != null) {
                            builder.append("\n" + poll.info.name);
                        }
                        if ((poll != null ? poll.uuid : null) != null) {
                            String uuidText = poll.uuid.toString();
                            uuidText.getClass();
                            builder.append("\n(" + StringUtils.truncate(uuidText, 8) + ")");
                        }
                        String suffix = builder.toString();
                        ComposeText.header(0, 1, composer, null,
                                StringResources.stringResource(R.string.action_export_ballots, composer) + suffix);
                        // Checks run in priority order: an export error text wins over a missing
                        // poll, which wins over a missing UUID, which wins over an empty code
                        // list.
                        if (export.errorText != null) {
                            composer.startGroup(-1662025778);
                            TextComposer.text(export.errorText, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0,
                                    false, 0, 0, null, composer, 0, 0, 262142);
                            ComposeOk.backButton(onDismiss, composer);
                            composer.endGroup(false);
                            composer.endGroup(false);
                        } else {
                            // Each branch, even an empty one, opens its own keyed group, so the
                            // slots of one branch are never matched against another branch's slots
                            // when the chosen branch changes between compositions.
                            composer.startGroup(-1661913341);
                            composer.endGroup(false);
                            if (poll == null) {
                                composer.startGroup(-1661871770);
                                TextComposer.text("The poll does not exist.", null, 0L, null, 0L, null, null, null, 0L,
                                        null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                                ComposeOk.backButton(onDismiss, composer);
                                composer.endGroup(false);
                                composer.endGroup(false);
                            } else {
                                composer.startGroup(-1661751645);
                                composer.endGroup(false);
                                if (poll.uuid == null) {
                                    composer.startGroup(-1661701022);
                                    TextComposer.text("This poll is from another era and its ballots cannot be exported.  Please make a new one.",
                                            null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                            composer, 0, 0, 262142);
                                    ComposeOk.backButton(onDismiss, composer);
                                    composer.endGroup(false);
                                    composer.endGroup(false);
                                } else {
                                    composer.startGroup(-1661454045);
                                    composer.endGroup(false);
                                    if (!codes.isEmpty()) {
                                        composer.startGroup(-1661187197);
                                        composer.endGroup(false);
                                        // The instruction text is singular or plural depending on
                                        // whether more than one code part exists.
                                        if (codes.size() > 1) {
                                            composer.startGroup(-1661137256);
                                            TextComposer.text("Scan these QR Codes with another device that also has that poll, to send it your ballots.",
                                                    null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                                                    null, composer, 0, 0, 262142);
                                            composer.endGroup(false);
                                        } else {
                                            composer.startGroup(-1660929990);
                                            TextComposer.text("Scan this QR Code with another device that also has that poll, to send it your ballots.",
                                                    null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                                                    null, composer, 0, 0, 262142);
                                            composer.endGroup(false);
                                        }
                                        Dividers.divider(null, composer, 0);
                                        TextComposer.text("Note that the ballots are NOT encrypted, they are only compressed.",
                                                null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                                                null, composer, 6, 0, 262142);
                                        // index is advanced before the part is read, so labels
                                        // start at 1; with 3 parts they read 1/3, 2/3 and 3/3.
                                        Iterator iterator = codes.iterator();
                                        int index = 0;
                                        while (iterator.hasNext()) {
                                            // Each part gets its own group, closed either on the
                                            // null-payload path just before continue or at the end
                                            // of the loop body.
                                            composer.startGroup(-1660456155);
                                            index++;
                                            QrPart part = (QrPart) iterator.next();
                                            SliderUtils.spacer(null, composer, 0);
                                            // The index label and its divider appear only for
                                            // multi-part exports; a single part shows no number.
                                            if (codes.size() > 1) {
                                                composer.startGroup(-1660451040);
                                                TextComposer.text(index + "/" + codes.size(), null, 0L, null,
                                                        ((ThemeColors) composer.consume(ColorLocals.LOCAL)).palette.primary.onPrimary,
                                                        null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                                                        0, 0, 262126);
                                                Dividers.divider(null, composer, 0);
                                                composer.endGroup(false);
                                            } else {
                                                composer.startGroup(-1660202141);
                                                composer.endGroup(false);
                                            }
                                            QrPayload payload = part.payload;
                                            String content = part.content;
                                            QrCodeImage image = part.image;
                                            // A part without a payload shows a placeholder line
                                            // instead of its image; index has already advanced, so
                                            // the next part's number still matches its place in
                                            // the list.
                                            if (payload == null) {
                                                composer.startGroup(-1660147953);
                                                TextComposer.text("I am a teapot", null, 0L, null, 0L, null, null, null,
                                                        0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                                                composer.endGroup(false);
                                                composer.endGroup(false);
                                                continue;
                                            }
                                            composer.startGroup(-1660005725);
                                            composer.endGroup(false);
                                            composer.startGroup(-1659857917);
                                            composer.endGroup(false);
                                            composer.startGroup(-1659711101);
                                            composer.endGroup(false);
                                            AlignmentKey alignment = ScopeKeys.SCOPE_KEY;
                                            // The part's QR image is shown through ShareQrCode,
                                            // aligned by a KeyHolder around ScopeKeys.SCOPE_KEY.
                                            ColorSpaceUtils.ShareQrCode(new KeyHolder(alignment), image, composer, 0);
                                            Dividers.divider(null, composer, 0);
                                            // The heading reports two sizes: length() counts
                                            // UTF-16 chars and the byte array counts UTF-8 octets;
                                            // for content "é1" these are 2 and 3.
                                            int length = content.length();
                                            byte[] bytes = content.getBytes(Charsets.UTF8);
                                            bytes.getClass();
                                            TextComposer.text(Strings.buildExcerpt("Here's a clickable excerpt of the content of this QR Code (",
                                                    length, " characters, ", bytes.length, " octets):"), null, 0L, null,
                                                    0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                                                    0, 0, 262142);
                                            Dividers.divider(null, composer, 0);
                                            ((Theme) composer.consume(ThemeLocal.LOCAL)).getClass();
                                            Modifier excerptPadding = ScopeUtils.paddingEdges(modifierCompanion, 16.0F,
                                                    0.0F, 2);
                                            // The non-short-circuit | runs all four change checks
                                            // every time, keeping their slots in step; the click
                                            // lambda is rebuilt if the scope, the container, this
                                            // part or the export changed.
                                            boolean changed = composer.changedWith(coroutineScope)
                                                    | composer.changedWith(container) | composer.changed(part)
                                                    | composer.changed(export);
                                            Object onClick = composer.rememberedValue();
                                            if (changed || onClick == empty) {
                                                onClick = new ClickLambda(coroutineScope, container, part, export,
                                                        (byte) 1);
                                                composer.updateRememberedValue(onClick);
                                            }
                                            // The excerpt is clickable through the remembered
                                            // lambda and is drawn in Typeface.MONOSPACE.
                                            Modifier clickable = FloatSlice.clickableWith(excerptPadding, true, null,
                                                    null, (Function0) onClick, 14);
                                            Typeface typeface = Typeface.MONOSPACE;
                                            typeface.getClass();
                                            MonospaceStyle style = new MonospaceStyle(typeface, (byte) 1);
                                            TextComposer.text(content, clickable, 0L, null, 0L, null, null,
                                                    new TypefaceAdapter(style), 0L, null, 0L, 0, false, 1, 0, null,
                                                    composer, 0, 27648, 237436);
                                            composer.endGroup(false);
                                        }
                                        // The back button follows the list, then this endGroup
                                        // closes the content group opened before the header.
                                        ComposeOk.backButton(onDismiss, composer);
                                        composer.endGroup(false);
                                    } else {
                                        // An empty code list is reported as a generation error,
                                        // with the explanation and a back button in place of any
                                        // code.
                                        composer.startGroup(-1661402461);
                                        TextComposer.text("There was an error generating the QR Code.", null, 0L, null,
                                                0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6,
                                                0, 262142);
                                        TextComposer.text("Please nag the devs to implement a proper error journal.",
                                                null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                                                null, composer, 6, 0, 262142);
                                        ComposeOk.backButton(onDismiss, composer);
                                        composer.endGroup(false);
                                        composer.endGroup(false);
                                    }
                                }
                            }
                        }
                        // endGroup(true) closes the column node that startNode began above.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kind 1: the poll export screen. It titles the column with the poll name and a
            // shortened UUID, refuses polls without a UUID, and otherwise shows a two-step guide
            // around one QR code with a clickable monospace excerpt of its data, ending with a
            // dismiss button.
            case 1:
                {
                    ExportPoll export = (ExportPoll) second;
                    Function0 onDismiss = (Function0) first;
                    NumberHolder padding = (NumberHolder) p1;
                    Composer composer = (Composer) p2;
                    int flags = (Integer) p3;
                    AlignmentKey alignment = ScopeKeys.SCOPE_KEY;
                    padding.getClass();
                    // Same change bookkeeping as kind 0: if padding's state was left unknown,
                    // record 4 or 2 from composer.changed.
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(padding) ? 4 : 2;
                    }
                    if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                        TimeZoneHolder insets = InsetsUtils.rememberWindowInsets(composer);
                        Object rememberedScope = composer.rememberedValue();
                        if (rememberedScope == empty) {
                            rememberedScope = ComposeOk.rememberCoroutineScope(composer);
                            composer.updateRememberedValue(rememberedScope);
                        }
                        CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
                        StateContainer container = (StateContainer) composer.consume(CompositionLocals.LOCAL_CONTAINER);
                        Modifier aligned = ScopeUtils.alignWithin(modifierCompanion, padding);
                        LocalKey themeLocal = ThemeLocal.LOCAL;
                        ((Theme) composer.consume(themeLocal)).getClass();
                        Modifier columnModifier = InsetsUtils.windowInsetsPadding(
                                ScopeUtils.paddingEdges(aligned, 8.0F, 0.0F, 2).then(PaddingModifiers.DEFAULT), insets);
                        PolicyHolder measurePolicy = LayoutHelper.measure(FloatSlice.topArrangement, ScopeKeys.LAYOUT,
                                composer, 0);
                        int hashCode = Long.hashCode(composer.compositeKeyHash);
                        LocalMap locals = composer.compositionLocals();
                        Modifier materialized = ModifierMerger.materialize(composer, columnModifier);
                        NodeCompanion.INSTANCE.getClass();
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        AnimationRunner.set(ScopeKeys.SET_POLICY, composer, measurePolicy);
                        AnimationRunner.set(ScopeKeys.SET_DENSITY, composer, locals);
                        Integer hash = hashCode;
                        AnimationRunner.set(ScopeKeys.SET_ID, composer, hash);
                        AnimationRunner.finish(composer);
                        AnimationRunner.set(ScopeKeys.SET_MODIFIER, composer, materialized);
                        // Two nested groups: the inner one wraps only the title building and
                        // closes right after it, the outer one spans the body and closes just
                        // before the node.
                        composer.startGroup(956662978);
                        composer.startGroup(1139235631);
                        StringBuilder builder = new StringBuilder();
                        builder.append(StringResources.stringResource(R.string.title_export_poll, composer));
                        builder.append("\n");
                        StoredItem poll = export.poll;
                        String data = export.data;
                        QrCodeImage share = export.share;
                        // Requires export.poll to be non-null, since its name is read without a
                        // check; the name always forms the second title line.
                        builder.append(poll.info.name);
                        UUID uuid = poll.uuid;
                        // A UUID adds a third title line with the UUID string shortened by
                        // StringUtils.truncate with limit 6, in parentheses.
                        if (uuid != null) {
                            builder.append("\n(");
                            String uuidText = uuid.toString();
                            uuidText.getClass();
                            builder.append(StringUtils.truncate(uuidText, 6));
                            builder.append(")");
                        }
                        String title = builder.toString();
                        composer.endGroup(false);
                        ComposeText.header(0, 1, composer, null, title);
                        // Without a UUID only the explanation is shown: this branch has no steps,
                        // no QR code and no dismiss button.
                        if (uuid == null) {
                            composer.startGroup(957056615);
                            TextComposer.text("This poll has no unique identifier and therefore cannot be exported.",
                                    null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                                    6, 0, 262142);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(957189233);
                            composer.endGroup(false);
                            TextComposer.text("With this experimental daisy-chaining feature, you may use multiple offline devices to collect ballots, which is useful in large assemblies.",
                                    null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                                    6, 0, 262142);
                            // The note about ballots already recorded here appears only when
                            // poll.data is non-empty.
                            if (!poll.data.isEmpty()) {
                                composer.startGroup(957440023);
                                TextComposer.text("The other devices will not see the ballots already recorded on this device.",
                                        null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                        composer, 6, 0, 262142);
                                composer.endGroup(false);
                            } else {
                                composer.startGroup(957557265);
                                composer.endGroup(false);
                            }
                            Dividers.divider(null, composer, 0);
                            LocalKey colorLocal = ColorLocals.LOCAL;
                            TextComposer.text("Step 1", null, 0L, null,
                                    ((ThemeColors) composer.consume(colorLocal)).palette.primary.onPrimary, null, null,
                                    null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262126);
                            Dividers.divider(null, composer, 0);
                            TextComposer.text("Scan this QR Code with another device that also has the MJ Urn installed:",
                                    null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                                    6, 0, 262142);
                            // share is the generated QR image; when it is null the steps are
                            // replaced by a single error line, while the dismiss button below
                            // still appears.
                            if (share != null) {
                                composer.startGroup(957995295);
                                SliderUtils.spacer(null, composer, 0);
                                ColorSpaceUtils.ShareQrCode(new KeyHolder(alignment), share, composer, 0);
                                Dividers.divider(null, composer, 0);
                                // Unlike kind 0, this heading reports only the data's char count,
                                // not its byte size.
                                TextComposer.text(Strings.buildShortExcerpt(data.length(),
                                        "Here's a clickable excerpt of the content of this QR Code (", " characters):"),
                                        null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                        composer, 0, 0, 262142);
                                Dividers.divider(null, composer, 0);
                                ((Theme) composer.consume(themeLocal)).getClass();
                                Modifier excerptPadding = ScopeUtils.paddingEdges(modifierCompanion, 16.0F, 0.0F, 2);
                                // The click lambda is keyed on the scope, the container and the
                                // export, with all three checks run every time through |.
                                boolean changed = composer.changedWith(coroutineScope) | composer.changedWith(container)
                                        | composer.changed(export);
                                Object onClick = composer.rememberedValue();
                                if (changed || onClick == empty) {
                                    onClick = new ExportLambda(coroutineScope, container, export, (byte) 8);
                                    composer.updateRememberedValue(onClick);
                                }
                                Modifier clickable = FloatSlice.clickableWith(excerptPadding, true, null, null,
                                        (Function0) onClick, 14);
                                Typeface typeface = Typeface.MONOSPACE;
                                typeface.getClass();
                                MonospaceStyle style = new MonospaceStyle(typeface, (byte) 1);
                                TextComposer.text(data, clickable, 0L, null, 0L, null, null, new TypefaceAdapter(style),
                                        0L, null, 0L, 0, false, 1, 0, null, composer, 0, 27648, 237436);
                                Dividers.divider(null, composer, 0);
                                TextComposer.text("The fact that it looks like an invocation of Creatures Beyond Time is perfectly normal, as it is compressed.",
                                        null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                        composer, 6, 0, 262142);
                                Dividers.divider(null, composer, 0);
                                TextComposer.text("Step 2", null, 0L, null,
                                        ((ThemeColors) composer.consume(colorLocal)).palette.primary.onPrimary, null,
                                        null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262126);
                                Dividers.divider(null, composer, 0);
                                TextComposer.text("Once the other devices are done collecting ballots, scan with this device the QR Codes they can each generate when using the Export Ballots feature.",
                                        null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                        composer, 6, 0, 262142);
                                Dividers.divider(null, composer, 0);
                                TextComposer.text("We do not provide a QR Code scanner with this app, since we do not want it to access the Camera.  Your favorite QR Code scanner should work.",
                                        null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                        composer, 6, 0, 262142);
                                composer.endGroup(false);
                            } else {
                                composer.startGroup(960820759);
                                SliderUtils.spacer(null, composer, 0);
                                TextComposer.text("There was an error generating your QR Code.", null, 0L, null, 0L,
                                        null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                                composer.endGroup(false);
                            }
                            SliderUtils.spacer(null, composer, 0);
                            // The dismiss button calls onDismiss and sits between two spacers.
                            Buttons.button(onDismiss, new KeyHolder(alignment), false, null, null, null, null, null,
                                    ComposeOk.BUTTON_CONTENT, composer, 805306368, 508);
                            SliderUtils.spacer(null, composer, 0);
                        }
                        // Closes the outer body group; the next call closes the column node.
                        composer.endGroup(false);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kind 2: inside a BoxScope, collects slot items by running the content callback in
            // second against a remembered SlotCollector, then renders what was collected into the
            // ContentSlot in first.
            case 2:
                {
                    Function1 content = (Function1) second;
                    ContentSlot slot = (ContentSlot) first;
                    BoxScope scope = (BoxScope) p1;
                    Composer composer = (Composer) p2;
                    int flags = (Integer) p3;
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                        // The collector survives recompositions, so its item list is cleared
                        // before content runs; without the clear each recomposition would append
                        // to the previous items.
                        Object rememberedCollector = composer.rememberedValue();
                        if (rememberedCollector == empty) {
                            rememberedCollector = new SlotCollector();
                            composer.updateRememberedValue(rememberedCollector);
                        }
                        SlotCollector collector = (SlotCollector) rememberedCollector;
                        collector.items.clear();
                        content.invoke(collector);
                        collector.render(slot, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kind 3: renders one RowItem through the content of the RowHolder in second; p1 is
            // not used.
            case 3:
                {
                    RowHolder holder = (RowHolder) second;
                    RowItem item = (RowItem) first;
                    Composer composer = (Composer) p2;
                    int flags = (Integer) p3;
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                        holder.content.renderItem(item, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kind 4: a dropdown header row with a weighted label from the choice's string
            // resource and an arrow icon whose rotation animates to 180 when the MutableState in
            // first holds true and to 0 otherwise.
            case 4:
                {
                    ChoiceModel choice = (ChoiceModel) second;
                    StateHolder expanded = (MutableState) first;
                    RowScope scope = (RowScope) p1;
                    Composer composer = (Composer) p2;
                    int flags = (Integer) p3;
                    scope.getClass();
                    // Change bookkeeping for the row scope: 4 if it changed, otherwise
                    // unchangedBit, which is 2.
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(scope) ? 4 : unchangedBit;
                    }
                    if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                        Modifier weighted = scope.weight(modifierCompanion, 1.0F);
                        TextComposer.text(StringResources.stringResource(choice.labelRes, composer), weighted, 0L, null,
                                0L, null, null, null, 0L, new TextStyleProvider(6), 0L, 0, false, 0, 0, null, composer,
                                0, 0, 261116);
                        StateHolder rotation = AnimationKt.animateRotation(
                                ((Boolean) expanded.getValue()).booleanValue() ? 180.0F : 0.0F, null, composer, 30);
                        // The drop down arrow vector is built once and cached.
                        ImageVector icon = ColorSpaceUtils.defaultTheme;
                        if (icon == null) {
                            // The icon is a 24 by 24 vector with one path of three points closed
                            // into a triangle and filled with a solid black brush; it is kept in
                            // the static ColorSpaceUtils.defaultTheme field.
                            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.ArrowDropDown", 24.0F, 24.0F,
                                    24.0F, 24.0F, 0L, 0, false, 96);
                            int black = ColorConstants.BLACK;
                            long color = ColorValues.BLACK;
                            SolidColor brush = new SolidColor(color);
                            ArrayList list = new ArrayList<>(32);
                            list.add(new PathMoveTo(7.0F, 10.0F));
                            list.add(new PathLineTo(5.0F, 5.0F));
                            list.add(new PathLineTo(5.0F, -5.0F));
                            list.add(PathCommands.CLOSE);
                            ImageVectorBuilder.addPath(builder, list, brush);
                            icon = builder.build();
                            ColorSpaceUtils.defaultTheme = icon;
                        }
                        // The animated angle is read from rotation on each composition and applied
                        // through rotationModifier.
                        IconComposables.Icon(icon, "drop down arrow",
                                ComposeText.rotationModifier(((Number) rotation.getValue()).floatValue()), 0L, composer,
                                48, 8);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kind 5: a row holding the ImageVector in second, with 8.0F as the third padding
            // argument and 0 for the others, followed by the label string in first.
            case 5:
                {
                    ImageVector icon = (ImageVector) second;
                    String label = (String) first;
                    RowScope scope = (RowScope) p1;
                    Composer composer = (Composer) p2;
                    int flags = (Integer) p3;
                    scope.getClass();
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                        composer.startGroup(-1140079909);
                        ((Theme) composer.consume(ThemeLocal.LOCAL)).getClass();
                        IconComposables.Icon(icon, null,
                                ScopeUtils.paddedRect(ModifierCompanion.INSTANCE, 0.0F, 0.0F, 8.0F, 0.0F, 11), 0L,
                                composer, 48, 8);
                        composer.endGroup(false);
                        TextComposer.text(label, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kind 6: opens a sheet for the list in second with row content built from the labels
            // in first and the fraction 0.42F; it has no skip test, so the call is made on every
            // run.
            case 6:
                {
                    List items = (List) second;
                    List labels = (List) first;
                    ContentScope scope = (ContentScope) p1;
                    Composer composer = (Composer) p2;
                    int flags = (Integer) p3;
                    scope.getClass();
                    // The font families from the FontLocals.FAMILIES local are wrapped in a
                    // one-element array for a TypefaceNode in Default mode.
                    FontFamilyItem[] families = {(FontFamilyItem) composer.consume(FontLocals.FAMILIES)};
                    FontFamilyMode mode = FontFamilyMode.Default;
                    TypefaceNode fontNode = new TypefaceNode(mode, families);
                    // flags & 0xe forwards the caller's change bits for the scope, combined with
                    // this call's own constant flags.
                    SheetLayouts.showSheet(scope, items, null,
                            ComposableLambda.composableLambda(-530034874, new ListContent(labels, (byte) 1), composer),
                            0.42F, fontNode, composer, flags & 0xe | 0x46c00);
                    return unit;
                }
            // Kind 7: chooses where a paged slider settles after a drag. p1 is the fling velocity
            // and p2 and p3 the lower and upper candidate bounds; the result is one of those
            // bounds, returned as a Float.
            case 7:
                {
                    SliderState state = (SliderState) second;
                    LayoutDirection layoutDirection = (LayoutDirection) first;
                    float velocity = (Float) p1;
                    float lowerBound = (Float) p2;
                    float upperBound = (Float) p3;
                    // isDragAtEdge gives the starting forward direction; for a non-vertical layout
                    // in a direction other than left-to-right it is inverted.
                    boolean snapForward = SliderUtils.isDragAtEdge(state, velocity);
                    if (state.layoutInfo().orientation != Orientation.Vertical && layoutDirection != LayoutDirection.Ltr) {
                        if (!snapForward) {
                            snapForward = true;
                        } else {
                            snapForward = false;
                        }
                    }
                    int pageCount = state.layoutInfo().pageCount;
                    float offset;
                    // A zero page count gives an offset of 0 instead of dividing by zero.
                    if (pageCount == 0) {
                        offset = 0.0F;
                    } else {
                        offset = SliderUtils.sliderWidth(state) / pageCount;
                    }
                    // overflow is the fractional part of offset, e.g. 262.75 gives 0.75; the int
                    // cast truncates toward zero, so a negative offset gives a negative fraction.
                    float overflow = offset - (int) offset;
                    Density density = state.density;
                    // A fast fling decides the direction directly: 1 forward, 2 backward.
                    if (!(Math.abs(velocity) < density.toPx(400.0F))) {
                        // Example: at density 2 the limit is 800 px, so a velocity of 900 gives
                        // direction 1 and -900 gives direction 2.
                        if (velocity > 0.0F) {
                            snapDirection = 1;
                        } else {
                            snapDirection = 2;
                        }
                    }
                    if (snapDirection == 0) {
                        // With no fast fling, a fractional part above 0.5 settles by drag
                        // direction alone: upperBound when forward, otherwise lowerBound stays.
                        if (Math.abs(overflow) > 0.5F) {
                            if (snapForward) {
                                lowerBound = upperBound;
                            }
                        } else {
                            float absOffset = Math.abs(offset);
                            Density density2 = state.density;
                            SliderCurve curve = SliderKeys.DEFAULT;
                            // The threshold is min(56 dp, width / 2) / width. For example, width
                            // 1000 px at density 2.5 gives min(140, 500) / 1000 = 0.14. At or past
                            // it, the drag's direction picks the bound; below it, the bound nearer
                            // zero wins.
                            if (absOffset >= Math.abs(Math.min(density2.toPx(56.0F), state.width() / 2.0F) / state.width())
                                    ? snapForward
                                    : !(Math.abs(lowerBound) < Math.abs(upperBound))) {
                                lowerBound = upperBound;
                            }
                        }
                    } else if (snapDirection != 1) {
                        if (snapDirection != 2) {
                            lowerBound = 0.0F;
                        }
                    } else {
                        // Direction 1, a fast positive fling, returns upperBound; direction 2
                        // falls through with lowerBound unchanged.
                        lowerBound = upperBound;
                    }
                    // The chosen bound is boxed as a Float by invoke's Object return.
                    return lowerBound;
                }
            case 8:
                return renderActionRow(p1, p2, p3);
            // Kind 9: inside a RowScope, shows the text that the Resolver held in the MutableState
            // in first produces for the Context in second.
            case 9:
                {
                    Context context = (Context) second;
                    StateHolder textState = (MutableState) first;
                    RowScope scope = (RowScope) p1;
                    Composer composer = (Composer) p2;
                    int flags = (Integer) p3;
                    scope.getClass();
                    // snapDirection keeps its starting 0 outside kind 7, so the second argument
                    // here reduces to (flags & 0x11) != 16.
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16 ? true : snapDirection != 0)) {
                        TextComposer.text(((Resolver) textState.getValue()).asString(context), null, 0L, null, 0L,
                                null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 10:
                return renderContextRow(p1, p2, p3);
            case 11:
                return rememberControllerModifier(p1, p2, p3);
            case 12:
                return applyTypefaceSpan(p1, p2, p3);
            case 13:
                return renderTextField(p1, p2, p3);
            // Any kind without its own case: builds a pointer-input Modifier for the GestureKey in
            // first and the GestureConfig in second, inside its own group.
            default:
                {
                    GestureConfig config = (GestureConfig) second;
                    GestureKey key = (GestureKey) first;
                    Modifier modifier = (Modifier) p1;
                    Composer composer = (Composer) p2;
                    ((Integer) p3).getClass();
                    composer.startGroup(-102778667);
                    // The coroutine scope and a press state starting at null are each remembered
                    // once and shared by the dispose lambda and the pointer handler.
                    Object rememberedScope = composer.rememberedValue();
                    if (rememberedScope == empty) {
                        rememberedScope = ComposeOk.rememberCoroutineScope(composer);
                        composer.updateRememberedValue(rememberedScope);
                    }
                    CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
                    Object rememberedState = composer.rememberedValue();
                    if (rememberedState == empty) {
                        rememberedState = States.mutableStateOf(null);
                        composer.updateRememberedValue(rememberedState);
                    }
                    MutableState pressState = (MutableState) rememberedState;
                    // rememberUpdatedState returns one State object whose value follows the latest
                    // config, so the handler can read new settings without being rebuilt.
                    MutableState currentConfig = States.rememberUpdatedState(config, composer);
                    boolean keyChanged = composer.changed(key);
                    Object onDispose = composer.rememberedValue();
                    // The dispose lambda captures pressState and key and is rebuilt only when key
                    // changes; it is registered through disposableEffect with the same key.
                    if (keyChanged || onDispose == empty) {
                        onDispose = new KeyStateLambda(pressState, key, (byte) 8);
                        composer.updateRememberedValue(onDispose);
                    }
                    ComposeOk.disposableEffect(key, (Function1) onDispose, composer);
                    // The handler is rebuilt when the scope, the key or the config State object
                    // changes; that object stays the same when only the config value changes.
                    boolean changed = composer.changedWith(coroutineScope) | composer.changed(key)
                            | composer.changed(currentConfig);
                    Object handler = composer.rememberedValue();
                    if (changed || handler == empty) {
                        handler = new PointerHandler(coroutineScope, pressState, key, currentConfig);
                        composer.updateRememberedValue(handler);
                    }
                    // pointerInput receives the key together with the remembered handler.
                    Modifier result = PointerInput.pointerInput(modifierCompanion, key,
                            (PointerInputEventHandler) handler);
                    // Closes the group opened at the start of this branch before the Modifier is
                    // returned.
                    composer.endGroup(false);
                    return result;
                }
        }
    }

    /**
     * Builds kind 0, the ballots export screen, from the export data and the dismiss callback.
     */
    public ComposeContentLambda(BallotsExport second, Function0 first) {
        kind = 0;
        this.second = second;
        this.first = first;
    }

    /**
     * Builds kind 1, the poll export screen, from the export data and the dismiss callback.
     */
    public ComposeContentLambda(ExportPoll second, Function0 first) {
        kind = 1;
        this.second = second;
        this.first = first;
    }

    /**
     * Builds any kind from two untyped values; they must match the types that kind's branch casts
     * them to, or invoke throws ClassCastException.
     */
    public ComposeContentLambda(Object second, Object first, byte kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }
}
