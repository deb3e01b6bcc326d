/*
 * Gathers static helpers for several parts of an Android app. Two color-math routines turn an L*
 * lightness value into a gray ARGB color through CIE XYZ and linearize one sRGB channel. Other
 * helpers chain modifier elements, run database work in a transaction, walk a lock-free chain of
 * segments, and load bitmaps and shader fills from resources. The composable functions all follow
 * one protocol: open a restart group, fold per-argument change bits into `dirty`, either run the
 * body or skip to the group end, then close the group and register a restart lambda that carries
 * the same arguments. The static initializer builds the shared style contents, roles, alpha and
 * radius constants and empty arrays before any of these helpers runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import com.bradetor.jm.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.UUID;
import java.util.concurrent.RejectedExecutionException;

import sun.misc.Unsafe;

/**
 * Has only static members, so no method here depends on instance state; the mutable statics
 * `defaultTheme` and `defaultColors` are the only fields not assigned in the static block.
 */
public abstract class ColorSpaceUtils {

    public static ThemeDefaults defaultTheme;

    public static ColorDefaults defaultColors;

    public static final float[][] RGB_TO_LMS = {new float[]{0.401288f, 0.650173f, -0.051461f}, new float[]{-0.250268f, 1.204414f, 0.045854f}, new float[]{-0.002079f, 0.048952f, 0.953127f}};

    public static final float[][] LMS_TO_RGB = {new float[]{1.8620678f, -1.0112547f, 0.14918678f}, new float[]{0.38752654f, 0.62144744f, -0.00897398f}, new float[]{-0.0158415f, -0.03412294f, 1.0499644f}};

    /**
     * Components are scaled so that Y is 100; `labToArgb` multiplies its normalized x, y and z by
     * these three values before converting to ARGB.
     */
    public static final float[] WHITE_POINT_D65 = {95.047f, 100.0f, 108.883f};

    /**
     * The middle row holds the standard sRGB luminance weights 0.2126, 0.7152 and 0.0722, so that
     * row applied to a linear RGB vector gives Y on the scale of the input.
     */
    public static final float[][] RGB_TO_XYZ = {new float[]{0.41233894f, 0.35762063f, 0.18051042f}, new float[]{0.2126f, 0.7152f, 0.0722f}, new float[]{0.01932141f, 0.11916382f, 0.9503448f}};

    public static final ComposableContent bodyStyleSmall;

    public static final ComposableContent bodyStyleMedium;

    public static final ComposableContent bodyStyleLarge;

    public static final ComposableContent titleStyleSmall;

    public static final ComposableContent titleStyleMedium;

    public static final ComposableContent labelStyleSmall;

    public static final ComposableContent labelStyleMedium;

    public static final ComposableContent labelStyleLarge;

    public static final ComposableContent displayStyleLarge;

    public static final NamedMarker CLOSED_STATE;

    public static final ColorRole PRIMARY_ROLE;

    public static final ColorRole ON_SURFACE_ROLE;

    public static final float DISABLED_ALPHA_LOW;

    public static final ColorRole ON_SURFACE_VARIANT_ROLE;

    public static final float DISABLED_CONTENT_ALPHA;

    public static final float FULL_ALPHA;

    public static final ColorRole ON_PRIMARY_ROLE;

    public static final Part[] EMPTY_PARTS;

    public static final Object LOCK;

    public static final StackTraceElement[] EMPTY_TRACE;

    public static final ShapeToken FULL_CORNER_SHAPE;

    public static final float SMALL_CORNER_RADIUS;

    public static final float LARGE_CORNER_RADIUS;

    public static final StackTraceElement[] EMPTY_TRACE2;

    public static final CacheTable DEFAULT_CACHE;

    static {
        // Each style is a byte-tagged block wrapped in a `ComposableContent`. The same block
        // classes are reused with different tags, and the leading int for each content is a fixed
        // constant that is passed through unchanged.
        ContentBlocks bodySmallBlock = new ContentBlocks((byte) 6);
        bodyStyleSmall = new ComposableContent(-934619521, false, bodySmallBlock);
        ContentBlocks bodyMediumBlock = new ContentBlocks((byte) 7);
        bodyStyleMedium = new ComposableContent(-1483997076, false, bodyMediumBlock);
        ContentBlocks bodyLargeBlock = new ContentBlocks((byte) 14);
        bodyStyleLarge = new ComposableContent(1625143184, false, bodyLargeBlock);
        ContentBlocks titleSmallBlock = new ContentBlocks((byte) 25);
        titleStyleSmall = new ComposableContent(992388936, false, titleSmallBlock);
        ContentBlocks titleMediumBlock = new ContentBlocks((byte) 26);
        titleStyleMedium = new ComposableContent(2092696511, false, titleMediumBlock);
        IconContentBlocks labelSmallBlock = new IconContentBlocks((byte) 4);
        labelStyleSmall = new ComposableContent(2065650709, false, labelSmallBlock);
        RowContentBlocks labelMediumBlock = new RowContentBlocks((byte) 28);
        labelStyleMedium = new ComposableContent(-470836949, false, labelMediumBlock);
        IconContentBlocks labelLargeBlock = new IconContentBlocks((byte) 5);
        labelStyleLarge = new ComposableContent(1382683430, false, labelLargeBlock);
        RowContentBlocks displayLargeBlock = new RowContentBlocks((byte) 29);
        displayStyleLarge = new ComposableContent(-1070612823, false, displayLargeBlock);
        // `findLastNode` compares a segment's next pointer against this exact instance to detect a
        // closed chain, so identity matters and no other marker may be built with the same name.
        CLOSED_STATE = new NamedMarker("CLOSED", (byte) 1);
        PRIMARY_ROLE = ColorRole.Primary;
        ON_SURFACE_ROLE = ColorRole.OnSurface;
        DISABLED_ALPHA_LOW = 0.1f;
        ON_SURFACE_VARIANT_ROLE = ColorRole.OnSurfaceVariant;
        DISABLED_CONTENT_ALPHA = 0.38f;
        FULL_ALPHA = 1.0f;
        ON_PRIMARY_ROLE = ColorRole.OnPrimary;
        // Zero-length arrays can't be written to, so a single instance of each can be handed out
        // wherever an empty array is needed.
        EMPTY_PARTS = new Part[0];
        LOCK = new Object();
        EMPTY_TRACE = new StackTraceElement[0];
        FULL_CORNER_SHAPE = ShapeToken.CornerFull;
        SMALL_CORNER_RADIUS = 8.0f;
        LARGE_CORNER_RADIUS = 24.0f;
        EMPTY_TRACE2 = new StackTraceElement[0];
        DEFAULT_CACHE = new CacheTable(1022);
    }

    /**
     * Appends one new element to the given chain with `then`; the receiver is left as it was and a
     * new chain is returned.
     */
    public static final UiModifier fillMaxSizeModifier(UiModifier modifier) {
        return modifier.then(new SizeFillElement());
    }

    public static final UiModifier applyClickable(UiModifier modifier, ClickSource source) {
        return modifier.then(new ClickElement(source));
    }

    /**
     * Gives a suspended caller a transaction context in one of two ways. It switches onto an
     * already bound transaction dispatcher, or it submits a fresh runnable to the database's
     * internal executor and waits on a cancellable result.
     */
    public static final Object runInTransaction(Resumption continuation, Callback block, TransactionDatabase database) {
        // The block is wrapped once, and the same wrapper is used on both the dispatcher path and
        // the executor path.
        TransactionBlock transactionBlock = new TransactionBlock(null, block);
        // A `TransactionElement` found in the caller's context carries the dispatcher. When it has
        // one, the work switches onto that dispatcher and the executor is never touched.
        TransactionElement element = (TransactionElement) continuation.getContext().get(TransactionElement.KEY);
        TransactionDispatcher dispatcher = null;
        if (element != null) {
            dispatcher = element.dispatcher;
        }
        if (dispatcher != null) {
            return ContextSwitcher.runWith(dispatcher, transactionBlock, continuation);
        }
        // A cancellable result is built around the intercepted continuation before the executor is
        // asked for a thread, so a rejection below can still cancel it.
        SuspendedResult result = new SuspendedResult(1, ComposeSupport.intercepted(continuation));
        result.initCancellability();
        try {
            TransactionExecutor executor = database.internalTransactionExecutor;
            // A null executor field means the database has not been set up; `throwUninitialized`
            // is called with the field name before any task is submitted.
            if (executor == null) {
                SizeModifiers.throwUninitialized("internalTransactionExecutor");
                throw null;
            }
            executor.execute(new TransactionRunnable(result, database, transactionBlock));
        } catch (RejectedExecutionException e) {
            result.cancel(new IllegalStateException("Unable to acquire a thread to perform the database transaction.", e));
        }
        // `getResult` is read only after the task was either submitted or cancelled.
        return result.getResult();
    }

