/*
 * Adds styling spans (colour, font size, locales) to Android Spannable text, packs and unpacks
 * pairs of 32-bit values in a Long, and checks and converts text units. It also holds composable
 * screens (a chart, a full-width text, a drop-down list) and helpers for animations, UUIDs, cursor
 * rectangles and 2-D rotation. The composables share one pattern: a dirty mask records which
 * arguments changed, `composer.Q` decides whether the body runs or is skipped with `T`, and values
 * are remembered in slots read by `L` and filled by `i0` when they hold the `ls.a` marker. Each
 * composable ends by storing a restart lambda with its own arguments in `scope.d`.
 */
package unnamed

import android.os.LocaleList
import android.text.Spannable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewParent
import com.bradetor.jm.R
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.math.cos
import kotlin.math.sin

fun applyForegroundColor(spannable: Spannable, color: Long, start: Int, end: Int) {
    // 16L is the unspecified colour
    if (color != 16L) {
        spannable.setSpan(ForegroundColorSpan(vl.Z(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

fun applyFontSize(spannable: Spannable, fontSize: Long, density: c00, start: Int, end: Int) {
    val type = sh2.b(fontSize)
    when {
        // sp: an absolute size
        th2.a(type, 4294967296L) -> {
            spannable.setSpan(
                AbsoluteSizeSpan(z11.w(density.k0(fontSize)), false),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // em (a ratio): a RelativeSizeSpan
        th2.a(type, 8589934592L) -> {
            spannable.setSpan(
                RelativeSizeSpan(sh2.c(fontSize)),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}

/**
 * A LocaleSpan can apply several locales.
 */
fun applyLocales(spannable: Spannable, localeCollection: cz0?, start: Int, end: Int) {
    if (localeCollection != null) {
        // Turns the list of locales into a LocaleList
        val locales = ArrayList<Locale>(gp.Y(localeCollection, 10))
        // Only the `a` locale of each entry is copied, in list order, so the LocaleList keeps the
        // collection's priority order.
        for (item in localeCollection.e as List<bz0>) {
            locales.add(item.a)
        }
        val localeArray = locales.toTypedArray()
        val localeList = LocaleList(*localeArray)
        spannable.setSpan(LocaleSpan(localeList), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
/**
 * Returns an immutable [Set] that holds only the given element.
 */
fun <T> singletonSet(element: T): Set<T> = java.util.Collections.singleton(element)

fun pr0.toTransformedRect(): ls1 {
    // The bottom-right corner is packed with `c` in the high 32 bits and `d` in the low 32 bits.
    // Both corners go through `h`, and the four halves are unpacked as float bits into the result.
    val boundaryRect = hm.m(this, true)
    val topLeft = h(boundaryRect.d())
    val bottomRight = h(
        (boundaryRect.c.toRawBits().toLong() shl 32) or (boundaryRect.d.toRawBits().toLong() and 0xffffffffL)
    )

    return ls1(
        Float.fromBits((topLeft shr 32).toInt()),
        Float.fromBits((topLeft and 0xffffffffL).toInt()),
        Float.fromBits((bottomRight shr 32).toInt()),
        Float.fromBits((bottomRight and 0xffffffffL).toInt())
    )
}

/**
 * Composable that shows a chart in Compose
 * @param modifier the Modifier
 * @param values the chart's values
 */
fun ComposeChart(
    modifier: r31,
    values: iq1,
    composer: pe0,
    changed: Int
) {
    composer.a0(479228775)
    // Bits 4/2 mean the modifier changed or did not, and 32/16 mean the same for the values. These
    // bits are merged with the caller's `changed` mask.
    val dirty = (if (composer.f(modifier)) 4 else 2) or changed or (if (composer.f(values)) 32 else 16)
    // `Q` gets bit 0 and whether the parameter bits differ from the 0x12 pattern. When it returns
    // false, the whole body is skipped through `T`.
    if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
        val density = composer.j(at.h) as c00
        val colorScheme = tp.a
        val primaryColor = (composer.j(colorScheme) as rp).a
        val onBackgroundColor = (composer.j(colorScheme) as rp).o
        val backgroundColor = (composer.j(colorScheme) as rp).n

        // Converts the chart data
        val graphData = hm.L(values)

        val empty = ls.a
        // The size is remembered as state, starting at a packed zero. The size-change callback
        // below writes into it.
        var sizeState = composer.L()
        if (sizeState === empty) {
            sizeState = vr1.k(s42(0L))
            composer.i0(sizeState)
        }
        val size = sizeState as i61

        var outlineThickness = 0.0f
        // The high 32 bits of the packed size hold the width. A zero width, as on the first pass,
        // leaves the thickness at 0 and avoids dividing by zero. For example, if `z(8)` gives 16
        // and the width is 400, the thickness is 0.04.
        if (Float.fromBits(((size.value as s42).a shr 32).toInt()) != 0.0f) {
            outlineThickness = density.z(8.0f) / Float.fromBits(((size.value as s42).a shr 32).toInt())
        }

        var onSizeChanged = composer.L()
        if (onSizeChanged === empty) {
            onSizeChanged = e9(size, 14.toByte())
            composer.i0(onSizeChanged)
        }
        val sizedModifier = b5.l(modifier, onSizeChanged as (Any?) -> Any?)
        var semantics = composer.L()
        if (semantics === empty) {
            semantics = ie1(19.toByte())
            composer.i0(semantics)
        }
        val chartModifier = y12.a(sizedModifier, semantics as (Any?) -> Any?)

        val range = wo(-1.0f, 1.0f)
        // The range runs from -1 to 1, so the span is 2, the major step is 0.4 and the minor step
        // is 0.2.
        val majorStep = (1.0f - -1.0f) * 0.2f
        val span = 1.0f - -1.0f
        val minorStep = (1.0f - -1.0f) * 0.1f
        // The style is rebuilt when the range, either step or the constant 50 reports a change, or
        // on the first pass.
        val styleChanged = composer.f(range) or composer.c(majorStep) or composer.c(minorStep) or composer.c(50.0f)
        var style = composer.L()
        if (styleChanged || style === empty) {
            style = j90(range, majorStep, span, minorStep)
            composer.i0(style)
        }
        val chartStyle = style as j90

        // 32 in the values bits means `values` changed this pass, so the chart data is rebuilt
        // from the converted graph data.
        val valuesChanged = (dirty and 0x70) == 32
        var chartData = composer.L()
        if (valuesChanged || chartData === empty) {
            chartData = pm(fp.t0(graphData), s2.y)
            composer.i0(chartData)
        }
        val data = chartData as pm

        val labelColors = bp0.F(0, composer, 0, 63)
        val labels = ie(bv1.j, bv1.k, labelColors)
        val gaugeColors = bp0.F(0, composer, 0, 63)
        ok2.t(
            chartStyle, data, labels, ie(bv1.l, bv1.m, gaugeColors), chartModifier, null, null,
            jl.Q(2067948940, kq1(backgroundColor, graphData, values, onBackgroundColor, outlineThickness, primaryColor), composer),
            composer, 100663304, 224
        )
    } else {
        composer.T()
    }
    // The restart lambda captures the original `changed`, modifier and values, so a recomposition
    // replays the same call.
    val scope = composer.s()
    if (scope != null) {
        scope.d = e5(28.toByte(), changed, modifier, values)
    }
}

fun rectFromOffsetAndSize(offset: Long, size: Long): ls1 {
    // The offset and size each hold two floats as raw bits, x high and y low. For example, offset
    // (10, 20) with size (30, 40) gives the rectangle 10, 20, 40, 60.
    val left = Float.fromBits((offset shr 32).toInt())
    val top = Float.fromBits((offset and 0xffffffffL).toInt())
    val right = left + Float.fromBits((size shr 32).toInt())
    val bottom = top + Float.fromBits((size and 0xffffffffL).toInt())
    return ls1(left, top, right, bottom)
}

/**
 * Shows the text across the full width
 *
 * @param modifier an optional modifier
 * @param text the text to show
 */
fun ComposeText(
    changed: Int,
    defaults: Int,
    composer: pe0,
    modifier: r31?,
    text: String
) {
    composer.a0(-638388840)
    // Bit 1 of `defaults` means the caller omitted the modifier. In that case its changed bits are
    // forced to 6 and `o31.a` is used in its place.
    val modifierDefault = defaults and 1
    val dirty = (if (modifierDefault != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composer.f(modifier)) 4 else 2) or changed
    } else {
        changed
    }) or (if (composer.f(text)) 32 else 16)
    val actualModifier: r31?
    if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
        actualModifier = if (modifierDefault != 0) o31.a else modifier
        val fillWidth = u42.c(actualModifier, 1.0f)
        composer.j(x72.a) as w72
        val padded = cp0.F(fillWidth, 0.0f, 0.0f, 0.0f, 64.0f, 7)
        val textStyle = (composer.j(el2.a) as cl2).d
        // `(dirty shr 3) and 0xe` moves the text's changed bits down into the first parameter slot
        // of `vg2.b`.
        vg2.b(
            text, padded, 0L, null, 0L, null, null, null, 0L, fd2(3), 0L, 0, false, 0, 0, textStyle, composer,
            (dirty shr 3) and 0xe, 0, 130044
        )
    } else {
        composer.T()
        actualModifier = modifier
    }
    val scope = composer.s()
    if (scope != null) {
        // The restart lambda stores the modifier actually used, so a default modifier is passed on
        // explicitly when the call is replayed.
        scope.d = q8(changed, defaults, actualModifier, text)
    }
}

fun ComposeItemList(
    modifier: r31?,
    selectedIndex: Int,
    items: n0,
    text: String?,
    onClick: ((Any?) -> Any?)?,
    composer: pe0,
    changed: Int
) {
    composer.a0(-700317717)
    val dirty = changed or 6 or (if (composer.d(selectedIndex)) 32 else 16) or
        (if (composer.f(items)) 256 else 128) or (if (composer.h(onClick)) 16384 else 8192)
    val actualModifier: r31?
    if (composer.Q(dirty and 1, (dirty and 0x2493) != 9362)) {
        // An empty list draws nothing but still registers a restart lambda, so the list is shown
        // once items arrive.
        if (items.isEmpty()) {
            val scope = composer.s()
            if (scope != null) {
                scope.d = j8(selectedIndex, items, text, onClick, changed)
            }
            return
        }
        val contentPadding = pe1(3.0f, 0.0f, 3.0f, 0.0f)
        val empty = ls.a
        // The expanded flag is remembered state that starts as false. Both the button callback and
        // the dismiss callback are built from this same state.
        var expandedState = composer.L()
        if (expandedState === empty) {
            expandedState = vr1.k(false)
            composer.i0(expandedState)
        }
        val expanded = expandedState as i61
        val baseModifier = o31.a
        val sized = u42.l(u42.e(baseModifier, 28.0f, Float.NaN), 28.0f, 2)
        val textChanged = composer.f(text)
        var semantics = composer.L()
        // The semantics lambda captures `text`, so it is rebuilt whenever the text changes.
        if (textChanged || semantics === empty) {
            semantics = sf0(text, 10.toByte())
            composer.i0(semantics)
        }
        val buttonModifier = y12.b(sized, false, semantics as (Any?) -> Any?)
        val shape = (composer.j(w32.a) as v32).b
        var expand = composer.L()
        if (expand === empty) {
            expand = d9(expanded, 17.toByte())
            composer.i0(expand)
        }
        sl1.o(
            expand as () -> Any?, buttonModifier, false, shape, null, contentPadding,
            jl.Q(-441120280, gm1(items, selectedIndex, 2.toByte()), composer), composer, 817889286, 372
        )
        // The menu's visibility is read from state each pass. `ha1` gets the same state together
        // with `onClick`.
        val isExpanded = expanded.value as Boolean
        var dismiss = composer.L()
        if (dismiss === empty) {
            dismiss = d9(expanded, 18.toByte())
            composer.i0(dismiss)
        }
        c7.a(
            isExpanded, dismiss as () -> Any?, null, 0L, null, null, null, 0L, 0.0f,
            jl.Q(-1984713648, ha1(items, selectedIndex, onClick, expanded), composer), composer, 48
        )
        actualModifier = baseModifier
    } else {
        composer.T()
        actualModifier = modifier
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = fr(actualModifier, selectedIndex, items, text, onClick, changed)
    }
}

fun packFloats(val1: Float, val2: Float): Long {
    // The first value goes in the high 32 bits and the second in the low 32 bits. For example,
    // `packFloats(1f, 2f)` gives 0x3F80000040000000.
    val highBits = val1.toRawBits().toLong()
    val lowBits  = val2.toRawBits().toLong()
    return (highBits shl 32) or (lowBits and 0xFFFFFFFFL)
}

suspend fun animateValueSuspend(
    scrollScope: rz1,
    offset: Float,
    animationState: ob,
    decaySpec: lx,
    onValue: (Any?) -> Any?
): kb {
    val consumed = qs1()
    // The animation counts as sequential when the state's current value is non-zero.
    val sequential = (animationState.a() as Number).toFloat() != 0.0f
    mr1.i(animationState, decaySpec, sequential, l62(offset, consumed, scrollScope, onValue, 0.toByte()))
    // The result pairs the part of the offset not used up, as read from `consumed.e` after `mr1.i`
    // returns, with the state. For example, offset 100 with 60 consumed gives 40.
    return kb(offset - consumed.e, animationState)
}

fun runAnimationSafely(
    throwIfCancelled: mb,
    scrollScope: rz1,
    onValue: (Any?) -> Any?,
    newValue: Float
) {
    val animationResult = try {
        scrollScope.a(newValue)
    } catch (e: CancellationException) {
        throwIfCancelled.a()
        0.0f
    }

    onValue.invoke(animationResult)

    // A gap of more than half a unit between the request and what was consumed also calls
    // `throwIfCancelled.a()`. For example, a request of 10 with 9.2 consumed gives a gap of 0.8.
    if (Math.abs(newValue - animationResult) > 0.5f) {
        throwIfCancelled.a()
    }
}

suspend fun animateWithOffset(
    scrollScope: rz1,
    targetValue: Float,
    offsetLimit: Float,
    animationState: ob,
    animationSpec: o82,
    onValue: (Any?) -> Any?
): kb {
    val consumed = qs1()
    // The starting value is captured before `mr1.j` runs, because the result clamps the final
    // value against it.
    val initialValue = (animationState.a() as Number).toFloat()
    val sequential = (animationState.a() as Number).toFloat() != 0.0f
    mr1.j(
        animationState, targetValue, animationSpec, sequential,
        l62(offsetLimit, consumed, scrollScope, onValue, 1.toByte())
    )
    // If the start was 5 and the value ended at 7, the clamp gives 5. If it ended at 3, the result
    // stays 3.
    val clamped = (animationState.a() as Number).toFloat().clampToLimit(initialValue)
    return kb(targetValue - consumed.e, jx.i(animationState, 0.0f, clamped, 29))
}

@Throws(IOException::class)
fun appendFormatted(builder: StringBuilder, value: Any?, stringify: ((Any?) -> Any?)?) {
    // A given `stringify` function takes priority over every other case. Without one, null and
    // CharSequence values are appended directly, a Char is appended as a character, and anything
    // else is appended via `toString`.
    when {
        stringify != null -> builder.append(stringify.invoke(value) as CharSequence?)
        value == null || value is CharSequence -> builder.append(value as CharSequence?)
        value is Char -> builder.append(value)
        else -> builder.append(value.toString())
    }
}

/**
 * The float bits go in the low 32 bits, and 4294967296L sets the sp type in the high bits. For
 * example, 2 gives 0x1_4000_0000.
 */
fun Double.packDouble(): Long = packFloatBits(this.toFloat(), 4294967296L)

fun Int.packIntValue(): Long = packFloatBits(this.toFloat(), 4294967296L)

fun selectNonEmpty(state: d32): d32 {
    val entries = state.e
    // `b()` is called on the entries before their count `m` is read. A count of zero or less
    // returns the shared `d32.f` in place of the given state.
    entries.b()
    return if (entries.m > 0) state else d32.f
}

/** Checks that the TextUnit's type is specified */
fun checkSpecified(value: Long) {
    // The type byte sits in bits 32–39 of the TextUnit. When that byte is zero, the type is
    // unspecified.
    if ((value and 0xff00000000L) == 0L) {
        km0.a("Cannot perform operation for Unspecified type.")
    }
}

/** Checks that the TextUnits' types match */
fun checkSameType(a: Long, b: Long) {
    if ((a and 0xff00000000L) == 0L || (b and 0xff00000000L) == 0L) {
        km0.a("Cannot perform operation for Unspecified type.")
    }
    // Both units must be specified first. The type names used in the message come from `th2.b`.
    if (!th2.a(sh2.b(a), sh2.b(b))) {
        km0.a(
            "Cannot perform operation for ${th2.b(sh2.b(a))} and ${th2.b(sh2.b(b))}"
        )
    }
}

fun Float.clampToLimit(limit: Float): Float {
    if (limit == 0.0f) return 0.0f // A zero limit always gives zero
    // The clamp limits only toward the limit's sign. With a limit of 3, 5 becomes 3. With a limit
    // of -3, -5 becomes -3 and 2 stays 2.
    return if (if (limit > 0) this > limit else this < limit) limit else this
}

fun uuidFromBytes(bytes: ByteArray): UUID {
    // ByteBuffer reads big-endian, so the first 8 bytes form the high half and the next 8 the low
    // half. Any bytes after 16 are ignored, and fewer than 16 throws BufferUnderflowException.
    val buffer = ByteBuffer.wrap(bytes)
    val mostSignificant = buffer.getLong()
    val leastSignificant = buffer.getLong()
    return UUID(mostSignificant, leastSignificant)
}

fun uuidToBytes(uuid: UUID): ByteArray {
    // This writes the same big-endian layout that `uuidFromBytes` reads, so the two functions
    // round-trip.
    val buffer = ByteBuffer.wrap(ByteArray(16))
    buffer.putLong(uuid.mostSignificantBits)
    buffer.putLong(uuid.leastSignificantBits)
    return buffer.array()
}

/** Walks up the View hierarchy to find the ViewModelStore owner set in a tag */
fun findViewModelStoreOwner(view: View): ep2? {
    var current: View? = view
    // The walk stops when the parent is not a View, such as the root of the window, and then
    // returns null.
    while (current != null) {
        val tag = current.getTag(R.id.view_tree_view_model_store_owner)
        val owner = tag as? ep2
        if (owner != null) {
            return owner
        }
        val parent: ViewParent? = yr1.l(current)
        current = parent as? View
    }
    return null
}

fun cursorRect(density: bj1, offset: Int, transformed: ij2, layoutResult: yg2?, rtl: Boolean, width: Int): ls1 {
    // Without a layout result, `ls1.e` is used and the cursor starts from its left edge.
    val rect = if (layoutResult != null) {
        layoutResult.c(transformed.b.i(offset))
    } else {
        ls1.e
    }
    val thickness = density.Y(2.0f)
    val left = rect.a
    // In RTL, the cursor is mirrored against `width`. With a width of 100, a left of 10 and a
    // thickness of 2, RTL gives 88 to 90 and LTR gives 10 to 12.
    val newLeft = if (rtl) width - left - thickness else left
    val newRight = if (rtl) width - left else thickness + left
    return ls1(newLeft, rect.b, newRight, rect.d)
}

fun Long.getMagnitude(): Float {
    // The halves are read as Int values, not as float bits. For example, halves 3 and 4 give 5.0.
    val x = (this shr 32).toInt()
    val y = (this and 0xffffffffL).toInt()
    return Math.sqrt((y * y + x * x).toDouble()).toFloat()
}

fun packFloatBits(value: Float, type: Long): Long =
    type or (value.toRawBits().toLong() and 0x0000_0000_FFFFFFFFL)

fun rememberSaveableState(composer: pe0): iw1 {
    // The `Z` call here is paired with `q(false)` before the return. The `g` field is set from
    // `mw1.a` on every call, not only when the state is created.
    composer.Z(1967007413)
    val inputs = arrayOfNulls<Any>(0)
    var factory = composer.L()
    if (factory === ls.a) {
        factory = k31(26.toByte())
        composer.i0(factory)
    }
    val state = tr1.s(inputs, iw1.i, factory as () -> Any?, composer, 384) as iw1
    state.g = composer.j(mw1.a) as kw1
    composer.q(false)
    return state
}

fun toPixels(textUnit: Long, b: Float, density: c00): Float {
    val fontSize = textUnit
    return when {
        // A unit equal to `sh2.c` returns `b` as it is.
        sh2.a(fontSize, sh2.c) -> b
        th2.a(sh2.b(fontSize), 4294967296L) -> density.k0(fontSize)
        // An em size is a ratio of `b`. For example, 1.5em with `b` = 16 gives 24. Any other type
        // gives NaN.
        th2.a(sh2.b(fontSize), 8589934592L) -> sh2.c(fontSize) * b
        else -> Float.NaN
    }
}

fun toScaledPixels(textUnit: Long, b: Float, density: c00): Float {
    val fontSize = textUnit
    return when {
        th2.a(sh2.b(fontSize), 4294967296L) -> {
            // When `density.n()` exceeds 1.05, an sp size is scaled by its ratio to `t0(b)`'s
            // value instead of being converted by `k0`.
            if (density.n() > 1.05) {
                (b * (sh2.c(fontSize) / sh2.c(density.t0(b))))
            } else {
                density.k0(fontSize)
            }
        }

        th2.a(sh2.b(fontSize), 8589934592L) -> sh2.c(fontSize) * b
        else -> Float.NaN
    }
}

fun createDimModifier(alpha: Float): r31 {
    val base = o31.a
    // A zero alpha returns the plain `o31.a` without wrapping it in `bv1.u`.
    if (alpha == 0.0f) {
        return base
    }
    return bv1.u(base, 0.0f, 0.0f, alpha, 0L, null, false, 0L, 0L, 1048319)
}

fun bn2.rotateVector2D(degrees: Float): bn2? {
    val components = this.a
    if (components.size == 2) {
        // This is a standard 2-D rotation, counter-clockwise for positive degrees. For example,
        // (1, 0) rotated by 90 becomes about (0, 1).
        val radians = degrees * (Math.PI / 180.0)
        val x = (components[0] as Number).toDouble()
        val y = (components[1] as Number).toDouble()
        val rotatedX = (cos(radians) * x - sin(radians) * y).toFloat()
        val rotatedY = (cos(radians) * y + sin(radians) * x).toFloat()
        return bn2(rotatedX, rotatedY)
    }
    // Any vector whose size is not 2 is reported through `vc.o` and gives null.
    vc.o("Must be a 2-d vector to rotate")
    return null
}
