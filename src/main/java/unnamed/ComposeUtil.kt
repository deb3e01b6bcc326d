/*
 * Gathers standalone helpers: unsigned Long formatting, comparison and conversion, packing two
 * Floats into one Long, text slicing around a selection, array splicing, bitmap decoding and a QR
 * code to PNG encoder. LabeledItemList and RenderOverlay build a flag word from their arguments
 * and reuse the value from composer.L() unless a check is true or the value is the ls.a object, in
 * which case a new value is made and passed to composer.i0. They end by storing their arguments in
 * a c82 or wa2 on the composer.s() result. packFloats and lerpBounds share one layout, with the
 * first float in the high 32 bits.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle

import java.io.ByteArrayOutputStream
import java.util.regex.Pattern

object ComposeUtil {

    /**
     * Formats value as an unsigned 64-bit decimal. For a negative value (top bit set) it halves
     * with ushr so signed division works, divides by 10 and doubles back, which can leave the
     * quotient one short; the remainder check corrects that. Example: -1 (2^64-1) gives quotient
     * 1844674407370955160 and remainder 15, corrected to 1844674407370955161 and 5, printed as
     * 18446744073709551615.
     */
    fun ulongToString(value: Long): String {
        if (value >= 0L) {
            vl.t(10)
            return java.lang.Long.toString(value, 10)
        }
        var quotient = ((value ushr 1) / 10L) shl 1
        var remainder = value - quotient * 10L
        if (remainder >= 10L) {
            remainder -= 10L
            quotient += 1L
        }
        vl.t(10)
        val high = java.lang.Long.toString(quotient, 10)
        vl.t(10)
        val low = java.lang.Long.toString(remainder, 10)
        return high + low
    }

    /**
     * Builds a flag word i with one two-bit field per parameter, spaced three bits apart. A field
     * already set in j is kept; otherwise it takes the larger value when the composer check on
     * that argument is true and the smaller value when it is false. Every label item must be a
     * String and every offset item a Number, and label needs at least as many items as offset, or
     * a cast or index exception is thrown.
     */
    fun LabeledItemList(
        modifier: r31, color: hr, content: ((Any?, Any?) -> Any?)?,
        label: ArrayList<*>, offset: ArrayList<*>,
        inputState: List<*>,
        leftPaddingRed: Int,
        rightPaddingPx: Int, onSelected: (Any?) -> Any?, composer: pe0, j: Int
    ) {
        composer.a0(2027236918)
        var i = if ((j and 6) == 0) {
            (if (composer.f(modifier)) 4 else 2) or j
        } else {
            j
        }
        if ((j and 0x30) == 0) {
            i = i or (if (composer.h(color)) 32 else 16)
        }
        // the content slot is always treated as a default argument
        i = i or 0x180
        if ((j and 0xc00) == 0) {
            i = i or (if (composer.h(label)) 2048 else 1024)
        }
        if ((j and 0x6000) == 0) {
            i = i or (if (composer.h(offset)) 16384 else 8192)
        }
        if ((j and 0x30000) == 0) {
            i = i or (if (composer.h(inputState)) 131072 else 65536)
        }
        if ((j and 0x180000) == 0) {
            i = i or (if (composer.d(leftPaddingRed)) 1048576 else 524288)
        }
        if ((j and 0xc00000) == 0) {
            i = i or (if (composer.d(rightPaddingPx)) 8388608 else 4194304)
        }
        if ((j and 0x6000000) == 0) {
            i = i or (if (composer.h(onSelected)) 67108864 else 33554432)
        }
        val resolvedContent: ((Any?, Any?) -> Any?)?
        if (composer.Q(i and 1, (i and 0x2492493) != 38347922)) {
            composer.V()
            // The caller's content is kept only when bit 0 of j is set and composer.y() is false,
            // so a clear bit 0 always selects b5.n.
            if ((j and 1) != 0 && !composer.y()) {
                composer.T()
                resolvedContent = content
            } else {
                resolvedContent = b5.n
            }
            composer.r()
            label.size
            offset.size
            val indexedLabels = label.mapIndexed { index, str ->
                qf1(index, str as String)
            }
            val shouldRecompute = composer.f(offset)
            var value = composer.L()
            // Each entry pairs an offset, as a Float, with the label at the same index. For
            // example, offsets [0, 1.5] and labels ["a", "b"] give ty(0.0, qf1(0, "a")) and
            // ty(1.5, qf1(1, "b")).
            if (shouldRecompute || value === ls.a) {
                value = offset.mapIndexed { index, item ->
                    ty(
                        (item as Number).toFloat(),
                        indexedLabels[index]
                    )
                }
                composer.i0(value)
            }
            val entries = value as List<*>
            // The last argument passes on the first three fields of i and adds 0x6000.
            gm.b(
                modifier, color, resolvedContent, null,
                jl.Q(-1413671331, x7(inputState, indexedLabels, leftPaddingRed, rightPaddingPx, onSelected, entries), composer),
                composer,
                (i and 0xe) or 0x6000 or (i and 0x70) or (i and 0x380)
            )
        } else {
            composer.T()
            resolvedContent = content
        }
        val scopeUpdateScope = composer.s()
        // The resolved content is captured here, not the raw argument, together with the original
        // j.
        scopeUpdateScope?.d =
            c82(modifier, color, resolvedContent, label, offset, inputState, leftPaddingRed, rightPaddingPx, onSelected, j)
    }


    fun RenderOverlay(
        selectedColor: Long,
        content: vk0,
        onTap: (Any?) -> Any?,
        scrollState: () -> Any?,
        composer: pe0,
        current_page: Int
    ) {
        composer.a0(-229524962)
        // current_page is used as the caller's flag word and is ORed into i unchanged.
        val i = (if (composer.e(selectedColor)) 32 else 16) or current_page or
                (if (composer.f(content)) 256 else 128) or
                (if (composer.h(onTap)) 2048 else 1024) or
                (if (composer.h(scrollState)) 16384 else 8192)
        if (composer.Q(i and 1, (i and 0x2493) != 9362)) {
            // This is true only when the scrollState field of i equals 16384, that is, when its
            // check returned true; then the ti0 wrapper around scrollState is rebuilt even if a
            // value is stored.
            val stateChanged = (0xe000 and i) == 16384
            var value = composer.L()
            if (stateChanged || value === ls.a) {
                value = ti0(scrollState, 24.toByte())
                composer.i0(value)
            }
            e8.b(selectedColor, value as () -> Any?, null, jl.Q(-935637503, o02(content, onTap), composer), composer, (i and 0x70) or 0x6006)
        } else {
            composer.T()
        }
        val scope = composer.s()
        scope?.d = wa2(selectedColor, content, onTap, scrollState, current_page)
    }


    /**
     * Masking end's bits stops sign extension from overwriting the high half. Example: start 1.0f
     * (0x3F800000) and end -0.0f (0x80000000) give 0x3F80000080000000.
     */
    fun packFloats(start: Float, end: Float): Long {
        val high = java.lang.Float.floatToRawIntBits(start).toLong()
        return (java.lang.Float.floatToRawIntBits(end).toLong() and 0xffffffffL) or (high shl 32)
    }

    /**
     * Gathers qd2 entries and filter functions into a pd2 through nq1.v, then copies the accepted
     * entries in order into a w51, treating ce2.b entries as separators.
     */
    fun collectFiltered(node: nz): rd2 {
        val collector = pd2()
        val addFilter = p(
            1, collector, pd2::class.java, "addFilter",
            "addFilter\$foundation(Lkotlin/jvm/functions/Function1;)V", 0, 24.toByte()
        )
        val visitor = u52(collector, 4.toByte())
        val combined = u52(visitor, addFilter)
        nq1.v(node, td2.a, combined)
        val result = w51()
        val entries = collector.a
        val entryArray = entries.a
        val entryCount = entries.b
        var index = 0
        var atStart = true
        var lastFilter: qd2? = null
        var separator: ce2? = null
        while (true) {
            // separator is refreshed on each pass, so it holds ce2.b after the loop even when
            // there are no entries.
            separator = ce2.b
            if (index >= entryCount) {
                break
            }
            val entry = entryArray[index] as qd2
            // leading separators are dropped and consecutive separators collapse into one
            if (!atStart || entry !== separator) {
                if (entry !== separator || lastFilter !== separator) {
                    // Separators skip the filters, while any other entry is dropped as soon as one
                    // filter returns false. atStart is cleared even for a rejected entry, so a
                    // separator after it no longer counts as leading.
                    var accepted = true
                    if (entry !== separator) {
                        val filters = collector.b
                        val filterArray = filters.a
                        val filterCount = filters.b
                        for (filterIndex in 0 until filterCount) {
                            if (!((filterArray[filterIndex] as (Any?) -> Any?).invoke(entry) as Boolean)) {
                                accepted = false
                                break
                            }
                        }
                    }
                    if (accepted) {
                        result.a(entry)
                        lastFilter = entry
                    }
                }
                atStart = false
            }
            index++
        }
        // A trailing separator is removed. With entries [sep, A, sep, sep, B, sep] and every
        // filter passing, the result is [A, sep, B].
        val last = if (!result.i()) result.a[result.b - 1] else null
        if ((last as qd2?) === separator) {
            result.l(result.b - 1)
        }
        var view = result.c
        // The u51 view is made once and cached in result.c.
        if (view == null) {
            view = u51(result, 0.toByte())
            result.c = view
        }
        return rd2(view)
    }

    fun copyBundle(source: Bundle?, target: Bundle?): ow1 {
        // When both bundles are null, the handle wraps j60.e instead of a copy.
        val bundle = source ?: target
        if (bundle == null) {
            val handle = ow1()
            LinkedHashMap<String, Any?>()
            handle.a = ge(j60.e)
            return handle
        }
        // The class loader must be set before Bundle.get so that values of the app's own
        // Parcelable classes can be read; the !! throws if ow1 has no loader.
        val classLoader = ow1::class.java.classLoader!!
        bundle.setClassLoader(classLoader)
        val size = bundle.size()
        val map = m11(size)
        // Every key is copied with its value into an m11 sized to the bundle, and the built map is
        // wrapped in the same way as in the empty case.
        for (key in bundle.keySet()) {
            map.put(key, bundle.get(key))
        }
        val built = map.b()
        val handle = ow1()
        LinkedHashMap<String, Any?>()
        handle.a = ge(built)
        return handle
    }

    fun currentThreadId(): Long {
        return Thread.currentThread().id
    }

    /**
     * When node.e.r is true, adjustSize picks between x1() on the jk.J(node, 8) coordinator and
     * passing that coordinator with maxHeight to L on hm.y's result.
     */
    fun measureNode(node: q31, adjustSize: Boolean, maxHeight: Boolean): ls1 {
        if (!node.e.r) {
            return ls1.e
        }
        if (!adjustSize) {
            val coordinator = jk.J(node, 8)
            return hm.y(coordinator).L(coordinator, maxHeight)
        }
        return jk.J(node, 8).x1()
    }

    fun asLayoutResult(b21: b21): qv1? {
        // Only a qv1 is returned; any other value, including null, gives null.
        val value = b21.k()
        return if (value is qv1) {
            value
        } else {
            null
        }
    }

    fun getSelectedText(jg: jg2): zb {
        val text = jg.a
        val selection = jg.b
        return text.subSequence(hh2.f(selection), hh2.e(selection))
    }

    fun getTextAfter(jg: jg2, indexDelta: Int): zb {
        val text = jg.a
        val selection = jg.b
        val end = hh2.e(selection)
        val selectionEnd = hh2.e(selection)
        val sum = selectionEnd + indexDelta
        // an overflowing sum is clamped to the text length
        val limit = if (((indexDelta xor sum) and (selectionEnd xor sum)) < 0) text.f.length else sum
        return text.subSequence(end, Math.min(limit, text.f.length))
    }

    fun getTextBefore(jg: jg2, indexDelta: Int): zb {
        val text = jg.a
        val selection = jg.b
        val start = hh2.f(selection)
        val difference = start - indexDelta
        // an overflowing difference is clamped to zero
        val begin = if (((start xor difference) and (indexDelta xor start)) < 0) 0 else difference
        return text.subSequence(Math.max(0, begin), hh2.f(selection))
    }

    fun getWidthOrZero(qv: qv1?): Float {
        return qv?.a ?: 0.0f
    }

    fun decodeBitmap(bs: ByteArray): o6 {
        // BitmapFactory.decodeByteArray returns null for bytes it cannot decode, so o6 may receive
        // null.
        val bitmap = BitmapFactory.decodeByteArray(bs, 0, bs.size)
        return o6(bitmap)
    }

    /**
     * Maps the single-bit values 1 to 512 to their bit position, for example 64 to 6. Any other
     * value, such as 0 or 3, goes to vc.o, and 0 is returned if that call returns.
     */
    fun mapTypeToIndex(type: Int): Int {

        return when (type) {
            1 -> { 0 }
            2 -> { 1 }
            4 -> { 2 }
            8 -> { 3 }
            16 -> { 4 }
            32 -> { 5 }
            64 -> { 6 }
            128 -> { 7 }
            256 -> { 8 }
            512 -> { 9 }
            else -> {
                vc.o("type needs to be >= FIRST and <= LAST, type=$type")
                0

            }
        }
    }

    /**
     * Returns the five-bit field that starts at shift. For example, packed 352 (0b101100000) with
     * shift 5 gives 11.
     */
    fun extractBits(packed: Int, shift: Int): Int {
        return (packed shr shift) and 0x1f
    }


    /**
     * Returns a copy two slots longer with key at index and value at index + 1. index must be
     * between 0 and array.size, or the direct writes throw.
     */
    fun insertPair(array: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
        val newArr = arrayOfNulls<Any>(array.size + 2)
        md.C(array, newArr, 0, index, 6)
        md.z(array, newArr, index + 2, index, array.size)
        newArr[index] = key
        newArr[index + 1] = value
        return newArr
    }

    fun dispose(zup: z12) {
        jk.L(zup).G()
    }

    /**
     * The b offset is split into x from the high 32 bits and y from the low 32 bits (the
     * packFloats layout); each is interpolated with hm.J, and the two are repacked.
     */
    fun lerpBounds(start: o32, end: o32, f: Float): o32 {
        o32.d
        val color = vl.M(start.a, end.a, f)
        val startOffset = start.b
        val endOffset = end.b
        val x = hm.J(
            Float.fromBits((startOffset shr 32).toInt()),
            Float.fromBits((endOffset shr 32).toInt()),
            f
        )
        val y = hm.J(
            Float.fromBits((startOffset and 0xffffffffL).toInt()),
            Float.fromBits((endOffset and 0xffffffffL).toInt()),
            f
        )
        val offset = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        val blur = hm.J(start.c, end.c, f)
        return o32(color, offset, blur)
    }

    /**
     * Keeps three values: an sr, remade when the uy0.a scope check is true; an n callback, keyed
     * on state and scope; and a tw callback, keyed on state and content.ordinal. The callbacks go
     * to ok2.k and ok2.p, and the sr is returned.
     */
    fun rememberSlotStates(content: lw0, composer: pe0): sr {
        val scope = composer.j(uy0.a) as sw0
        val f = composer.f(scope)
        var r = composer.L()
        val empty = ls.a
        if (f || r === empty) {
            r = sr()
            composer.i0(r)
        }
        val state = r as sr
        val items = composer.h(state) or composer.h(scope)
        var value = composer.L()
        if (items || value === empty) {
            value = n(scope, state, 29.toByte())
            composer.i0(value)
        }
        ok2.k(state, scope, value as (Any?) -> Any?, composer)
        val keysChanged = composer.h(state) or composer.d(content.ordinal)
        var value1 = composer.L()
        if (keysChanged || value1 === empty) {
            value1 = tw(state, content, null, 8.toByte())
            composer.i0(value1)
        }
        ok2.p(state, content, value1 as (Any?, Any?) -> Any?, composer)
        return state
    }

    /**
     * An array with fewer than two items makes arrayOfNulls throw NegativeArraySizeException.
     */
    fun removeTwo(pos: Int, array: Array<Any?>): Array<Any?> {
        val result = arrayOfNulls<Any>(array.size - 2)
        md.C(array, result, 0, pos, 6)
        md.z(array, result, pos, pos + 2, array.size)
        return result
    }

    fun removeOne(pos: Int, array: Array<Any?>): Array<Any?> {
        // An empty array makes arrayOfNulls throw NegativeArraySizeException.
        val result = arrayOfNulls<Any>(array.size - 1)
        md.C(array, result, 0, pos, 6)
        md.z(array, result, pos, pos + 1, array.size)
        return result
    }


    /**
     * Returns null only when the mode ordinal is outside 0 to 2; if no image is produced, the
     * result is an empty array.
     */
    fun encodeQrPng(text: String): ByteArray? {
        val qrGen = uq1()

        qrGen.a = 25
        qrGen.a()
        z11.v(qrGen.a / 1.75)

        val defaultStyle = sq1.p
        qrGen.c = defaultStyle
        qrGen.d = defaultStyle
        qrGen.e = defaultStyle
        qrGen.f = defaultStyle

        val margin = g51(17.toByte())

        val level = n70.LOW
        qrGen.g = level

        qrGen.h = x11.PATTERN000
        qrGen.b = -1
        qrGen.i = 60

        // This second value, 30, is the one read into moduleSize.
        qrGen.a = 30
        val size = qrGen.a()
        if ((if (size < 0) null else size) == null) {
            qrGen.a()
        }
        qrGen.g = level

        val moduleSize = qrGen.a
        val border = qrGen.i
        val colorValue = qrGen.b
        val colorFn = ux(colorValue)
        val sizeSpec = yy(moduleSize, 0)
        val errorLevel = qrGen.g

        // This is the QR alphanumeric character set. Text made only of digits uses NUMBERS and
        // other text in the set uses UPPER_ALPHA_NUM. Anything else, including the empty string,
        // uses DEFAULT.
        val pattern = Pattern.compile("^[0-9A-Z \$%*+\\-./:]+\$")
        val matches = pattern.matcher(text).matches()
        val upperAlphaNum = vq1.UPPER_ALPHA_NUM
        val numbers = vq1.NUMBERS
        val quality = if (matches) {
            val digits = Pattern.compile("^\\d+\$")
            if (digits.matcher(text).matches()) {
                numbers
            } else {
                upperAlphaNum
            }
        } else {
            vq1.DEFAULT
        }

        val packer: i1 = when (quality.ordinal) {
            0 -> qq1(numbers, text, 1.toByte())
            1 -> qq1(upperAlphaNum, text, 0.toByte())
            2 -> pq1(text)
            else -> {
                vc.p()
                return null
            }
        }

        // pick the smallest version whose capacity fits the data
        val bitsNeeded = packer.d()
        val maxVersion = errorLevel.f
        var version = 1
        while (true) {
            // If no version below errorLevel.f fits, the loop falls back to 40 without checking
            // it. Data that fits version 3 but not versions 1 or 2 stops the loop at 3.
            if (version >= maxVersion) {
                version = 40
                break
            }
            if (bitsNeeded <= h91.G[version - 1][errorLevel.ordinal][quality.ordinal]) {
                break
            }
            version++
        }

        val maskPattern = qrGen.h
        val tileb = tq1(qrGen, 0.toByte())
        val tilea = tq1(qrGen, 1.toByte())

        val gen = sq1(text, moduleSize, border, border, colorFn, sizeSpec, margin, errorLevel, version, maskPattern, tileb, tilea)

        val quietZone = qrGen.i
        // With qrGen.i at 60, gen.n grows by 120 and gen.o is replaced by a square xq1 of that
        // size before it is filled from 0,0.
        if (quietZone > 0) {
            val total = quietZone * 2 + gen.n
            gen.n = total
            gen.o = xq1(total, total)
        }
        val quiet = gen.o
        val canvas = gen.o
        canvas.a(0, 0, canvas.a, canvas.b, colorFn.a)

        tileb.p(gen, quiet, border.toInt(), border.toInt())

        val binarizer = rq1(gen, border, border, quiet)

        for (markCell in gen.m) {
            for (square in markCell) {
                // square.i marks a cell as drawn, so each cell goes to binarizer.p only once even
                // if several lists contain it.
                if (!square.i) {
                    binarizer.p(square.c * moduleSize, square.b * moduleSize, square, quiet)
                    square.i = true
                }
            }
        }

        gen.j.p(gen, quiet, border.toInt(), border.toInt())

        val bytes = ByteArrayOutputStream()
        val image = quiet.c
        val png: ByteArray
        if (image != null) {
            val format = try {
                Bitmap.CompressFormat.valueOf("PNG".uppercase())
            } catch (e: Throwable) {
                Bitmap.CompressFormat.PNG
            }
            val byteStream = ByteArrayOutputStream()
            (image.a as Bitmap).compress(format, mr1.s(100, 0, 100), byteStream)
            png = byteStream.toByteArray()
        } else {
            png = ByteArray(0)
        }
        bytes.write(png)
        return bytes.toByteArray()
    }

    suspend fun awaitFloat(state: e02, f: Float): Float {
        val consumed = qs1()
        state.d(n61.Default, nz1(consumed, f, null))
        return consumed.e
    }

    fun compareUnsigned(value: Long, least: Long): Int {
        // Flipping the sign bit maps unsigned order onto signed order. For example, -1 becomes
        // Long.MAX_VALUE and 1 becomes Long.MIN_VALUE + 1, so -1 ranks above 1.
        return cp0.v(value xor java.lang.Long.MIN_VALUE, least xor java.lang.Long.MIN_VALUE)
    }


    fun unsignedToDouble(value: Long): Double {
        // ushr 11 leaves at most 53 bits, which a Double holds exactly, so only the final sum can
        // round. For example, -1 gives (2^53-1)*2048 + 2047, which rounds to 2^64.
        return ((value ushr 11).toDouble() * 2048.0) + (value and 2047L).toDouble()
    }



    fun doNothing() {}

}
