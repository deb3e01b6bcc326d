/*
 * Builds, on each run of a composable body, a TextStyle lying between two fixed styles at the
 * progress held in a State, and hands it with a container color to the given content. Each span
 * and paragraph property is rebuilt separately. Colors, sizes, weights, spacing, shifts,
 * transforms, shadows and indents are blended, while families, alignments, locales, decorations
 * and other discrete values go through lerpDiscrete. Progress, container color and content color
 * are read from their State objects inside invoke, so each run uses their current values.
 */
package unnamed;

/**
 * All fields are set once by the constructor; the three State fields are read only inside invoke,
 * never cached.
 */
public final class TextStyleTransition implements Function2 {
    public final TextStyle start;
    public final TextStyle end;
    public final State fraction;
    public final State containerColor;
    public final boolean showContainer;
    public final State contentColor;
    public final ContentLambda content;
    public final DecorationSlot slot;

    public TextStyleTransition(TextStyle start, TextStyle end, SnapshotState fraction, SnapshotState containerColor, boolean showContainer, SnapshotState contentColor, ContentLambda content, DecorationSlot slot) {
        super();
        this.start = start;
        this.end = end;
        this.fraction = fraction;
        this.containerColor = containerColor;
        this.showContainer = showContainer;
        this.contentColor = contentColor;
        this.content = content;
        this.slot = slot;
    }