    // Relative luminance Y for L* = 50.
    public static float computeLightnessScale() {
        // (50 + 16) / 116 = 0.5690. Cubing gives about 0.1842, and scaling by 100 gives about
        // 18.42.
        return ((float) Math.pow(0.5689655172413793d, 3.0d)) * 100.0f;
    }

    /**
     * Computes change bits for its six arguments and forwards everything to `SelectableOptions`,
     * inserting a fixed remembered handler as the extra seek-handler argument.
     */
    public static final void ShareRow(SceneTransition transition, UiModifier modifier, Callback transitionSpec, ContentAnchor anchor, Callback keySelector, ComposableContent content, UiComposer composer, int flags) {
        int dirty;
        composer.startRestartGroup(511725103);
        // Each parameter owns a three-bit slot: bits 1-3 for the first, shifted left by 3 for each
        // later one. In a slot, 4 (then 32, 256, ...) means changed and 2 (then 16, 128, ...)
        // means unchanged. A slot already non-zero in `flags` is trusted and is not compared
        // again.
        if ((flags & 6) == 0) {
            dirty = (composer.changed(transition) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 48) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((flags & 384) == 0) {
            dirty |= composer.changedInstance(transitionSpec) ? 256 : 128;
        }
        if ((flags & 3072) == 0) {
            dirty |= composer.changed(anchor) ? 2048 : 1024;
        }
        if ((flags & 24576) == 0) {
            dirty |= composer.changedInstance(keySelector) ? 16384 : 8192;
        }
        if ((flags & 196608) == 0) {
            dirty |= composer.changedInstance(content) ? 131072 : 65536;
        }
        // 74898 is 2+16+128+1024+8192+65536, the "unchanged" bit of all six slots, and 74899 adds
        // bit 0. The body is skipped only when the masked `dirty` equals exactly 74898, meaning
        // every slot reports unchanged and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (74899 & dirty) != 74898)) {
            Object remembered = composer.rememberedValue();
            // `DEFAULT_HANDLER` is stored in the slot table the first time, so the same instance
            // reaches `SelectableOptions` on every later pass.
            if (remembered == ComposerEmpty.EMPTY) {
                remembered = SelectorDefaults.DEFAULT_HANDLER;
                composer.updateRememberedValue(remembered);
            }
            // The first five slots are copied in place. Content's slot moves up three bits
            // (`dirty` << 3 masked by 3670016) because the seek handler now occupies the sixth
            // slot. The 196608 bits mark that sixth slot as already decided, so
            // `SelectableOptions` does not compare the handler.
            SelectableOptions(transition, modifier, transitionSpec, anchor, keySelector, (Callback) remembered, content, composer, 196608 | (dirty & 14) | (dirty & 112) | (dirty & 896) | (dirty & 7168) | (dirty & 57344) | ((dirty << 3) & 3670016));
        } else {
            composer.skipToGroupEnd();
        }
        // `endRestartGroup` returns null when nothing in the body was read in a way that needs a
        // restart. Otherwise the lambda is given the original `flags`, not `dirty`, so a restart
        // recomputes the change bits.
        ScopeUpdater restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ShareRowRestart(transition, modifier, transitionSpec, anchor, keySelector, content, flags);
        }
    }

    /**
     * Keeps an ordered list of visible state keys and a map from each key to a remembered child
     * content lambda. It lays the children out in one node, one movable group per key, and sizes
     * that node through a clip element when the transform spec asks for animated size.
     */
    public static final void SelectableOptions(SceneTransition transition, UiModifier modifier, Callback transitionSpec, ContentAnchor anchor, Callback keySelector, Callback seekHandler, ComposableContent content, UiComposer composer, int flags) {
        int dirty;
        // `takeResult()` on this holder is read many times below as the transition's current
        // state; each comparison uses a fresh read.
        ChildSourceTracker childSourceTracker = transition.stateHolder;
        composer.startRestartGroup(1935038908);
        if ((flags & 6) == 0) {
            dirty = (composer.changed(transition) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 48) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((flags & 384) == 0) {
            dirty |= composer.changedInstance(transitionSpec) ? 256 : 128;
        }
        if ((flags & 3072) == 0) {
            dirty |= composer.changed(anchor) ? 2048 : 1024;
        }
        if ((flags & 24576) == 0) {
            dirty |= composer.changedInstance(keySelector) ? 16384 : 8192;
        }
        if ((196608 & flags) == 0) {
            dirty |= composer.changedInstance(seekHandler) ? 131072 : 65536;
        }
        if ((1572864 & flags) == 0) {
            dirty |= composer.changedInstance(content) ? 1048576 : 524288;
        }
        // 599186 is the "unchanged" bit of all seven parameter slots
        // (2+16+128+1024+8192+65536+524288). The body is skipped only if every slot reports
        // unchanged and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (599187 & dirty) != 599186)) {
            DirectionMode direction = (DirectionMode) composer.consume(Locals.LOCAL_DIRECTION);
            int transitionBits = dirty & 14;
            // `transitionBits` == 4 means the transition argument was reported changed. That
            // forces the scope, the key list and the content map below to be rebuilt instead of
            // reused from the slot table.
            boolean scopeInvalid = transitionBits == 4;
            Object rememberedScope = composer.rememberedValue();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            if (scopeInvalid || rememberedScope == empty) {
                rememberedScope = new ContentScope(transition, anchor);
                composer.updateRememberedValue(rememberedScope);
            }
            ContentScope contentScope = (ContentScope) rememberedScope;
            boolean listInvalid = transitionBits == 4;
            Object rememberedList = composer.rememberedValue();
            if (listInvalid || rememberedList == empty) {
                // The key list starts with only the current state, for example [A] when the
                // transition rests on A.
                rememberedList = ResultUtils.stateListOf(childSourceTracker.takeResult());
                composer.updateRememberedValue(rememberedList);
            }
            ObservableList visibleKeys = (ObservableList) rememberedList;
            SnapshotSlot seekingState = transition.seekingState;
            SnapshotSlot targetState = transition.targetState;
            Object seekingValue = seekingState.getValue();
            boolean sameTransition = transitionBits == 4;
            boolean mapInvalid = composer.changed(seekingValue) | sameTransition;
            Object rememberedMap = composer.rememberedValue();
            // The content map is thrown away whenever the seeking value changes, so the lambdas
            // get rebuilt further down with the new seek request captured.
            if (mapInvalid || rememberedMap == empty) {
                long[] emptyLongs = ScatterDefaults.EMPTY_LONGS;
                rememberedMap = new HashedMap();
                composer.updateRememberedValue(rememberedMap);
            }
            HashedMap contentMap = (HashedMap) rememberedMap;
            // The current state must always be in the list. If it is missing, the list is reset to
            // hold just that key rather than having it appended next to stale keys.
            if (!visibleKeys.contains(childSourceTracker.takeResult())) {
                visibleKeys.clear();
                visibleKeys.add(childSourceTracker.takeResult());
            }
            // Settled case: current equals target and nothing is seeking. The list is trimmed to
            // the single current key, the map is cleared unless it holds exactly that key, and the
            // scope takes the newest anchor.
            if (SizeModifiers.areEqual(childSourceTracker.takeResult(), targetState.getValue()) && seekingState.getValue() == null) {
                if (visibleKeys.size() != 1 || !SizeModifiers.areEqual(visibleKeys.get(0), childSourceTracker.takeResult())) {
                    visibleKeys.clear();
                    visibleKeys.add(childSourceTracker.takeResult());
                }
                if (contentMap.size != 1 || contentMap.lacksKey(childSourceTracker.takeResult())) {
                    contentMap.clear();
                }
                contentScope.anchor = anchor;
            }
            Object seekingValue2 = seekingState.getValue();
            // While seeking toward a value other than the current one, entries are matched by
            // `keySelector` rather than equality. A matching entry is replaced in place, and the
            // value is appended only when no entry shares its key.
            if (seekingValue2 != null && !seekingValue2.equals(childSourceTracker.takeResult())) {
                ListIterator iterator = visibleKeys.listIterator();
                int index = 0;
                while (true) {
                    StateListIterator listIterator = (StateListIterator) iterator;
                    if (!listIterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (SizeModifiers.areEqual(keySelector.invoke(listIterator.next()), keySelector.invoke(seekingValue2))) {
                        break;
                    }
                    index++;
                }
                if (index == -1) {
                    visibleKeys.add(seekingValue2);
                } else if (!SizeModifiers.areEqual(visibleKeys.get(index), seekingValue2)) {
                    visibleKeys.set(index, seekingValue2);
                }
            }
            // Whenever current and target differ, the target must end up last in the list. For
            // example [A, B, C] with target B becomes [A, C, B]; an equal entry already at the end
            // is left alone.
            if (!SizeModifiers.areEqual(childSourceTracker.takeResult(), targetState.getValue())) {
                ListIterator iterator = visibleKeys.listIterator();
                int index = 0;
                while (true) {
                    StateListIterator listIterator = (StateListIterator) iterator;
                    if (!listIterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (SizeModifiers.areEqual(keySelector.invoke(listIterator.next()), keySelector.invoke(targetState.getValue()))) {
                        break;
                    }
                    index++;
                }
                if (index == -1) {
                    visibleKeys.add(targetState.getValue());
                } else if (!SizeModifiers.areEqual(visibleKeys.get(index), targetState.getValue()) || index != visibleKeys.size() - 1) {
                    SizeModifiers.areEqual(targetState.getValue(), visibleKeys.get(index));
                    visibleKeys.remove(index);
                    visibleKeys.add(targetState.getValue());
                }
            }
            Object seekingValue3 = seekingState.getValue();
            boolean seekChanged = composer.changed(seekingValue3);
            Object rememberedRequest = composer.rememberedValue();
            // A `SeekRequest` exists only while there is a seeking value and is rebuilt each time
            // that value changes; with no seeking value the remembered request is null.
            if (seekChanged || rememberedRequest == empty) {
                if (seekingValue3 != null) {
                    rememberedRequest = new SeekRequest(contentScope, targetState.getValue(), seekingValue3);
                } else {
                    rememberedRequest = null;
                }
                composer.updateRememberedValue(rememberedRequest);
            }
            SeekRequest request = (SeekRequest) rememberedRequest;
            // `dirty` & 458752 isolates the seek handler's slot, and 131072 is its "changed" bit,
            // so a new handler instance also re-runs the handler check.
            boolean handlerInvalid = composer.changed(request) | ((dirty & 458752) == 131072);
            Object rememberedHandled = composer.rememberedValue();
            if (handlerInvalid || rememberedHandled == empty) {
                // A non-null return from the seek handler calls `StateErrors.raise()` and leaves
                // the method at once. Only a null return lets composition continue, and it is that
                // null which gets remembered.
                if (request != null && seekHandler.invoke(request) != null) {
                    StateErrors.raise();
                    return;
                }
                composer.updateRememberedValue(null);
                rememberedHandled = null;
            }
            if (rememberedHandled != null) {
                StateErrors.raise();
                return;
            }
            // The map is reused only if it already has lambdas for the target, the current state
            // and any seeking value. Otherwise it is cleared and rebuilt with one remembered
            // lambda per visible key, so keys no longer visible lose their entries.
            if (contentMap.containsKey(targetState.getValue()) && contentMap.containsKey(childSourceTracker.takeResult()) && (seekingValue3 == null || contentMap.containsKey(seekingValue3))) {
                composer.startReplaceGroup(-297322234);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-302069574);
                contentMap.clear();
                int size = visibleKeys.size();
                for (int index = 0; index < size; index++) {
                    Object key = visibleKeys.get(index);
                    // Each lambda captures the shared key list, scope, request and spec callback,
                    // so later list edits are visible to lambdas created on an earlier pass.
                    contentMap.put(key, LambdaFactory.rememberContent(427839334, new ChildContentLambda(key, transition, request, transitionSpec, contentScope, visibleKeys, content), composer));
                }
                composer.end(false);
            }
            TransitionSegment segment = transition.currentSegment();
            Object seekingValue4 = seekingState.getValue();
            boolean scopeChanged = composer.changed(contentScope);
            boolean specInvalid = composer.changed(segment) | scopeChanged | composer.changed(seekingValue4);
            Object rememberedSpec = composer.rememberedValue();
            // The transform spec is computed by calling `transitionSpec` with the scope, and is
            // recomputed when the segment, the scope or the seeking value changes.
            if (specInvalid || rememberedSpec == empty) {
                rememberedSpec = (TransformSpec) transitionSpec.invoke(contentScope);
                composer.updateRememberedValue(rememberedSpec);
            }
            TransformSpec transformSpec = (TransformSpec) rememberedSpec;
            SceneTransition scopeTransition = contentScope.transition;
            boolean flagInvalid = composer.changed(contentScope);
            Object rememberedFlag = composer.rememberedValue();
            // The size-animation flag starts false for each new scope.
            if (flagInvalid || rememberedFlag == empty) {
                rememberedFlag = ResultUtils.stateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedFlag);
            }
            ObservableValue animateSize = (ObservableValue) rememberedFlag;
            ObservableValue sizeSpecState = ResultUtils.rememberUpdated(transformSpec.sizeSpec, composer);
            // Rule for the flag: it is forced false once the scope's transition has settled, and
            // set true while it is moving and a size spec exists. In any other case it keeps its
            // previous value, so a spec that disappears mid-transition does not stop the
            // animation.
            if (SizeModifiers.areEqual(scopeTransition.stateHolder.takeResult(), scopeTransition.targetState.getValue())) {
                animateSize.setValue(Boolean.FALSE);
            } else if (sizeSpecState.getValue() != null) {
                animateSize.setValue(Boolean.TRUE);
            }
            boolean shouldAnimateSize = (Boolean) animateSize.getValue();
            UiModifier sizeModifier = ModifierCompanion.INSTANCE;
            SizeAnimation sizeAnimation;
            // The two branches use distinct replace-group keys so that switching between animated
            // and static size replaces the slot contents instead of misreading them.
            if (shouldAnimateSize) {
                composer.startReplaceGroup(1353077497);
                sizeAnimation = TransitionAnimations.createDeferred(contentScope.transition, ComposerHelper.SIZE_SPEC, null, composer, 0, 2);
                boolean animationChanged = composer.changed(sizeAnimation);
                Object rememberedModifier = composer.rememberedValue();
                if (animationChanged || rememberedModifier == empty) {
                    SizeTransformSpec sizeTransform = (SizeTransformSpec) sizeSpecState.getValue();
                    rememberedModifier = CompositionUtils.clipped(sizeModifier);
                    composer.updateRememberedValue(rememberedModifier);
                }
                sizeModifier = (UiModifier) rememberedModifier;
                composer.end(false);
            } else {
                composer.startReplaceGroup(1353343539);
                composer.end(false);
                sizeAnimation = null;
            }
            // The caller's modifier comes first, then the optional clipping modifier, then the
            // element that receives the size animation (null when static), the size-spec state and
            // the scope.
            UiModifier layoutModifier = modifier.then(sizeModifier.then(new SizeClipElement<>(sizeAnimation, sizeSpecState, contentScope)));
            Object rememberedPolicy = composer.rememberedValue();
            // The measure policy is remembered once, with no key, so it keeps the first scope it
            // was given.
            if (rememberedPolicy == empty) {
                rememberedPolicy = new ContentMeasurePolicy(contentScope);
                composer.updateRememberedValue(rememberedPolicy);
            }
            ContentMeasurePolicy measurePolicy = (ContentMeasurePolicy) rememberedPolicy;
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = ComposeSupport.materializeModifier(composer, layoutModifier);
            UiNodeCompanion.INSTANCE.getClass();
            composer.startReusableNode();
            // On first insertion a new layout node is created; on later passes the existing node
            // is reused and only changed properties are reapplied.
            if (composer.inserting) {
                composer.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeOps.set(UiConstants.SET_MEASURE_POLICY, composer, measurePolicy);
            NodeOps.set(UiConstants.SET_LOCALS, composer, localMap);
            Integer compositeKey = hashCode;
            NodeUpdater keySetter = UiConstants.SET_COMPOSITE_KEY;
            // The composite key is applied only while inserting. A reused node keeps the key it
            // received when it was created.
            if (composer.inserting) {
                composer.apply(keySetter, compositeKey);
            }
            NodeOps.finishSetup(composer);
            NodeOps.set(UiConstants.SET_MODIFIER, composer, materialized);
            composer.startReplaceGroup(758586195);
            int keyCount = visibleKeys.size();
            // Movable groups are keyed by `keySelector`, so a child keeps its slot state when its
            // key moves within the list, for example after the target is moved to the end.
            for (int index = 0; index < keyCount; index++) {
                Object key = visibleKeys.get(index);
                composer.startMovableGroup(1420119555, keySelector.invoke(key));
                BiCallback child = (BiCallback) contentMap.get(key);
                // A key with no lambda in the map still opens and closes an empty replace group,
                // so the group structure matches the keys one to one.
                if (child == null) {
                    composer.startReplaceGroup(1074069702);
                } else {
                    composer.startReplaceGroup(1420120731);
                    child.invoke(composer, 0);
                }
                composer.end(false);
                composer.end(false);
            }
            // Closes the replace group opened before the loop, then ends the node itself with
            // true.
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new SelectableOptionsRestart(transition, modifier, transitionSpec, anchor, keySelector, seekHandler, content, flags);
        }
    }

    public static final void VoteConfirmation(UiModifier modifier, ItemMeta itemMeta, Group group, BiCallback onGradeClick, StateFunction onConfirm, StateFunction onCancel, UiComposer composer, int flags) {
        // Calling `getClass()` throws a `NullPointerException` up front if `itemMeta` or `group`
        // is null, before any group is opened.
        itemMeta.getClass();
        group.getClass();
        composer.startRestartGroup(-2071062313);
        // Unlike the wrappers above, every argument is compared unconditionally, and `flags` only
        // adds bits on top of the comparison results.
        int dirty = flags | (composer.changed(modifier) ? 4 : 2) | (composer.changed(itemMeta) ? 32 : 16) | (composer.changed(group) ? 256 : 128) | (composer.changedInstance(onGradeClick) ? 2048 : 1024) | (composer.changedInstance(onConfirm) ? 16384 : 8192) | (composer.changedInstance(onCancel) ? 131072 : 65536);
        // Six slots are checked, with the same 74898 "all unchanged" value as in `ShareRow`.
        if (composer.shouldExecute(dirty & 1, (74899 & dirty) != 74898)) {
            UiModifier fillModifier = modifier.then(PaddingModifiers.FILL_MAX_SIZE);
            LocalKey themeLocal = ThemeLocal.LOCAL;
            ((Theme) composer.consume(themeLocal)).getClass();
            UiModifier paddedModifier = SizeModifiers.paddingAll(fillModifier, 16.0f);
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Interactions.TOP, UiConstants.START, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = ComposeSupport.materializeModifier(composer, paddedModifier);
            UiNodeCompanion.INSTANCE.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeOps.set(UiConstants.SET_MEASURE_POLICY, composer, columnPolicy);
            NodeOps.set(UiConstants.SET_LOCALS, composer, localMap);
            Integer compositeKey = hashCode;
            NodeOps.set(UiConstants.SET_COMPOSITE_KEY, composer, compositeKey);
            NodeOps.finishSetup(composer);
            NodeOps.set(UiConstants.SET_MODIFIER, composer, materialized);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            UiModifier titleModifier = PaddingModifiers.fillMaxWidth(companion, 1.0f);
            // The title uses 32 sp for both font size and line height, and the subtitle below uses
            // 24 sp for both.
            TextViews.text(ResourceViews.stringResource(R.string.summary_you_are_almost_done, composer), titleModifier, 0L, null, TextUnits.sp(32), null, null, null, 0L, null, TextUnits.sp(32), 0, false, 0, 0, null, composer, 24624, 48, 260076);
            ((Theme) composer.consume(themeLocal)).getClass();
            ResourceViews.spacer(composer, PaddingModifiers.height(companion, 16.0f));
            UiModifier subtitleModifier = PaddingModifiers.fillMaxWidth(companion, 1.0f);
            TextViews.text(ResourceViews.stringResource(R.string.summary_please_confirm_your_vote, composer), subtitleModifier, 0L, null, TextUnits.sp(24), null, null, null, 0L, null, TextUnits.sp(24), 0, false, 0, 0, null, composer, 24624, 48, 260076);
            ((Theme) composer.consume(themeLocal)).getClass();
            ResourceViews.spacer(composer, PaddingModifiers.height(companion, 32.0f));
            composer.startReplaceGroup(-1477174306);
            // Judgments are walked in list order with a manual index, and that index is what the
            // click callback receives.
            Iterator iterator = group.judgments.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                // The index only becomes negative if it overflowed past `Integer.MAX_VALUE`.
                // `throwIndexOverflow` is then called instead of letting a negative index reach
                // the click lambda.
                if (index < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }
                Judgment judgment = (Judgment) next;
                int grade = judgment.grade;
                // `judgment.proposal` is used as the key into `itemMeta.proposals` to find the
                // text shown in the row.
                String proposal = (String) itemMeta.proposals.get(judgment.proposal);
                UiModifier rowModifier = PaddingModifiers.fillMaxWidth(companion, 1.0f);
                ((Theme) composer.consume(ThemeLocal.LOCAL)).getClass();
                UiModifier paddedRow = SizeModifiers.paddingAll(rowModifier, 4.0f);
                Grading grading = itemMeta.grading;
                // The click lambda is rebuilt when the `onGradeClick` slot reports changed
                // (`dirty` & 7168 == 2048) or when the row's index differs from the one remembered
                // in this slot.
                boolean clickInvalid = ((dirty & 7168) == 2048) | composer.changedInt(index);
                Object rememberedClick = composer.rememberedValue();
                if (clickInvalid || rememberedClick == ComposerEmpty.EMPTY) {
                    // Each row remembers its own callback that pairs `onGradeClick` with that
                    // row's index.
                    rememberedClick = new ChoiceClick(onGradeClick, index, (byte) 0);
                    composer.updateRememberedValue(rememberedClick);
                }
                LambdaFactory.choiceRow(paddedRow, proposal, grade, grading, (Callback) rememberedClick, composer, 0);
                Dividers.horizontalDivider(null, composer, 0);
                index = nextIndex;
            }
            composer.end(false);
            LocalKey themeLocal2 = ThemeLocal.LOCAL;
            ((Theme) composer.consume(themeLocal2)).getClass();
            ResourceViews.spacer(composer, PaddingModifiers.height(companion, 32.0f));
            TextViews.text(ResourceViews.stringResource(R.string.summary_is_that_accurate, composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            UiModifier buttonModifier = PaddingModifiers.fillMaxWidth(companion, 1.0f);
            ((Theme) composer.consume(themeLocal2)).getClass();
            // The button row is padded 16 vertically and 0 horizontally. Its content lambda
            // captures `onConfirm` and `onCancel` and is remembered under a fixed key.
            CollectionUtils.buttonRow(SizeModifiers.paddingAxes(buttonModifier, 0.0f, 16.0f, 1), null, null, null, 0, 0, LambdaFactory.rememberContent(-1349906852, new ConfirmButtons(onConfirm, onCancel, (byte) 1), composer), composer, 1572864, 62);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart lambda reuses the original `flags`, so a restart compares every argument
            // again.
            restartScope.block = new VoteConfirmationRestart(modifier, itemMeta, group, onGradeClick, onConfirm, onCancel, flags, (byte) 0);
        }
    }

    public static final void ComposeHostView(StateFunction onDismiss, HostProperties properties, ComposableContent content, UiComposer composer, int flags) {
        composer.startRestartGroup(826668973);
        // OR-ing in 48 fills the properties slot in advance, so the `properties` argument is never
        // compared.
        int dirty = (composer.changedInstance(onDismiss) ? 4 : 2) | flags | 48;
        HostProperties hostProperties;
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            // When the body runs, a fresh default `HostProperties` is used in place of the
            // `properties` argument; the argument only reaches the restart lambda when the body is
            // skipped.
            hostProperties = new HostProperties();
            View view = (View) composer.consume(AndroidLocals.LOCAL_VIEW);
            DisplayDensity density = (DisplayDensity) composer.consume(Locals.LOCAL_DENSITY);
            DirectionMode direction = (DirectionMode) composer.consume(Locals.LOCAL_DIRECTION);
            ParentContext parentContext = CollectionUtils.rememberParentContext(composer);
            ObservableValue currentContent = ResultUtils.rememberUpdated(content, composer);
            Object[] inputs = new Object[0];
            Object rememberedFactory = composer.rememberedValue();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            if (rememberedFactory == empty) {
                rememberedFactory = new ValueFactories((byte) 11);
                composer.updateRememberedValue(rememberedFactory);
            }
            // The UUID comes from `rememberSaveable` with an empty input array, so no argument
            // change can produce a new one.
            UUID uuid = (UUID) ComposeRuntime.rememberSaveable(inputs, (StateFunction) rememberedFactory, composer);
            boolean viewChanged = composer.changed(view) | composer.changed(density);
            // The window is rebuilt when the view or density changes. The extra `changedInt(2)`
            // and `changed(null)` calls also take part, because each consumes a slot in the
            // comparison sequence.
            boolean hostInvalid = composer.changedInt(2) | viewChanged | composer.changed(null);
            Object rememberedHost = composer.rememberedValue();
            // A new window gets the parent composition context, then its content wrapped around
            // the latest-content state. Only after `ready` is set is `refresh()` called, so the
            // layout never refreshes half configured.
            if (hostInvalid || rememberedHost == empty) {
                HostWindow window = new HostWindow(onDismiss, hostProperties, view, direction, density, uuid);
                HostContent hostContent = new HostContent(currentContent, (byte) 0);
                ComposableContent wrappedContent = new ComposableContent(-1338939603, true, hostContent);
                HostLayout layout = window.layout;
                layout.setParentCompositionContext(parentContext);
                layout.content.setValue(wrappedContent);
                layout.ready = true;
                layout.refresh();
                composer.updateRememberedValue(window);
                rememberedHost = window;
            }
            HostWindow hostWindow = (HostWindow) rememberedHost;
            boolean windowChanged = composer.changedInstance(hostWindow);
            Object rememberedDisposer = composer.rememberedValue();
            // One disposer is remembered per window instance, and `disposableEffect` keyed on that
            // window runs it when the window is replaced or leaves composition.
            if (windowChanged || rememberedDisposer == empty) {
                rememberedDisposer = new HostDisposer(hostWindow, (byte) 0);
                composer.updateRememberedValue(rememberedDisposer);
            }
            ProgressChartSetup.disposableEffect(hostWindow, (Callback) rememberedDisposer, composer);
            // The updater is rebuilt when the window, the `onDismiss` slot or the layout direction
            // changes. `sideEffect` then runs it after each successful composition, pushing the
            // current values into the window.
            boolean updateInvalid = composer.changedInstance(hostWindow) | ((dirty & 14) == 4) | composer.changedInt(direction.ordinal());
            Object rememberedUpdater = composer.rememberedValue();
            if (updateInvalid || rememberedUpdater == empty) {
                HostUpdater updater = new HostUpdater(hostWindow, onDismiss, hostProperties, direction, (byte) 0);
                composer.updateRememberedValue(updater);
                rememberedUpdater = updater;
            }
            ProgressChartSetup.sideEffect((StateFunction) rememberedUpdater, composer);
        } else {
            composer.skipToGroupEnd();
            // On a skipped pass the caller's `properties` is carried into the restart lambda
            // unchanged.
            hostProperties = properties;
        }
        ScopeUpdater restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new SharedLambdas(onDismiss, hostProperties, content, flags);
        }
    }

    public static final void IconContainer(UiModifier modifier, BiCallback content, UiComposer composer, int flags) {
        composer.startRestartGroup(1090521195);
        // Two slots: the modifier at bits 1-3 and the content at bits 4-6.
        int dirty = (composer.changed(modifier) ? 4 : 2) | flags | (composer.changedInstance(content) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            Object remembered = composer.rememberedValue();
            // The default box policy is stored on the first pass and then read back from the slot
            // table.
            if (remembered == ComposerEmpty.EMPTY) {
                remembered = BoxPolicies.DEFAULT;
                composer.updateRememberedValue(remembered);
            }
            BoxPolicy measurePolicy = (BoxPolicy) remembered;
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = ComposeSupport.materializeModifier(composer, modifier);
            UiNodeCompanion.INSTANCE.getClass();
            // The shifts reduce to `dirty` >> 3 & 14: content's own change bits moved down into
            // slot 0. For example, a changed content (32 in `dirty`) reaches the lambda as 4.
            int contentFlags = ((((dirty << 3) & 112) | (((dirty >> 3) & 14) | 384)) << 6 & 896) | 6;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeOps.set(UiConstants.SET_MEASURE_POLICY, composer, measurePolicy);
            NodeOps.set(UiConstants.SET_LOCALS, composer, localMap);
            Integer compositeKey = hashCode;
            NodeOps.set(UiConstants.SET_COMPOSITE_KEY, composer, compositeKey);
            NodeOps.finishSetup(composer);
            NodeOps.set(UiConstants.SET_MODIFIER, composer, materialized);
            // Content is invoked inside the node before `end(true)` closes it, so whatever it
            // emits becomes that node's children.
            content.invoke(composer, (contentFlags >> 6) & 14);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new RestartBlocks((byte) 1, flags, modifier, content);
        }
    }

    public static final void ThemedSection(UiModifier modifier, ProvidedLocal local, ComposableContent content, UiComposer composer, int flags) {
        int dirty;
        // The default content is always `ComposerHelper.DEFAULT_CONTENT`, but it still gets its
        // own slot (bits 7-9) like a parameter.
        ComposableContent defaultContent = ComposerHelper.DEFAULT_CONTENT;
        composer.startRestartGroup(-714464401);
        if ((flags & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 48) == 0) {
            dirty |= composer.changed(local) ? 32 : 16;
        }
        if ((flags & 384) == 0) {
            dirty |= composer.changedInstance(defaultContent) ? 256 : 128;
        }
        if ((flags & 3072) == 0) {
            dirty |= composer.changedInstance(content) ? 2048 : 1024;
        }
        // 1170 is the "unchanged" bit of all four slots (2+16+128+1024).
        if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            Object remembered = composer.rememberedValue();
            // A snapshot slot holding null is created once and shared with the section's content
            // lambda.
            if (remembered == ComposerEmpty.EMPTY) {
                UiConstants policy = UiConstants.STATE_POLICY;
                SnapshotSlot slot = new SnapshotSlot(null, policy);
                composer.updateRememberedValue(slot);
                remembered = slot;
            }
            ObservableValue state = (ObservableValue) remembered;
            // `dirty` >> 6 & 14 moves the default content's slot down into slot 0, the layout
            // `rememberStateHolder` expects.
            StateHolder holder = rememberStateHolder(defaultContent, composer, (dirty >> 6) & 14);
            // The holder is exposed through `local`, so code inside the content reads it from the
            // composition locals rather than as a parameter.
            LocalProviders.provide(local.provides(holder), LambdaFactory.rememberContent(274270255, new SectionContent(modifier, state, content, holder, (byte) 0), composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new SectionRestart(modifier, local, content, flags, (byte) 1);
        }
    }

    public static final void TitleRow(UiModifier modifier, ComposableContent content, UiComposer composer, int flags) {
        int dirty;
        composer.startRestartGroup(2064964257);
        if ((flags & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 48) == 0) {
            dirty |= composer.changedInstance(content) ? 32 : 16;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            // The modifier slot stays in place. 48 fills `TitleBar`'s second slot, whose argument
            // is always null, and content's slot moves up one place (`dirty` << 3 & 896).
            TitleBar(modifier, content, composer, ((dirty << 3) & 896) | ((dirty & 14) | 48));
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new TitleRestart(modifier, content, flags, (byte) 0);
        }
    }

    public static final void TitleBar(UiModifier modifier, ComposableContent content, UiComposer composer, int flags) {
        int dirty;
        composer.startRestartGroup(771959668);
        if ((flags & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 48) == 0) {
            // This comparison on a constant null only happens when the caller leaves the slot
            // empty; `TitleRow` always fills it.
            dirty |= composer.changedInstance(null) ? 32 : 16;
        }
        if ((flags & 384) == 0) {
            dirty |= composer.changedInstance(content) ? 256 : 128;
        }
        // 146 is the "unchanged" bit of the three slots (2+16+128).
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            if (remembered == empty) {
                UiConstants policy = UiConstants.STATE_POLICY;
                SnapshotSlot slot = new SnapshotSlot(null, policy);
                composer.updateRememberedValue(slot);
                remembered = slot;
            }
            ObservableValue state = (ObservableValue) remembered;
            Object rememberedCallback = composer.rememberedValue();
            // The callback is created once around the shared state slot and passed to
            // `rememberViewHolder`, which keeps its holder across passes while the local view
            // stays the same.
            if (rememberedCallback == empty) {
                rememberedCallback = new ViewHolderCallback(state, (byte) 0);
                composer.updateRememberedValue(rememberedCallback);
            }
            // The holder is provided through `ViewHolderLocals.LOCAL` to the content lambda, which
            // also receives the modifier and state slot.
            ViewHolder viewHolder = rememberViewHolder((StateFunction) rememberedCallback, composer, 0);
            LocalProviders.provide(ViewHolderLocals.LOCAL.provides(viewHolder), LambdaFactory.rememberContent(-291176396, new SharedLambdas(modifier, state, content, (byte) 2), composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new TitleRestart(modifier, content, flags, (byte) 1);
        }
    }

    public static final void ShareQrCode(UiModifier modifier, QrShareSource qrShareSource, UiComposer composer, int flags) {
        // `getClass()` throws a `NullPointerException` at once if `qrShareSource` is null.
        qrShareSource.getClass();
        composer.startRestartGroup(156551164);
        int dirty = (composer.changed(modifier) ? 4 : 2) | flags | (composer.changedInstance(qrShareSource) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            WindowInfoImpl windowInfo = (WindowInfoImpl) composer.consume(Locals.LOCAL_WINDOW_INFO);
            SnapshotSlot sizeState = windowInfo.sizeState;
            // The window size state is created on first use. The provider is asked once,
            // `ContainerSize.ZERO` is used if it is missing or returns null, and the provider is
            // then dropped so later reads go straight to the state.
            if (sizeState == null) {
                StateFunction sizeProvider = windowInfo.sizeProvider;
                ContainerSize containerSize;
                if (sizeProvider == null || (containerSize = (ContainerSize) sizeProvider.invoke()) == null) {
                    containerSize = ContainerSize.ZERO;
                }
                sizeState = ResultUtils.stateOf(containerSize);
                windowInfo.sizeState = sizeState;
                windowInfo.sizeProvider = null;
            }
            long packedSize = ((ContainerSize) sizeState.getValue()).packedSize;
            Activity activity = (Activity) composer.consume(ActivityLocals.LOCAL_ACTIVITY);
            Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
            Object rememberedState = composer.rememberedValue();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            if (rememberedState == empty) {
                rememberedState = new LongState(0L);
                composer.updateRememberedValue(rememberedState);
            }
            LongState longState = (LongState) rememberedState;
            Object rememberedScope = composer.rememberedValue();
            if (rememberedScope == empty) {
                rememberedScope = ProgressChartSetup.createScope(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            TaskScope taskScope = (TaskScope) rememberedScope;
            // The image is sized to 90% of the smaller window side. For example, a 1080 by 1920
            // window gives 1080 × 0.9 = 972.
            UiModifier sizedModifier = PaddingModifiers.size(PaddingModifiers.wrapContent(modifier.then(PaddingModifiers.FILL_MAX_SIZE), 3), Math.min(SizeParts.width(packedSize), SizeParts.height(packedSize)) * 0.9f);
            // The click action is rebuilt when the activity, task scope, source or context
            // instance changes. It shares the remembered `LongState` across rebuilds because that
            // state is remembered separately.
            boolean actionInvalid = composer.changedInstance(activity) | composer.changedInstance(taskScope) | composer.changedInstance(qrShareSource) | composer.changedInstance(context);
            Object rememberedAction = composer.rememberedValue();
            if (actionInvalid || rememberedAction == empty) {
                ShareClickAction action = new ShareClickAction(activity, taskScope, longState, qrShareSource, context, (byte) 2);
                composer.updateRememberedValue(action);
                rememberedAction = action;
            }
            // "Share this QR Code" is passed to `clickable` as the accessibility label of the
            // click action.
            UiModifier clickableModifier = Interactions.clickable(sizedModifier, true, "Share this QR Code", null, (StateFunction) rememberedAction, 12);
            ImageAlign alignment = UiConstants.CENTER;
            boolean sourceChanged = composer.changed(qrShareSource);
            Object rememberedImage = composer.rememberedValue();
            // The scaled image is rebuilt only when the source changes.
            if (sourceChanged || rememberedImage == empty) {
                Bitmap bitmap = qrShareSource.bitmap;
                int width = bitmap.getWidth();
                // Width goes in the high 32 bits and height in the low 32 bits; masking with
                // 0xffffffffL keeps the height's sign from spilling into the width. For example,
                // 300 by 200 packs as (300 << 32) | 200.
                long bitmapSize = (bitmap.getHeight() & 0xffffffffL) | ((long) width << 32);
                ScaledImage image = new ScaledImage(qrShareSource, bitmapSize);
                // Turns on filtering for the scaled image before it is stored in the slot table.
                image.filtered = true;
                composer.updateRememberedValue(image);
                rememberedImage = image;
            }
            // Drawn centered and scaled to fit, at full alpha, with "QR Code" as its description.
            LayoutUtils.LabeledIcon((ScaledImage) rememberedImage, "QR Code", clickableModifier, alignment, ScaleModes.FIT, 1.0f, composer, 56, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new RestartBlocks((byte) 29, flags, modifier, qrShareSource);
        }
    }

    public static final void PageSelector(ResultsScreen screen, StateFunction onDismiss, StateFunction onShare, StateFunction onEdit, StateFunction onDelete, Callback onSelect, String title, StateFunction onBack, UiComposer composer, int flags) {
        screen.getClass();
        composer.startRestartGroup(-2059357463);
        // 113246208 sets both change bits in the `title` and `onBack` slots, so those two
        // arguments are never compared. The other six slots are compared every time.
        int dirty = flags | (composer.changed(screen) ? 32 : 16) | (composer.changedInstance(onDismiss) ? 256 : 128) | (composer.changedInstance(onShare) ? 2048 : 1024) | (composer.changedInstance(onEdit) ? 16384 : 8192) | (composer.changedInstance(onDelete) ? 131072 : 65536) | (composer.changedInstance(onSelect) ? 1048576 : 524288) | 113246208;
        String currentTitle;
        StateFunction backAction;
        // 38347922 expects the "unchanged" bit in every slot, including the two forced slots. Bit
        // 1 of slot 0 can only come from the caller's `flags`.
        if (composer.shouldExecute(dirty & 1, (38347923 & dirty) != 38347922)) {
            Object rememberedBack = composer.rememberedValue();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            // On a run pass the `onBack` argument is replaced by this remembered lambda, and the
            // title by "" further down. The caller's values are used only when the body is
            // skipped.
            if (rememberedBack == empty) {
                rememberedBack = new PageLambdas((byte) 18);
                composer.updateRememberedValue(rememberedBack);
            }
            backAction = (StateFunction) rememberedBack;
            StateLambda template = screen.template;
            // Each `getClass()` call throws a `NullPointerException` right away if that part of
            // the screen is null.
            template.getClass();
            ResultTally result = screen.result;
            StateLambda poll = screen.poll;
            poll.getClass();
            PageSet pages = screen.pages;
            pages.getClass();
            UserSettings settings = screen.settings;
            settings.getClass();
            Grading grading = poll.subject.grading;
            boolean showDetails = screen.showDetails;
            Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
            int pageCount = ((Counter) pages.counter).count();
            int proposalCount = poll.proposals.size();
            Object rememberedMenu = composer.rememberedValue();
            if (rememberedMenu == empty) {
                rememberedMenu = ResultUtils.stateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedMenu);
            }
            ObservableValue menuExpanded = (ObservableValue) rememberedMenu;
            Object rememberedPage = composer.rememberedValue();
            if (rememberedPage == empty) {
                rememberedPage = new IntState(0);
                composer.updateRememberedValue(rememberedPage);
            }
            IntState pageState = (IntState) rememberedPage;
            int max;
            // The row shown is clamped away from the last page. With 3 pages and page 2 selected,
            // row 1 is used; with 1 page and page 0, `max(0, -1)` keeps it at 0.
            if (pageState.getIntValue() == pageCount - 1) {
                max = Math.max(0, pageState.getIntValue() - 1);
            } else {
                max = pageState.getIntValue();
            }
            // `screen.rows` must have an entry at the clamped index, or `get` throws.
            ArrayList entries = ((ResultRow) screen.rows.get(max)).entries;
            Object rememberedDialog = composer.rememberedValue();
            if (rememberedDialog == empty) {
                rememberedDialog = ResultUtils.stateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedDialog);
            }
            ObservableValue dialogShown = (ObservableValue) rememberedDialog;
            Object[] inputs = new Object[0];
            Object rememberedFirstFactory = composer.rememberedValue();
            if (rememberedFirstFactory == empty) {
                rememberedFirstFactory = new PageLambdas((byte) 19);
                composer.updateRememberedValue(rememberedFirstFactory);
            }
            // Two separately saveable states are created from their own remembered factories.
            // Because the inputs are empty, they are only recreated if their saved values are
            // lost.
            ObservableValue savedFirst = (ObservableValue) ComposeRuntime.rememberSaveable(inputs, (StateFunction) rememberedFirstFactory, composer);
            Object[] inputs2 = new Object[0];
            Object rememberedSecondFactory = composer.rememberedValue();
            if (rememberedSecondFactory == empty) {
                rememberedSecondFactory = new PageLambdas((byte) 20);
                composer.updateRememberedValue(rememberedSecondFactory);
            }
            ObservableValue savedSecond = (ObservableValue) ComposeRuntime.rememberSaveable(inputs2, (StateFunction) rememberedSecondFactory, composer);
            Object rememberedSheet = composer.rememberedValue();
            if (rememberedSheet == empty) {
                rememberedSheet = ResultUtils.stateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedSheet);
            }
            ObservableValue sheetShown = (ObservableValue) rememberedSheet;
            PlatformService platformService = (PlatformService) composer.consume(Locals.LOCAL_PLATFORM_SERVICE);
            ScrollPosition scrollPosition = GraphicsHelpers.rememberScroll(composer);
            Object rememberedScope = composer.rememberedValue();
            if (rememberedScope == empty) {
                rememberedScope = ProgressChartSetup.createScope(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            TaskScope taskScope = (TaskScope) rememberedScope;
            // Nearly all the page state, callbacks and remembered values are captured in one
            // content lambda. The top bar lambda only receives the remembered back action.
            Scaffolds.scaffold(PaddingModifiers.FILL_MAX_SIZE, false, null, null, null, null, LambdaFactory.rememberContent(-488337658, new TopBarContent(backAction, (byte) 3), composer), null, 0, 0L, 0L, null, LambdaFactory.rememberContent(819689750, new PageContent(scrollPosition, poll, template, result, savedSecond, onSelect, pages, proposalCount, taskScope, onEdit, grading, showDetails, settings, pageCount, screen, onDelete, sheetShown, max, menuExpanded, pageState, savedFirst, entries, onDismiss, dialogShown, context, onShare, platformService), composer), composer, 1572870, 4030);
            // The restart lambda gets an empty title and the remembered back action on this path.
            currentTitle = "";
        } else {
            composer.skipToGroupEnd();
            // On a skipped pass the caller's title and back action are handed on unchanged.
            currentTitle = title;
            backAction = onBack;
        }
        ScopeUpdater restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new PageSelectorRestart(screen, onDismiss, onShare, onEdit, onDelete, onSelect, currentTitle, backAction, flags);
        }
    }

    public static final UiModifier applyAlpha(UiModifier modifier, float alpha) {
        // An alpha of exactly 1 returns the same modifier without adding a layer.
        if (alpha == 1.0f) {
            return modifier;
        }
        // 1044475 has every mask bit set except 4 and 4096. Alpha and `clip` (true here) are
        // therefore taken from the arguments, while elevation, rotation, origin, shape and both
        // shadow colors fall back to their defaults.
        return applyGraphicsLayer(modifier, alpha, 0.0f, 0.0f, 0L, null, true, 0L, 0L, 1044475);
    }

    public static final StateHolder rememberStateHolder(ComposableContent content, UiComposer composer, int flags) {
        // The holder is replaced when the content's slot says so. Slot 4 (changed) always replaces
        // it, slot 2 (unchanged) or 6 never does, and slot 0 or 8 asks
        // `composer.changed(content)`. For example, 0 ^ 6 = 6 > 4 leads to the comparison, while 2
        // ^ 6 = 4 does not.
        boolean contentInvalid = ((((flags & 14) ^ 6) > 4) && composer.changed(content)) || (flags & 6) == 4;
        Object remembered = composer.rememberedValue();
        EmptyMarker empty = ComposerEmpty.EMPTY;
        if (contentInvalid || remembered == empty) {
            remembered = new StateHolder(content);
            composer.updateRememberedValue(remembered);
        }
        StateHolder holder = (StateHolder) remembered;
        boolean holderChanged = composer.changed(holder);
        Object rememberedDisposer = composer.rememberedValue();
        // One disposer is remembered per holder, and `disposableEffect` keyed on that holder runs
        // it when the holder is replaced or leaves composition.
        if (holderChanged || rememberedDisposer == empty) {
            rememberedDisposer = new HolderDisposer(holder, (byte) 10);
            composer.updateRememberedValue(rememberedDisposer);
        }
        ProgressChartSetup.disposableEffect(holder, (Callback) rememberedDisposer, composer);
        return holder;
    }

    public static final Object withTransactionOrSkip(Resumption continuation, Callback block, TransactionDatabase database) {
        // Runs the block directly when the database is in compat mode, open and already inside a
        // transaction.
        if (database.isCompatMode() && database.isOpen() && database.isInTransaction()) {
            return block.invoke(continuation);
        }
        // Without a `Variant.KEY` element in the context, the block also runs directly, without a
        // transaction.
        if (continuation.getContext().get(Variant.KEY) == null) {
            return block.invoke(continuation);
        }
        // Only with a `Variant.KEY` element present, and outside the compat-mode open transaction,
        // is the block routed through `runInTransaction`.
        return runInTransaction(continuation, block, database);
    }

    /**
     * Same pattern as the other `apply` helpers: the callback is wrapped in its own element type
     * and appended with `then`.
     */
    public static final UiModifier applyPadding(UiModifier modifier, Callback callback) {
        return modifier.then(new PaddingCallbackElement(callback));
    }

    public static final UiModifier applyOffset(UiModifier modifier, Callback callback) {
        return modifier.then(new OffsetCallbackElement(callback));
    }

    public static final UiModifier applyScale(UiModifier modifier, Callback callback) {
        return modifier.then(new ScaleCallbackElement(callback));
    }

    // Walks the segment chain, appending new segments, until one with at least the requested id that is not removed.
    public static final Object findLastNode(ChainSegment start, long id, BiCallback createNext) {
        while (true) {
            ChainSegment current = start;
            while (true) {
                // A segment is returned once its id reaches the requested one and it is not
                // removed; removed segments are passed over even when their id matches.
                if (current.id >= id && !current.isRemoved()) {
                    return current;
                }
                // The next pointer is read with volatile semantics so that successors linked by
                // other threads are seen.
                Object next = UnsafeAccess.UNSAFE.getObjectVolatile(current, ChainNode.NEXT_OFFSET);
                NamedMarker closed = CLOSED_STATE;
                // A closed chain ends the search, and the marker itself is returned instead of a
                // segment, so callers must check for it.
                if (next == closed) {
                    return closed;
                }
                // A non-null successor restarts the inner scan from that node.
                start = (ChainSegment) next;
                if (start != null) {
                    break;
                }
                // At the tail, a new segment with id current + 1 is built and linked with
                // compare-and-swap. For example, a tail with id 4 gets a successor with id 5.
                ChainSegment created = (ChainSegment) createNext.invoke(current.id + 1L, current);
                Unsafe unsafe;
                long offset;
                // If the CAS fails while next is still null it is retried. Once another thread has
                // linked a successor the loop exits, the local segment is dropped, and the scan
                // continues through the other thread's node.
                do {
                    unsafe = UnsafeAccess.UNSAFE;
                    offset = ChainNode.NEXT_OFFSET;
                    if (unsafe.compareAndSwapObject(current, offset, null, created)) {
                        // When the tail was marked removed before it got a successor, `remove()`
                        // is called on it now that it has one.
                        if (current.isRemoved()) {
                            current.remove();
                        }
                        current = created;
                        break;
                    }
                } while (unsafe.getObjectVolatile(current, offset) == null);
            }
        }
    }

    /**
     * Builds a bitmap at the drawable's intrinsic size. A drawable that reports no intrinsic size
     * (-1) makes `createBitmap` throw.
     */
    public static final QrShareSource loadBitmapResource(Resources resources, int i) {
        Bitmap bitmap;
        resources.getClass();
        int level = ResourceCompat.LEVEL;
        Drawable drawable = resources.getDrawable(i, null);
        drawable.getClass();
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        // A bitmap-backed drawable reuses its bitmap when sizes match and is rescaled with
        // filtering when they differ.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            // A missing bitmap is reported and null is returned instead of a source, so callers
            // can receive null.
            if (bitmapDrawable.getBitmap() == null) {
                LogUtils.reportError("bitmap is null");
                return null;
            } else if (intrinsicWidth != bitmapDrawable.getBitmap().getWidth() || intrinsicHeight != bitmapDrawable.getBitmap().getHeight()) {
                bitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), intrinsicWidth, intrinsicHeight, true);
                bitmap.getClass();
            } else {
                bitmap = bitmapDrawable.getBitmap();
                bitmap.getClass();
            }
        } else {
            // Other drawables are drawn into a new ARGB_8888 bitmap. Their bounds are saved first
            // because `setBounds` changes the shared drawable.
            Rect bounds2 = drawable.getBounds();
            bounds2.getClass();
            int left = bounds2.left;
            int top = bounds2.top;
            int right = bounds2.right;
            int bottom = bounds2.bottom;
            Bitmap createBitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
            createBitmap.getClass();
            // Drawing at 0, 0 and intrinsic size fills the whole new bitmap whatever bounds the
            // drawable had before.
            drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
            drawable.draw(new Canvas(createBitmap));
            // The original bounds are put back so other users of the same drawable are unaffected.
            drawable.setBounds(left, top, right, bottom);
            bitmap = createBitmap;
        }
        return new QrShareSource(bitmap);
    }

    /**
     * Returns seven shader fills: index 0 is the blank bitmap and indexes 1 to 6 are the hexagon
     * patterns in order.
     */
    public static final List loadHexagonShaders(UiComposer composer) {
        ResourcesLocal resourcesLocal = AndroidLocals.LOCAL_RESOURCES;
        Resources resources = (Resources) composer.consume(resourcesLocal);
        // `resources2` is used for the blank bitmap's path lookup and load, and `resources` for
        // the patterns; both come from the same local.
        Resources resources2 = (Resources) composer.consume(resourcesLocal);
        Object remembered = composer.rememberedValue();
        EmptyMarker empty = ComposerEmpty.EMPTY;
        // The `TypedValue` is reused across passes and refilled by each `getValue` call.
        if (remembered == empty) {
            remembered = new TypedValue();
            composer.updateRememberedValue(remembered);
        }
        TypedValue typedValue = (TypedValue) remembered;
        // Resolving the resource with `resolveRefs` gives its file path in `typedValue.string`,
        // which must be non-null.
        resources2.getValue(R.drawable.blank, typedValue, true);
        CharSequence charSequence = typedValue.string;
        charSequence.getClass();
        // The blank bitmap is reloaded only when that path string changes, for example when a
        // different resource variant is picked.
        boolean pathChanged = composer.changed(charSequence.toString());
        Object rememberedBlank = composer.rememberedValue();
        if (pathChanged || rememberedBlank == empty) {
            Drawable drawable = resources2.getDrawable(R.drawable.blank, null);
            drawable.getClass();
            // The blank resource must be a `BitmapDrawable`; any other drawable makes this cast
            // throw.
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            rememberedBlank = new QrShareSource(bitmap);
            composer.updateRememberedValue(rememberedBlank);
        }
        QrShareSource blank = (QrShareSource) rememberedBlank;
        Object rememberedShaders = composer.rememberedValue();
        // The shader list is built once, the first time only. A later reload of the blank bitmap
        // does not rebuild it, so index 0 keeps the first blank shader.
        if (rememberedShaders == empty) {
            ShaderFill[] fills = new ShaderFill[7];
            // Each pattern goes through `loadBitmapResource`, so it is drawn or rescaled to the
            // drawable's intrinsic size.
            List sources = CollectionUtils.listOf(new QrShareSource[]{blank, loadBitmapResource(resources, R.drawable.hexagon_pattern_01), loadBitmapResource(resources, R.drawable.hexagon_pattern_02), loadBitmapResource(resources, R.drawable.hexagon_pattern_03), loadBitmapResource(resources, R.drawable.hexagon_pattern_04), loadBitmapResource(resources, R.drawable.hexagon_pattern_05), loadBitmapResource(resources, R.drawable.hexagon_pattern_06)});
            BitmapShader shader = GraphicsHelpers.imageShader((QrShareSource) sources.get(0));
            fills[0] = new ShaderFill(shader);
            fills[1] = new ShaderFill(GraphicsHelpers.imageShader((QrShareSource) sources.get(1)));
            fills[2] = new ShaderFill(GraphicsHelpers.imageShader((QrShareSource) sources.get(2)));
            fills[3] = new ShaderFill(GraphicsHelpers.imageShader((QrShareSource) sources.get(3)));
            fills[4] = new ShaderFill(GraphicsHelpers.imageShader((QrShareSource) sources.get(4)));
            fills[5] = new ShaderFill(GraphicsHelpers.imageShader((QrShareSource) sources.get(5)));
            fills[6] = new ShaderFill(GraphicsHelpers.imageShader((QrShareSource) sources.get(6)));
            rememberedShaders = CollectionUtils.listOf(fills);
            composer.updateRememberedValue(rememberedShaders);
        }
        return (List) rememberedShaders;
    }

    public static final UiModifier applyRotation(UiModifier modifier, Callback callback) {
        return modifier.then(new RotationCallbackElement(callback));
    }

    /**
     * Each set bit in `mask` discards one argument and uses a default instead. Scale, translation,
     * camera distance and most other layer values are fixed in the element built below.
     */
    public static UiModifier applyGraphicsLayer(UiModifier modifier, float alpha, float shadowElevation, float rotationZ, long transformOrigin, OutlineShape shape, boolean clip, long ambientShadowColor, long spotShadowColor, int mask) {
        // Bit 4 resets alpha to 1, bit 32 elevation to 0, bit 256 rotation to 0, and bit 1024 the
        // origin to center. Bit 2048 resets the shape to a rectangle, bit 4096 `clip` to false,
        // and bits 16384 and 32768 the two shadow colors.
        float layerAlpha = (mask & 4) != 0 ? 1.0f : alpha;
        float layerElevation = (mask & 32) != 0 ? 0.0f : shadowElevation;
        float layerRotation = (mask & 256) != 0 ? 0.0f : rotationZ;
        long layerOrigin = (mask & 1024) != 0 ? PivotDefaults.CENTER : transformOrigin;
        OutlineShape layerShape = (mask & 2048) != 0 ? ProgressChartSetup.RECTANGLE : shape;
        boolean layerClip = (mask & 4096) != 0 ? false : clip;
        long layerAmbient = (mask & 16384) != 0 ? LayerDefaults.SHADOW_COLOR : ambientShadowColor;
        long layerSpot = (mask & 32768) != 0 ? LayerDefaults.SHADOW_COLOR : spotShadowColor;
        LayerInspector inspector = LayerInspector.NONE;
        // Scale x and y are fixed at 1, and camera distance at 8.
        return modifier.then(new LayerElement(1.0f, 1.0f, layerAlpha, 0.0f, 0.0f, layerElevation, 0.0f, 0.0f, layerRotation, 8.0f, layerOrigin, layerShape, layerClip, layerAmbient, layerSpot, 0, 3, null, inspector));
    }

    // Converts an L* value to the matching gray color through CIE XYZ.
    public static int labToArgb(float lstar) {
        // Below L* 1 the result is pinned to opaque black (alpha bits set, RGB zero); above 99 it
        // is pinned to -1, opaque white.
        if (lstar < 1.0f) {
            return -16777216;
        }
        if (lstar > 99.0f) {
            return -1;
        }
        // 903.2963 and 0.008856452 are the CIE kappa and epsilon constants. Their product is 8, so
        // the L* > 8 test for y and the cube > epsilon test for x and z split at the same point.
        float ft = (lstar + 16.0f) / 116.0f;
        // For L* = 50: ft = 66 / 116 = 0.5690, and y = ft³ = 0.1842.
        float y = lstar > 8.0f ? ft * ft * ft : lstar / 903.2963f;
        float cube = ft * ft * ft;
        // x and z use the same formula as y because a gray has no a* or b* component.
        boolean aboveEpsilon = cube > 0.008856452f;
        float x = aboveEpsilon ? cube : (ft * 116.0f - 16.0f) / 903.2963f;
        float z = !aboveEpsilon ? (ft * 116.0f - 16.0f) / 903.2963f : cube;
        float[] whitePoint = WHITE_POINT_D65;
        // For L* = 50 the XYZ passed on is about 17.51, 18.42 and 20.05, which is the white point
        // scaled by 0.1842.
        return ColorMath.argbFromXyz(x * whitePoint[0], y * whitePoint[1], z * whitePoint[2]);
    }

    // Linearizes one 8-bit sRGB channel and scales it to 0..100.
    public static float argbToLinearLuminance(int i) {
        // The input is one 0..255 channel value, not a packed color, and it is not clamped.
        float channel = i / 255.0f;
        // Example: 10 gives 0.0392, below 0.04045, so 0.0392 / 12.92 × 100 = 0.30. For 128,
        // ((0.502 + 0.055) / 1.055)^2.4 = 0.216, which scales to about 21.6.
        return (channel <= 0.04045f ? channel / 12.92f : (float) Math.pow((channel + 0.055f) / 1.055f, 2.4000000953674316d)) * 100.0f;
    }

    public static final UiModifier applyDraw(UiModifier modifier, Callback callback) {
        return modifier.then(new DrawCallbackElement(callback));
    }

    /**
     * The holder is tied to the current Android view; a different view from the local creates a
     * new holder with no second argument and the given callback.
     */
    public static final ViewHolder rememberViewHolder(StateFunction stateFunction, UiComposer composer, int flags) {
        View localView = (View) composer.consume(AndroidLocals.LOCAL_VIEW);
        boolean viewChanged = composer.changed(localView);
        Object remembered = composer.rememberedValue();
        EmptyMarker empty = ComposerEmpty.EMPTY;
        // `changed(localView)` is evaluated on every pass so the slot sequence stays the same
        // whether or not the holder is rebuilt.
        if (viewChanged || remembered == empty) {
            remembered = new ViewHolder(localView, null, stateFunction);
            composer.updateRememberedValue(remembered);
        }
        ViewHolder viewHolder = (ViewHolder) remembered;
        boolean holderChanged = composer.changedInstance(viewHolder);
        Object rememberedDisposer = composer.rememberedValue();
        // One disposer is remembered per holder instance, and `disposableEffect` keyed on that
        // holder runs it when the holder is replaced or leaves composition.
        if (holderChanged || rememberedDisposer == empty) {
            rememberedDisposer = new ViewHolderDisposer(viewHolder, (byte) 3);
            composer.updateRememberedValue(rememberedDisposer);
        }
        ProgressChartSetup.disposableEffect(viewHolder, (Callback) rememberedDisposer, composer);
        return viewHolder;
    }

    /**
     * Clips along the scroll axis and then adds the scroll element, which receives every layout
     * argument.
     */
    public static final UiModifier applyColumnLayout(UiModifier modifier, LayoutState state, Axis axis, ItemHandle itemHandle, boolean enabled, Padding padding, Placement placement, ScrollSpec scrollSpec) {
        UiModifier clip;
        Axis vertical = Axis.Vertical;
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        // Only `Axis.Vertical` chooses the vertical clip; any other value, including null, gets
        // the horizontal one.
        if (axis == vertical) {
            clip = CompositionUtils.clipTo(companion, ClipDefaults.VERTICAL);
        } else {
            clip = CompositionUtils.clipTo(companion, ClipDefaults.HORIZONTAL);
        }
        // The clip comes before the scroll element in the chain, and the element's last flag is
        // always false.
        return modifier.then(clip).then(new ScrollElement(itemHandle, scrollSpec, padding, placement, axis, state, enabled, false));
    }
}
