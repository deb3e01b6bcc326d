/*
 * Declares a drawing target whose positions and sizes are packed longs, with an x float in the
 * high 32 bits and a y float in the low 32 bits. Size and center come from the draw context's
 * packed size. Static helpers take a bit mask and replace each flagged argument with its default,
 * such as a zero origin, the remaining size, full alpha, a fill style or no filter, before calling
 * the matching draw method. minusOffset does the packed subtraction those defaults need.
 */
package unnamed;

public interface DrawingSurface extends DensityProvider {
   void drawPainter(Contour contour, FrameCallback brush, float alpha, PaintStyle style, ColorTransform filter, int mode);

   DrawingContext getDrawContext();

   void drawRectBrush(FrameCallback brush, long topLeft, long size, long radius, float alpha, PaintStyle style, ColorTransform filter);

   void drawCircleAlpha(long color, float radius, long center, float alpha);

   void drawLineRaw(long color, long topLeft, long size, int mode);

   void drawImageAt(QrShareSource image, long srcOffset, long srcSize, long dstSize, float alpha, ColorTransform filter, int quality);

   void drawPainterNoSize(Contour contour, long color, float alpha, PaintStyle style);

   WritingDirection getLayoutDirection();

   void drawPath(Figure figure, float alpha, long color, PaintMode mode);

   void drawRoundRect(long color, long start, long end, float width, int cap, StrokeStyle stroke, float alpha);

   void drawArc(FrameCallback brush, long topLeft, long size, float alpha, PaintStyle style, ColorTransform filter);

   void drawLine(long color, long topLeft, long size, long radius);

   void drawImage(Figure figure, long color, long start, float width, StrokeStyle stroke, float alpha, ColorTransform filter, int mode);

   /**
    * Reads the packed size from the draw context on each call, so it reflects whatever size that
    * context reports at that moment.
    */
   default long getSize() {
      return this.getDrawContext().getSizePacked();
   }

   default long getCenter() {
      // ResultUtils.center works on the same packed size that getSize returns.
      return ResultUtils.center(this.getDrawContext().getSizePacked());
   }

   // The static helpers below fill in the arguments whose bit is set in mask with their defaults
   static void drawRectBrushDefault(DrawingSurface surface, FrameCallback brush, long topLeft, long size, long radius, PaintStyle style, ColorTransform filter, int mask) {
      // Bit 2 resets topLeft to 0 before the size default is computed, so a defaulted size then
      // spans the whole surface.
      if ((mask & 2) != 0) {
         topLeft = 0L;
      }

      // Alpha is always 1.0 here. Bit 4 makes the size what remains after topLeft, bit 0x20 picks
      // FillStyle, and bit 0x40 drops the filter.
      surface.drawRectBrush(brush, topLeft, (mask & 4) != 0 ? minusOffset(surface.getSize(), topLeft) : size, radius, 1.0F,
            (mask & 0x20) != 0 ? FillStyle.INSTANCE : style, (mask & 0x40) != 0 ? null : filter);
   }

   // Subtracts two packed float pairs component-wise
   static long minusOffset(long first, long second) {
      // Unpacks each half as raw float bits and subtracts. For example, (10, 20) minus (2, 5)
      // gives (8, 15).
      float x = Float.intBitsToFloat((int) (first >> 32)) - Float.intBitsToFloat((int) (second >> 32));
      float y = Float.intBitsToFloat((int) (first & 0xffffffffL)) - Float.intBitsToFloat((int) (second & 0xffffffffL));
      // Masking the low half keeps the sign extension of y's int from overwriting the x bits in
      // the upper 32.
      return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
   }

   static void drawImageDefault(DrawingSurface surface, Figure figure, long color, long start, float width, float alpha, int mask) {
      // Always passes a null stroke and filter and mode 3.
      surface.drawImage(figure, color, start, width, null, alpha, null, 3);
   }

   static void drawLineRawDefault(DrawingSurface surface, long color, long size, int mask) {
      // The line always starts at offset 0. Bit 4 makes the size the full surface size, and bit
      // 0x40 selects mode 3 instead of 0.
      surface.drawLineRaw(color, 0L, (mask & 4) != 0 ? minusOffset(surface.getSize(), 0L) : size, (mask & 0x40) != 0 ? 3 : 0);
   }

   static void drawArcDefault(NodeDrawingSurface surface, FrameCallback brush, long topLeft, long size, float alpha, PaintStyle style, ColorTransform filter, int mask) {
      long offset = (mask & 2) != 0 ? 0L : topLeft;
      // Unlike drawRectBrushDefault, the remaining size comes from the canvas scope's size,
      // measured from the chosen offset. Bit 8 sets full alpha.
      surface.drawArc(brush, offset, (mask & 4) != 0 ? minusOffset(surface.canvasScope.getSize(), offset) : size, (mask & 8) != 0 ? 1.0F : alpha,
            (mask & 0x10) != 0 ? FillStyle.INSTANCE : style, (mask & 0x20) != 0 ? null : filter);
   }

   static void drawSourceImage(NodeDrawingSurface surface, QrShareSource image, ColorTransform filter) {
      CanvasDrawingSurface scope = surface.canvasScope;
      // Draws straight on the canvas with a paint configured for fill, full alpha and the given
      // filter.
      scope.params.canvas.drawBitmap(image, scope.configurePaint(null, FillStyle.INSTANCE, 1.0F, filter, 3, 1));
   }

   static void drawPainterDefault(DrawingSurface surface, Contour contour, FrameCallback brush, float alpha, PaintMode mode, int quality, int mask) {
      surface.drawPainter(contour, brush, (mask & 4) != 0 ? 1.0F : alpha, (mask & 8) != 0 ? FillStyle.INSTANCE : mode, null, (mask & 0x20) != 0 ? 3 : quality);
   }

   static void drawCircleAlphaDefault(DrawingSurface surface, long color, float radius, long center, float alpha, int mask) {
      surface.drawCircleAlpha(color, radius, (mask & 4) != 0 ? surface.getCenter() : center, (mask & 8) != 0 ? 1.0F : alpha);
   }

   static void drawRoundRectDefault(DrawingSurface surface, long color, long start, long end, float width, StrokeStyle stroke, float alpha, int mask) {
      surface.drawRoundRect(color, start, end, width, 0, (mask & 0x20) != 0 ? null : stroke, (mask & 0x40) != 0 ? 1.0F : alpha);
   }

   static void drawImageAtDefault(DrawingSurface surface, QrShareSource image, long srcSize, long dstSize, float alpha, ColorTransform filter, int quality, int mask) {
      // The source offset is always 0. Bit 0x10 makes the destination the same size as the source,
      // bit 0x20 sets full alpha, and bit 0x200 forces quality 1.
      surface.drawImageAt(image, 0L, srcSize, (mask & 0x10) != 0 ? srcSize : dstSize, (mask & 0x20) != 0 ? 1.0F : alpha, filter, (mask & 0x200) != 0 ? 1 : quality);
   }

   static void drawPainterNoSizeDefault(DrawingSurface surface, Contour contour, long color, float alpha, PaintMode mode, int mask) {
      surface.drawPainterNoSize(contour, color, (mask & 4) != 0 ? 1.0F : alpha, (mask & 8) != 0 ? FillStyle.INSTANCE : mode);
   }
}
