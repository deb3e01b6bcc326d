/*
 * Replacement span that draws a single glyph from a glyph repository's typeface in place of the
 * text range it covers. The Android text framework calls getSize before draw. getSize derives a
 * scale from the paint's font height and two fields of the glyph's metadata table, then stores the
 * scaled advance in width, which draw later uses as the width of the background rectangle. draw
 * resolves a paint that also reflects other character styles over the range and fills the
 * background color when one is set. It then draws two chars from the repository's char array with
 * the repository typeface, and afterward restores the paint's typeface.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

public final class GlyphSpan extends ReplacementSpan {
    public final GlyphMetadata rasterizer;
    /**
     * One TextPaint is reused across calls and overwritten from the base paint each time it is
     * needed.
     */
    public TextPaint cachedPaint;
    public final Paint.FontMetricsInt metrics = new Paint.FontMetricsInt();
    /**
     * Holds -1 until getSize has stored the scaled advance.
     */
    public short width = -1;
    public float scale = 1.0f;

    public GlyphSpan(GlyphMetadata rasterizer) {
        LayoutUtils.requireNonNull(rasterizer, "rasterizer cannot be null");
        this.rasterizer = rasterizer;
    }

    /**
     * Returns the base paint, or null when it isn't a TextPaint, whenever no other span affects
     * the range. Otherwise it returns the cached copy with those spans applied.
     */
    private TextPaint resolveEmojiPaint(Paint base, CharSequence text, int start, int end) {
        TextPaint workingPaint;
        if (!(text instanceof Spanned)) {
            workingPaint = base instanceof TextPaint ? (TextPaint) base : null;
            return workingPaint;
        }

        Spanned spanned = (Spanned) text;
        CharacterStyle[] spans = spanned.getSpans(start, end, CharacterStyle.class);
        if (spans.length == 0) {
            workingPaint = base instanceof TextPaint ? (TextPaint) base : null;
            return workingPaint;
        }

        // When this span is the only one over the range, the base paint already has the right
        // state.
        if (spans.length == 1 && spans[0] == this) {
            workingPaint = base instanceof TextPaint ? (TextPaint) base : null;
            return workingPaint;
        }

        TextPaint paint = this.cachedPaint != null ? this.cachedPaint : new TextPaint();
        this.cachedPaint = paint;

        // Copying the base paint first stops draw state applied in an earlier call from building
        // up on the cached paint.
        paint.set(base);

        for (CharacterStyle span : spans) {
            // Only spans that are not metric-affecting update the copy's draw state, such as its
            // color; size-changing spans are skipped here.
            if (!(span instanceof MetricAffectingSpan)) {
                span.updateDrawState(paint);
            }
        }
        return paint;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        TextPaint resolved = resolveEmojiPaint(paint, text, start, end);

        int oldColor = 0;
        Paint.Style oldStyle = null;

        // The background rectangle runs from x to x plus the measured width and from top to
        // bottom. Color and style are put back afterward because resolved may be the caller's own
        // paint.
        if (resolved != null && ((TextPaint) resolved).bgColor != 0) {
            float right = x + (float) this.width;
            oldColor = resolved.getColor();
            oldStyle = resolved.getStyle();
            resolved.setColor(((TextPaint) resolved).bgColor);
            resolved.setStyle(Paint.Style.FILL);
            canvas.drawRect(x, (float) top, right, (float) bottom, resolved);
            resolved.setStyle(oldStyle);
            resolved.setColor(oldColor);
        }

        GlyphRegistry.getInstance();

        float drawY = y;
        float drawX = x;
        Paint target = resolved != null ? resolved : paint;

        GlyphMetadata rasterizer = this.rasterizer;
        GlyphRepository bitmap = rasterizer.repository;
        Typeface raster = (Typeface) bitmap.typeface;
        Typeface oldTypeface = target.getTypeface();
        // The typeface is swapped only for this draw call and restored afterward, since target may
        // be the paint the layout passed in.
        target.setTypeface(raster);

        // Each glyph takes two chars in the array, so glyph index 5 draws chars 10 and 11.
        int glyphIndex = rasterizer.index * 2;
        char[] glyphs = (char[]) bitmap.chars;

        float xPos = drawX;
        canvas.drawText(glyphs, glyphIndex, 2, xPos, drawY, target);
        target.setTypeface(oldTypeface);
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint.FontMetricsInt cached = this.metrics;
        paint.getFontMetricsInt(cached);

        // The target height is the distance between ascent and descent; with an ascent of -30 and
        // a descent of 8 it is 38.
        float targetHeight = Math.abs(cached.descent - cached.ascent) * 1.0f;

        GlyphMetadata rasterizer = this.rasterizer;
        MetadataTable table = rasterizer.table();
        int offset = table.fieldOffset(14);
        // Table fields are read from the ByteBuffer at the field's offset plus the table's
        // position; an offset of 0 means the field is absent, and 0 is used in its place.
        short unitsPerEm = offset != 0 ? ((ByteBuffer) table.buffer).getShort(offset + table.position) : 0;

        this.scale = targetHeight / (float) unitsPerEm;

        table = rasterizer.table();
        offset = table.fieldOffset(14);
        if (offset != 0) {
            ((ByteBuffer) table.buffer).getShort(offset + table.position);
        }

        table = rasterizer.table();
        offset = table.fieldOffset(12);
        short advance = offset != 0 ? ((ByteBuffer) table.buffer).getShort(offset + table.position) : 0;

        // The advance is scaled and then cut down to a short. With a height of 40 and unitsPerEm
        // of 1000 the scale is 0.04, so an advance of 1200 gives a width of 48.
        this.width = (short) (advance * this.scale);

        // The paint's own vertical metrics are copied out, so the span does not change the line's
        // ascent or descent.
        if (fm != null) {
            fm.ascent = cached.ascent;
            fm.descent = cached.descent;
            fm.top = cached.top;
            fm.bottom = cached.bottom;
        }

        return (int) this.width;
    }
}