    // Interpolates between the start and end text styles by the current fraction.
    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changed = ((Number) o1).intValue();
        // The low bits of changed, passed to shouldExecute, decide whether the body runs; when it
        // does not, the group is skipped and nothing is provided to content.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            float progress = ((Number) this.fraction.getValue()).floatValue();
            Object companion = TextStyle.Companion;
            TextStyle start = this.start;
            SpanStyle startSpan = start.spanStyle;
            TextStyle end = this.end;
            SpanStyle endSpan = end.spanStyle;
            TextForegroundStyle defaultForeground = SpanStyleKt.DEFAULT_FOREGROUND;
            TextForegroundStyle startForeground = startSpan.textForegroundStyle;
            TextForegroundStyle endForeground = endSpan.textForegroundStyle;
            boolean startIsBrush = startForeground instanceof BrushStyle;
            TextForegroundStyle foreground = UnspecifiedStyle.INSTANCE;
            // Foreground has three cases: two plain colors are blended, two brushes are blended by
            // brush and alpha, and a color paired with a brush is chosen whole by lerpDiscrete.
            if (!startIsBrush && !(endForeground instanceof BrushStyle)) {
                long color = ChartMath.lerpColor(startForeground.getColor(), endForeground.getColor(), progress);
                // A blended color equal to 16L leaves the foreground as UnspecifiedStyle rather
                // than wrapping it in a ColorStyle.
                if (color != 16L) {
                    foreground = new ColorStyle(color);
                }
            } else if (startIsBrush && endForeground instanceof BrushStyle) {
                BrushStyle startBrush = (BrushStyle) startForeground;
                ShaderBrush startShader = startBrush.brush;
                BrushStyle endBrush = (BrushStyle) endForeground;
                Brush brush = (Brush) SpanStyleKt.lerpDiscrete(startShader, endBrush.brush, progress);
                float alpha = MathUtils.lerp(startBrush.alpha, endBrush.alpha, progress);
                // A null brush result also leaves UnspecifiedStyle. A solid color gets the blended
                // alpha through modulate, while a shader brush keeps the alpha in a new
                // BrushStyle.
                if (brush != null) {
                    if (brush instanceof SolidColor) {
                        long modulated = ColorModulation.modulate(alpha, ((SolidColor) brush).value);
                        if (modulated != 16L) {
                            foreground = new ColorStyle(modulated);
                        }
                    } else {
                        if (!(brush instanceof ShaderBrush)) {
                            // Any other brush kind goes to noWhenBranchMatched; if that returns,
                            // invoke returns null without providing content.
                            RuntimeErrors.noWhenBranchMatched();
                            return null;
                        }
                        ShaderBrush shader = (ShaderBrush) brush;
                        foreground = new BrushStyle(shader, alpha);
                    }
                }
            } else {
                foreground = (TextForegroundStyle) SpanStyleKt.lerpDiscrete(startForeground, endForeground, progress);
            }
            FontFamily fontFamily = (FontFamily) SpanStyleKt.lerpDiscrete(startSpan.fontFamily, endSpan.fontFamily, progress);
            long fontSize = SpanStyleKt.lerpTextUnit(startSpan.fontSize, endSpan.fontSize, progress);
            FontWeight startWeightOrNull = startSpan.fontWeight;
            // A missing weight counts as FontWeight.NORMAL on that side, and the blended weight is
            // clamped into 1..1000 before a FontWeight is built.
            FontWeight startWeight = startWeightOrNull == null ? FontWeight.NORMAL : startWeightOrNull;
            FontWeight endWeightOrNull = endSpan.fontWeight;
            FontWeight endWeight = endWeightOrNull == null ? FontWeight.NORMAL : endWeightOrNull;
            int weight = AnimationRunner.coerceInInt(MathUtils.lerpInt(progress, startWeight.weight, endWeight.weight), 1, 1000);
            FontWeight fontWeight = new FontWeight(weight);
            FontStyle fontStyle = (FontStyle) SpanStyleKt.lerpDiscrete(startSpan.fontStyle, endSpan.fontStyle, progress);
            FontSynthesis fontSynthesis = (FontSynthesis) SpanStyleKt.lerpDiscrete(startSpan.fontSynthesis, endSpan.fontSynthesis, progress);
            String fontFeatureSettings = (String) SpanStyleKt.lerpDiscrete(startSpan.fontFeatureSettings, endSpan.fontFeatureSettings, progress);
            long letterSpacing = SpanStyleKt.lerpTextUnit(startSpan.letterSpacing, endSpan.letterSpacing, progress);
            BaselineShift startShift = startSpan.baselineShift;
            // A missing baseline shift counts as multiplier 0, so the result always carries a
            // BaselineShift, never null.
            float startMultiplier = startShift != null ? startShift.multiplier : 0.0F;
            BaselineShift endShift = endSpan.baselineShift;
            float shiftMultiplier = MathUtils.lerp(startMultiplier, endShift != null ? endShift.multiplier : 0.0F, progress);
            TextGeometricTransform startTransform = startSpan.textGeometricTransform;
            // endTransform starts as NONE and serves as the fallback for both sides: a null start
            // transform becomes NONE, and a null end transform leaves endTransform at NONE.
            TextGeometricTransform endTransform = TextGeometricTransform.NONE;
            if (startTransform == null) {
                startTransform = endTransform;
            }
            TextGeometricTransform endTransformOrNull = endSpan.textGeometricTransform;
            if (endTransformOrNull != null) {
                endTransform = endTransformOrNull;
            }
            float scaleX = MathUtils.lerp(startTransform.scaleX, endTransform.scaleX, progress);
            float skewX = MathUtils.lerp(startTransform.skewX, endTransform.skewX, progress);
            TextGeometricTransform transform = new TextGeometricTransform(scaleX, skewX);
            LocaleList localeList = (LocaleList) SpanStyleKt.lerpDiscrete(startSpan.localeList, endSpan.localeList, progress);
            long background = ChartMath.lerpColor(startSpan.background, endSpan.background, progress);
            TextDecoration decoration = (TextDecoration) SpanStyleKt.lerpDiscrete(startSpan.textDecoration, endSpan.textDecoration, progress);
            Shadow startShadow = startSpan.shadow;
            Shadow endShadow = endSpan.shadow;
            Shadow shadow;
            // A shadow present on one side only is blended against a copy of itself with alpha 0
            // and the same offset and blur, so it fades rather than jumping; with no shadow on
            // either side the result stays null.
            if (startShadow == null && endShadow == null) {
                shadow = null;
            } else if (startShadow == null) {
                long transparent = Color.withAlpha(0.0F, endShadow.color);
                long offset = endShadow.offset;
                float blurRadius = endShadow.blurRadius;
                shadow = ShadowUtils.lerpShadow(new Shadow(transparent, offset, blurRadius), endShadow, progress);
            } else if (endShadow == null) {
                long transparent = Color.withAlpha(0.0F, startShadow.color);
                long offset = startShadow.offset;
                float blurRadius = startShadow.blurRadius;
                shadow = ShadowUtils.lerpShadow(startShadow, new Shadow(transparent, offset, blurRadius), progress);
            } else {
                shadow = ShadowUtils.lerpShadow(startShadow, endShadow, progress);
            }
            PlatformSpanStyle startPlatform = startSpan.platformStyle;
            PlatformSpanStyle endPlatform = endSpan.platformStyle;
            // Platform span style is null when both sides lack one. Otherwise the start's style is
            // used, or DEFAULT when only the end has one, so the end's value itself is never
            // carried over.
            PlatformSpanStyle platformStyle = startPlatform == null && endPlatform == null ? null : startPlatform == null ? PlatformSpanStyle.DEFAULT : startPlatform;
            DrawStyle drawStyle = (DrawStyle) SpanStyleKt.lerpDiscrete(startSpan.drawStyle, endSpan.drawStyle, progress);
            BaselineShift baselineShift = new BaselineShift(shiftMultiplier);
            SpanStyle spanStyle = new SpanStyle(foreground, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing, baselineShift, transform, localeList, background, decoration, shadow, platformStyle, drawStyle);
            ParagraphStyle startParagraph = start.paragraphStyle;
            ParagraphStyle endParagraph = end.paragraphStyle;
            int unset = ParagraphDefaults.UNSET;
            int startAlign = startParagraph.textAlign;
            // Int-valued settings are wrapped in their value classes for lerpDiscrete and
            // unwrapped through value; direction, line break, hyphens and emoji matching repeat
            // this pattern.
            TextAlign startTextAlign = new TextAlign(startAlign);
            int endAlign = endParagraph.textAlign;
            int textAlign = ((TextAlign) SpanStyleKt.lerpDiscrete(startTextAlign, new TextAlign(endAlign), progress)).value;
            int startDirection = startParagraph.textDirection;
            TextDirection startTextDirection = new TextDirection(startDirection);
            int endDirection = endParagraph.textDirection;
            int textDirection = ((TextDirection) SpanStyleKt.lerpDiscrete(startTextDirection, new TextDirection(endDirection), progress)).value;
            long lineHeight = SpanStyleKt.lerpTextUnit(startParagraph.lineHeight, endParagraph.lineHeight, progress);
            TextIndent startIndent = startParagraph.textIndent;
            // Missing indents count as TextIndent.NONE, so first-line and rest-line amounts can
            // both be blended.
            if (startIndent == null) {
                startIndent = TextIndent.NONE;
            }
            TextIndent endIndent = endParagraph.textIndent;
            if (endIndent == null) {
                endIndent = TextIndent.NONE;
            }
            Object noIndent = TextIndent.NONE;
            long firstLine = SpanStyleKt.lerpTextUnit(startIndent.firstLine, endIndent.firstLine, progress);
            long restLine = SpanStyleKt.lerpTextUnit(startIndent.restLine, endIndent.restLine, progress);
            TextIndent textIndent = new TextIndent(firstLine, restLine);
            PlatformParagraphStyle platformParagraph = startParagraph.platformStyle;
            PlatformParagraphStyle endPlatformParagraph = endParagraph.platformStyle;
            // Both platform paragraph styles null gives null; otherwise a missing side becomes
            // DEFAULT. A new style is built only when includeFontPadding differs, with emoji
            // matching and padding each chosen by lerpDiscrete. When padding matches, the start's
            // style, or DEFAULT, is kept unchanged, including its emoji setting.
            if (platformParagraph == null && endPlatformParagraph == null) {
                platformParagraph = null;
            } else {
                PlatformParagraphStyle defaultPlatform = PlatformParagraphStyle.DEFAULT;
                if (platformParagraph == null) {
                    platformParagraph = defaultPlatform;
                }
                boolean startPadding = platformParagraph.includeFontPadding;
                if (endPlatformParagraph == null) {
                    endPlatformParagraph = defaultPlatform;
                }
                boolean endPadding = endPlatformParagraph.includeFontPadding;
                if (startPadding != endPadding) {
                    int startEmoji = platformParagraph.emojiSupportMatch;
                    EmojiSupportMatch startMatch = new EmojiSupportMatch(startEmoji);
                    int endEmoji = endPlatformParagraph.emojiSupportMatch;
                    int emojiSupportMatch = ((EmojiSupportMatch) SpanStyleKt.lerpDiscrete(startMatch, new EmojiSupportMatch(endEmoji), progress)).value;
                    boolean includeFontPadding = (Boolean) SpanStyleKt.lerpDiscrete(startPadding, endPadding, progress);
                    platformParagraph = new PlatformParagraphStyle(emojiSupportMatch, includeFontPadding);
                }
            }
            LineHeightStyle lineHeightStyle = (LineHeightStyle) SpanStyleKt.lerpDiscrete(startParagraph.lineHeightStyle, endParagraph.lineHeightStyle, progress);
            int startBreak = startParagraph.lineBreak;
            LineBreak startLineBreak = new LineBreak(startBreak);
            int endBreak = endParagraph.lineBreak;
            int lineBreak = ((LineBreak) SpanStyleKt.lerpDiscrete(startLineBreak, new LineBreak(endBreak), progress)).value;
            int startHyphens = startParagraph.hyphens;
            Hyphens startHyphenation = new Hyphens(startHyphens);
            int endHyphens = endParagraph.hyphens;
            int hyphens = ((Hyphens) SpanStyleKt.lerpDiscrete(startHyphenation, new Hyphens(endHyphens), progress)).value;
            TextMotion textMotion = (TextMotion) SpanStyleKt.lerpDiscrete(startParagraph.textMotion, endParagraph.textMotion, progress);
            ParagraphStyle paragraphStyle = new ParagraphStyle(textAlign, textDirection, lineHeight, textIndent, platformParagraph, lineHeightStyle, lineBreak, hyphens, textMotion);
            TextStyle style = new TextStyle(spanStyle, paragraphStyle);
            // With showContainer set, the label style is a copy whose color argument is the
            // current content color; otherwise the blended style is used as is.
            TextStyle labelStyle = this.showContainer ? TextStyle.copyDefault(style, ((Color) this.contentColor.getValue()).value, 0L, null, null, 0L, null, 0L, null, 16777214) : style;
            long color = ((Color) this.containerColor.getValue()).value;
            ContentLambda content = this.content;
            DecorationSlot slot = this.slot;
            // Provides the container color and label style to a remembered composable lambda that
            // wraps content with slot.
            ContentColorProviders.provideContentColorTextStyle(color, labelStyle, ComposableLambdas.rememberComposableLambda(1157484991, new DecoratedContent(content, slot), composer), composer, 384);
        } else {
            composer.skipToGroupEnd();
        }
        // Unit is returned whether the body ran or was skipped.
        return Unit.INSTANCE;
    }
}
