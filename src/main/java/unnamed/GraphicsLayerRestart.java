/*
 * Stores every argument of a graphics layer call, so the call can be made again later with a new
 * composer. applyTo replays graphicsLayerImpl with the stored values and two flag words derived
 * from the stored widths, then returns the shared void result.
 */
package unnamed;

public final class GraphicsLayerRestart implements PairCallback {
   public final float alpha;
   public final Callback brush;
   public final ModifierChain shape;
   public final boolean clip;
   public final StateFunction effect;
   public final OriginPoint transformOrigin;
   public final Placement compositingStrategy;
   /**
    * Narrowed to a byte by the constructor, so only the low 8 bits of the int passed in are kept.
    */
   public final byte layerFlags;
   public final Dimension translationX;
   public final Dimension translationY;
   public final ValueRange insets;
   public final int widthPx;
   public final int heightPx;

   public GraphicsLayerRestart(float alpha, Callback brush, ModifierChain shape, boolean clip, StateFunction effect, OriginPoint transformOrigin, Placement compositingStrategy, int layerFlags, Dimension translationX, Dimension translationY, ValueRange insets, int widthPx, int heightPx) {
      this.alpha = alpha;
      this.brush = brush;
      this.shape = shape;
      this.clip = clip;
      this.effect = effect;
      this.transformOrigin = transformOrigin;
      this.compositingStrategy = compositingStrategy;
      this.layerFlags = (byte) layerFlags;
      this.translationX = translationX;
      this.translationY = translationY;
      this.insets = insets;
      this.widthPx = widthPx;
      this.heightPx = heightPx;
   }

   @Override
   public final Object applyTo(Object composer, Object changed) {
      UiComposer uiComposer = (UiComposer) composer;
      ((Integer) changed).getClass();
      // Bit 1 is always set in the first flag word before ResultUtils.toPixels converts it. The
      // second word is converted unchanged.
      int flags = ResultUtils.toPixels(this.widthPx | 1);
      int flags1 = ResultUtils.toPixels(this.heightPx);
      GraphicsLayerNodeKt.graphicsLayerImpl(this.alpha, this.brush, this.shape, this.clip, this.effect, this.transformOrigin, this.compositingStrategy, this.layerFlags, this.translationX, this.translationY, this.insets, uiComposer, flags, flags1);
      return VoidResult.INSTANCE;
   }
}
