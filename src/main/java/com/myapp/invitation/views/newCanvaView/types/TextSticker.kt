/*
 * Renders one editable text layer on an Android canvas. It takes its starting text, font, size,
 * colours, alignment, curve and optional layer effects from a TextInfo and keeps them in
 * MainTextModel and a set of per-effect models. Text is drawn either as a wrapped StaticLayout or
 * along an arc built in textPath. Most setters change a model field or the shared textPaint, then
 * call measureStaticLayout to recompute size, which later drawing, background and gradient code
 * read. Each draw runs updatePaint, then one branch chosen by mainTextModel.effectType, where
 * every pass reconfigures the single textPaint before calling drawText; so a pass that does not
 * reset the paint inherits what the previous pass left on it.
 */
package com.myapp.invitation.views.newCanvaView.types

import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.Log
import android.util.Size

import com.myapp.invitation.retrofit.TextInfo
import com.myapp.invitation.utils.TypeUtils
import com.myapp.invitation.views.CanvasView
import com.myapp.invitation.views.newCanvaView.models.GlowModel
import com.myapp.invitation.views.newCanvaView.models.MainTextModel
import com.myapp.invitation.views.newCanvaView.models.SolidColorModel
import com.myapp.invitation.views.newCanvaView.models.StrokeModel
import com.myapp.invitation.views.newCanvaView.models.newone.EchoModel
import com.myapp.invitation.views.newCanvaView.models.newone.GlitchModel
import com.myapp.invitation.views.newCanvaView.models.newone.GradientModel
import com.myapp.invitation.views.newCanvaView.models.newone.HollowModel
import com.myapp.invitation.views.newCanvaView.models.newone.LiftModel
import com.myapp.invitation.views.newCanvaView.models.newone.NeonModel
import com.myapp.invitation.views.newCanvaView.models.newone.ShadowModel
import com.myapp.invitation.views.newCanvaView.models.newone.SpliceModel
import com.myapp.invitation.views.newCanvaView.models.newone.TextBgModel
import com.myapp.invitation.views.newCanvaView.utils.CanvaUtils

import java.util.Locale

import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.math.sin

import org.json.JSONArray
import org.json.JSONObject

/**
 * One instance per text layer. Its paints and models are mutable and shared by every draw pass;
 * draw synchronizes on the instance, while the setters do not.
 */
class TextSticker : Sticker {
    @JvmField
    val textInfo: TextInfo
    /**
     * Multiplier applied in init to the pixel-valued effect fields read from layer_effects: stroke
     * size, shadow distance and blur, and glow and inner-glow blur. Alphas, angles and colours are
     * used as given.
     */
    val defaultScale: Float
    /**
     * Holds the source text, formatting flags and layout values (box width and height, size,
     * spacing, curve, alignment, alpha, effect type) that every measure and draw call reads.
     */
    @JvmField
    val mainTextModel: MainTextModel
    val strokeModel: StrokeModel
    /**
     * The one paint used by every text pass. Each pass mutates its style, colour, shader, mask
     * filter or shadow layer, so a pass must reset whatever it depends on before drawing. Its text
     * size comes from resizeText, setTextSize or the copy constructor.
     */
    val textPaint: TextPaint
    @JvmField
    val liftModel: LiftModel
    @JvmField
    val hollowModel: HollowModel
    @JvmField
    val spliceModel: SpliceModel
    @JvmField
    val echoModel: EchoModel
    @JvmField
    val glitchModel: GlitchModel
    @JvmField
    val neonModel: NeonModel
    @JvmField
    val textBgModel: TextBgModel
    /**
     * Reused by curved drawing: drawText resets it and adds a fresh arc on every curved draw,
     * dereferencing it with !!, so it must be non-null; init creates it.
     */
    var textPath: Path? = null
    /**
     * Replaced by measureStaticLayout for straight text only, and mutated in place by
     * drawTextBackground, which adds the spread on each side.
     */
    var bgRect: RectF? = null
    /**
     * Fill paint for the text-background effect; its colour is set on every background draw.
     */
    val bgPaint: Paint
    val solidColorModel: SolidColorModel
    val gradientModel: GradientModel
    @JvmField
    val shadowModel: ShadowModel
    /**
     * The string actually measured and drawn. It differs from mainTextModel.text when bullet or
     * number prefixes are added. The measure and draw paths read it with !!, so init must have run
     * first.
     */
    var text: String? = null
    /**
     * Unscaled pixel size of the measured text, reassigned after every change that affects layout;
     * getWidth, getHeight, the background and the gradient read it with !!.
     */
    var size: Size? = null
    private var locked = false
    /**
     * Passed to every StaticLayout, so measuring and drawing use the same padding and agree on
     * height.
     */
    val includeFontPadding: Boolean = true
    /**
     * Upper start point of resizeText's downward search; init sets it to the requested size plus
     * 50.
     */
    var maxTextSizePixels = 1000F
    /**
     * Floor for resizeText: the search stops here even if the text still overflows.
     */
    var minTextSizePixels = 1F
    /**
     * Outer glow, drawn by drawGlow in the default stack.
     */
    val glowModel: GlowModel
    /**
     * Inner glow, drawn by drawInnerGlow in the default stack.
     */
    val innerGlowModel: GlowModel

    /**
     * Creates default models and both paints, then reads textInfo through init.
     */
    constructor(textInfo: TextInfo, defaultScale: Float) : super() {
        this.textInfo = textInfo
        this.defaultScale = defaultScale
        mainTextModel = MainTextModel()
        strokeModel = StrokeModel()
        liftModel = LiftModel()
        hollowModel = HollowModel()
        spliceModel = SpliceModel()
        echoModel = EchoModel()
        glitchModel = GlitchModel()
        neonModel = NeonModel()
        textBgModel = TextBgModel()
        solidColorModel = SolidColorModel()
        gradientModel = GradientModel()
        shadowModel = ShadowModel()
        glowModel = GlowModel()
        innerGlowModel = GlowModel()
        textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        bgPaint.style = Paint.Style.FILL
        // init must run last: it needs textInfo, defaultScale, every model and both paints already
        // assigned, because it configures textPaint and measures with it.
        init()
    }

    /**
     * Deep copy: each model is cloned and the paints, path, rect and size are rebuilt, so edits to
     * the copy do not reach the source's models or paints, while textInfo is shared by reference.
     * init is not called, so the copy keeps the source's current text and effects instead of
     * rereading textInfo. The !! on the source's size throws NullPointerException if it was never
     * measured.
     */
    @Throws(CloneNotSupportedException::class)
    constructor(sticker: TextSticker) : super() {
        textInfo = sticker.textInfo
        mainTextModel = sticker.mainTextModel.clone() as MainTextModel
        strokeModel = sticker.strokeModel.clone() as StrokeModel
        liftModel = sticker.liftModel.clone() as LiftModel
        hollowModel = sticker.hollowModel.clone() as HollowModel
        spliceModel = sticker.spliceModel.clone() as SpliceModel
        echoModel = sticker.echoModel.clone() as EchoModel
        glitchModel = sticker.glitchModel.clone() as GlitchModel
        neonModel = sticker.neonModel.clone() as NeonModel
        textBgModel = sticker.textBgModel.clone() as TextBgModel
        solidColorModel = sticker.solidColorModel.clone() as SolidColorModel
        gradientModel = sticker.gradientModel.clone() as GradientModel
        shadowModel = sticker.shadowModel.clone() as ShadowModel
        glowModel = sticker.glowModel.clone() as GlowModel
        innerGlowModel = sticker.innerGlowModel.clone() as GlowModel
        size = Size(sticker.size!!.width, sticker.size!!.height)
        textPaint = TextPaint(sticker.textPaint)
        bgPaint = Paint(sticker.bgPaint)
        textPath = Path(sticker.textPath)
        bgRect = RectF(sticker.bgRect)
        text = sticker.text
        // The lock is copied through setLocked into the private locked field.
        setLocked(sticker.isLocked())
        maxTextSizePixels = sticker.maxTextSizePixels
        minTextSizePixels = sticker.minTextSizePixels
        defaultScale = sticker.defaultScale
    }

    /**
     * Rebuilds the typeface from the font file with the new style, then remeasures so size matches
     * the new glyphs.
     */
    fun toggleItalic() {
        mainTextModel.isItalic = !mainTextModel.isItalic
        resetFontStyle()
        size = measureStaticLayout(mainTextModel.alignment)
    }

    /**
     * Numbering and bullets exclude each other, so turning numbers on clears the bullet flag. The
     * numbered string is built from mainTextModel.text rather than the current text, so toggling
     * twice does not stack prefixes. Example: "a\nb" becomes "1. a\n2. b"; turning it off restores
     * "a\nb".
     */
    fun toggleNumeric() {
        mainTextModel.isNumeric = !mainTextModel.isNumeric
        mainTextModel.isBullet = false
        text = if(mainTextModel.isNumeric) {
            val texts = mainTextModel.text.split("\n")
            val stringBuilder = StringBuilder()
            for (i in texts.indices) {
                // The last line gets no trailing newline, so the number of lines does not change.
                if (i == texts.size - 1) {
                    val bullet = (i + 1).toString() + ". "
                    stringBuilder.append(bullet).append(texts[i])
                } else {
                    stringBuilder.append((i + 1).toString() + ". ").append(texts[i]).append("\n")
                }
            }
            stringBuilder.toString()
        }else{
            mainTextModel.text
        }
        size = measureStaticLayout(mainTextModel.alignment)
    }

    /**
     * Only the flag changes here; updatePaint copies it onto textPaint at the next draw.
     */
    fun toggleUnderline() {
        mainTextModel.isUnderLine = !mainTextModel.isUnderLine
        size = measureStaticLayout(mainTextModel.alignment)
    }

    /**
     * Estimates the bounding box of text bent along an arc of txt_curve degrees. The arc length is
     * set equal to the measured single-line text width, so radius = width / (degrees / 360 × 2π).
     * Example: text 314 px wide at 90° gives 314 / 1.571 ≈ 200 px.
     */
    fun measureCurvedSize(): Size {
        var text = if (this.mainTextModel.isCapital) this.text!!.uppercase(Locale.ROOT) else this.text!!
        // Newlines become spaces because curved text is drawn as one line on a path.
        text = text.replace("\n", " ")
        val paintWidthSum = textPaint.measureText(text)
        val arcPercentage = abs(mainTextModel.txt_curve).toDouble()
        val angle = (Math.PI * arcPercentage / 180.0).toFloat()
        val arcRadius = abs(paintWidthSum / (arcPercentage / 360.0 * (2 * Math.PI)))
        // ascent is negative, so subtracting it adds the glyph height above the baseline.
        val ascent = textPaint.fontMetrics.ascent
        val width: Int
        val height: Int
        // At 180° or more the arc spans a full diameter, so the width is the diameter plus glyph
        // height at each side. The height reaches from the top glyphs down to the arc ends at
        // r·cos(angle/2) below the centre; 180° gives 2·|ascent| + r.
        if (arcPercentage >= 180.0) {
            // multi arc surface.
            width = (arcRadius - ascent).toInt() * 2
            height =
                (-ascent * 2.0f + arcRadius - cos((angle / 2.0f).toDouble()) * arcRadius).toInt()
        } else {
            // small arc surface
            val halfAngle = (angle / 2.0f).toDouble()
            // Below 180° the width is the chord 2r·sin(angle/2) plus glyph height at both ends,
            // and the height is the sag r − r·cos(angle/2) plus one line height. Example: r = 200
            // at 90° gives a chord of about 283 and a sag of about 59.
            width = (sin(halfAngle) * arcRadius * 2.0 + -ascent * 2.0f).toInt()
            height =
                (getLineHeight() + arcRadius - cos(halfAngle) * arcRadius).toInt()
        }
        var singleWidth = width
        var singleHeight = height
        // Only negative results are clamped to 1; a zero dimension passes through unchanged.
        if (height < 0) {
            singleHeight = 1
        }
        if (width < 0) {
            singleWidth = 1
        }
        return Size(singleWidth, singleHeight)
    }


    /**
     * Returns the unscaled size for the current text and paint without storing it; callers assign
     * it to size. Curved text uses measureCurvedSize, and bgRect is left as it was. Straight text
     * wraps a StaticLayout at txt_width with the same spacing and padding arguments drawText uses,
     * so the measured and drawn boxes match.
     */
    fun measureStaticLayout(alignment: Layout.Alignment?): Size {
        val size: Size
        if (mainTextModel.txt_curve != 0) {
            size = measureCurvedSize()
        } else {
            val text = if (mainTextModel.isCapital) this.text!!.uppercase(Locale.ROOT) else this.text
            // layout.width is the wrap width passed in, so the measured width follows txt_width
            // rather than the longest line, while the height grows with each wrapped line.
            var layout = StaticLayout(
                text, textPaint, Math.round(
                    mainTextModel.txt_width
                ), alignment, mainTextModel.lineSpaceMultiplier, mainTextModel.line_spacing, includeFontPadding
            )
            // bgRect is replaced with a fresh rect at the layout size; drawTextBackground later
            // widens it by the spread.
            bgRect = RectF(0f, 0f, layout.width.toFloat(), layout.height.toFloat())
            size = Size(layout.width, layout.height)
        }
        return size
    }

    /**
     * Copies the argument, not the receiver, through the copy constructor.
     */
    @Throws(CloneNotSupportedException::class)
    fun clone(sticker: TextSticker): TextSticker {
        return TextSticker(sticker)
    }

    /**
     * Unlike clone(sticker), this does not go through the copy constructor but delegates to
     * Sticker's clone.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * Draws a rounded rectangle behind the text, grown by half the spread on every side of the
     * measured size. Example: size 200×50 with spread 20 gives a rect from (−10, −10) to (210,
     * 60).
     */
    fun drawTextBackground(canvas: Canvas) {
        // textBgModel.alpha acts as a percentage of the sticker alpha, which init sets on a 0–255
        // scale: 50 with alpha 255 gives 127.
        val alpha = textBgModel.alpha * mainTextModel.alpha / 100F
        bgPaint.color = CanvaUtils.adjustColorAlpha(Color.parseColor(textBgModel.color), alpha.toInt())
        val halfSpread = (textBgModel.spread / 2F).toFloat()
        // bgRect is mutated in place, so it must already exist; init and measureStaticLayout
        // create it.
        bgRect!!.left = -halfSpread
        bgRect!!.right = size!!.width + halfSpread
        bgRect!!.top = -halfSpread
        bgRect!!.bottom = size!!.height + halfSpread
        canvas.drawRoundRect(
            bgRect!!,
            (textBgModel.cornerRadius).toFloat(),
            (textBgModel.cornerRadius).toFloat(),
            bgPaint
        )
    }

    /**
     * Sets the effect type to none and resets the single-effect models through resetEffects.
     */
    fun disableEffect() {
        mainTextModel.effectType = TypeUtils.EFFECT_NONE
        resetEffects()
    }

    /**
     * Draws the sticker in its own transform. applyMatrix saves and concatenates the matrix, and
     * the final restore pops it, so each applyMatrix call must be paired with exactly one restore.
     * Synchronizing on the instance keeps two draws from interleaving their changes to the shared
     * paint.
     */
    override fun draw(canvas: Canvas) {
      synchronized(this){
          // Sets style, colour, underline and alpha for the main pass; the effect passes below
          // overwrite parts of it.
          updatePaint()
          applyMatrix(canvas)
          try {
              // Default runs a layered stack, bottom to top: shadow, inner glow, outer glow,
              // stroke, solid fill, gradient. Passes with nothing to draw return early, except the
              // solid fill, which always draws.
              if (mainTextModel.effectType == TypeUtils.EFFECT_DEFAULT) {
                  drawShadow(canvas)
                  drawInnerGlow(canvas)
                  drawGlow(canvas)
                  drawStroke(canvas)
                  drawSolidColor(canvas)
                  drawGradient(canvas)
                  // The plain text-colour pass runs only when the text colour is visible and no
                  // gradient was drawn; resetPaint(true) restores FILL and txt_color after the
                  // stroke and gradient passes.
                  if (mainTextModel.txt_color_alpha != 0 && this.gradientModel.colors.size < 2) {
                      resetPaint(true)
                      drawText(canvas, textPaint, mainTextModel.alignment)
                  }
              } else if (mainTextModel.effectType == TypeUtils.EFFECT_SHADOW) {
                  drawShadow(canvas)
              } else if (mainTextModel.effectType == TypeUtils.EFFECT_LIFT) {
                  drawLift(canvas)
              } else if (mainTextModel.effectType == TypeUtils.EFFECT_SPLICE) {
                  // Pops the matrix save made at the top of draw and pushes a new one, leaving one
                  // save on the stack as before.
                  canvas.restore()
                  applyMatrix(canvas)
                  drawSplice(canvas)
                  // Restoring again discards drawSplice's translation. The outline drawn after the
                  // effect branches then lands at the unshifted position while the filled copy stays
                  // offset.
                  canvas.restore()
                  applyMatrix(canvas)
              } else if (mainTextModel.effectType == TypeUtils.EFFECT_ECHO) {
                  drawEcho(canvas)
              } else if (mainTextModel.effectType == TypeUtils.EFFECT_GLITCH ){
                  drawGlitch(canvas)
              } else if (mainTextModel.effectType == TypeUtils.EFFECT_NEON){
                  // Neon draws the plain text first, then the blurred coloured glow over it; neon
                  // is left out of the final text pass below.
                  drawText(canvas, textPaint, mainTextModel.alignment)
                  drawNeon(canvas)
              }else if (mainTextModel.effectType == TypeUtils.EFFECT_TEXT_BG){
                  // Only the background is drawn here; the text is drawn over it by the final pass
                  // below.
                  drawTextBackground(canvas)
              }
          }catch (e:Exception){
                // A failing effect pass, for example a colour string that Color.parseColor
                // rejects, is logged and skipped, and the final text pass and restore still run.
                e.printStackTrace()
          }
          // Every effect except neon and default ends with one more text draw on top of the
          // effect. Types with no branch above, such as hollow and none, are drawn only by this
          // pass; for hollow and splice, updatePaint makes it an outline.
          if (mainTextModel.effectType != TypeUtils.EFFECT_NEON && mainTextModel.effectType != TypeUtils.EFFECT_DEFAULT) {
              // Called again because the effect passes left shadow layers, mask filters, colours
              // or a stroke style on the paint.
              updatePaint()
              drawText(canvas, textPaint, mainTextModel.alignment)
          }
          // Balances the save made by applyMatrix.
          canvas.restore()
      }
    }

    /**
     * Runs the same passes as draw, but with no matrix, no save and restore around the whole draw,
     * and no synchronization; the caller supplies any transform on the canvas.
     */
    fun drawBitmap(canvas: Canvas) {
        updatePaint()
        try {
            if (mainTextModel.effectType == TypeUtils.EFFECT_DEFAULT) {
                drawShadow(canvas)
                drawInnerGlow(canvas)
                drawGlow(canvas)
                drawStroke(canvas)
                drawSolidColor(canvas)
                drawGradient(canvas)
                if (mainTextModel.txt_color_alpha != 0 && gradientModel.colors.size < 2) {
                    resetPaint(true)
                    drawText(canvas, textPaint, mainTextModel.alignment)
                }
            } else if (mainTextModel.effectType == TypeUtils.EFFECT_SHADOW) {
                drawShadow(canvas)
            } else if (mainTextModel.effectType == TypeUtils.EFFECT_LIFT) {
                drawLift(canvas)
            } else if (mainTextModel.effectType == TypeUtils.EFFECT_SPLICE) {
                // Its own save keeps drawSplice's translation off the caller's canvas.
                canvas.save()
                drawSplice(canvas)
                canvas.restore()
            } else if (mainTextModel.effectType == TypeUtils.EFFECT_ECHO) {
                drawEcho(canvas)
            } else if (mainTextModel.effectType == TypeUtils.EFFECT_GLITCH ){
                drawGlitch(canvas)
            } else if (mainTextModel.effectType == TypeUtils.EFFECT_NEON){
                drawText(canvas, textPaint, mainTextModel.alignment)
                drawNeon(canvas)
            }else if (mainTextModel.effectType == TypeUtils.EFFECT_TEXT_BG){
                drawTextBackground(canvas)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        if (mainTextModel.effectType != TypeUtils.EFFECT_NEON && mainTextModel.effectType != TypeUtils.EFFECT_DEFAULT) {
            updatePaint()
            drawText(canvas, textPaint, mainTextModel.alignment)
        }
    }

    /**
     * Draws two trailing copies through textPaint's shadow layer: the first at one offset along
     * the angle with half the sticker alpha, the second at twice the offset with a quarter. Each
     * drawText also paints the glyphs themselves in the paint's current colour. Example: offset 10
     * at 90° places the copies at (10, 0) and (20, 0), and alpha 255 gives 127 and 63.
     */
    fun drawEcho(canvas: Canvas) {
        val offset = echoModel.offset
        val angle = echoModel.angle
        val echoColor = echoModel.color
        val radians = angle * (2 * Math.PI) / 360

        // sin gives x and cos gives y, so 0° points straight down the canvas and 90° to the right.
        // Each value is rounded to two decimals.
        val firstX = Math.round(offset * Math.sin(radians) * 100) / 100f
        val firstY = Math.round(offset * Math.cos(radians) * 100) / 100f
        val secondX =
            Math.round(2 * offset * Math.sin(radians) * 100) / 100f
        val secondY =
            Math.round(2 * offset * Math.cos(radians) * 100) / 100f
        var alpha = mainTextModel.alpha
        // The 0.1 radius keeps each echo nearly sharp; a zero radius would remove the shadow layer
        // instead.
        textPaint.setShadowLayer(
            0.1f,
            firstX, firstY,
            CanvaUtils.adjustColorAlpha(
                Color.parseColor(echoColor),
                ((50 * alpha) / 100f).toInt()
            )
        )
        drawText(canvas, textPaint, mainTextModel.alignment);
        textPaint.setShadowLayer(
            0.1f,
            secondX, secondY,
            CanvaUtils.adjustColorAlpha(
                (Color.parseColor(echoColor)),
                ((25 * alpha) / 100f).toInt()
            )
        )
        drawText(canvas, textPaint, mainTextModel.alignment);
    }

    /**
     * Switches the sticker to one effect. It records the type, resets the single-effect models and
     * the text-colour alpha, then copies only the fields the chosen model carries. The argument is
     * read, never stored, so later changes to it do not reach the sticker.
     */
    fun enableEffect(effectType: Int, effectModel: Any) {
        mainTextModel.effectType = effectType
        resetEffects()
        // effectModel must be the model class for effectType, or the cast throws
        // ClassCastException. Types with no branch, such as none and default, only reset.
        when (effectType) {
            TypeUtils.EFFECT_SHADOW -> {
                val model = effectModel as ShadowModel
                shadowModel.offset = model.offset
                shadowModel.angle = model.angle
                shadowModel.alpha = model.alpha
                shadowModel.blur = model.blur
                // A null shadow colour falls back to the text colour, so drawShadow has a colour
                // to parse rather than returning early.
                shadowModel.color = model.color ?: mainTextModel.txt_color
            }
            TypeUtils.EFFECT_LIFT -> {
                val liftModel  = effectModel as LiftModel
                this.liftModel.intensity = liftModel.intensity
            }
            TypeUtils.EFFECT_HOLLOW -> {
                val hollowModel  = effectModel as HollowModel
                this.hollowModel.strokeSize = hollowModel.strokeSize
            }
            TypeUtils.EFFECT_SPLICE -> {
                val spliceModel  = effectModel as SpliceModel
                this.spliceModel.strokeSize = spliceModel.strokeSize
                this.spliceModel.offset = spliceModel.offset
                this.spliceModel.angle = spliceModel.angle
                this.spliceModel.color = spliceModel.color
            }
            TypeUtils.EFFECT_ECHO -> {
                val echoModel  = effectModel as EchoModel
                this.echoModel.offset = echoModel.offset
                this.echoModel.angle = echoModel.angle
                // A null echo colour falls back to the text colour, which drawEcho passes to
                // Color.parseColor.
                this.echoModel.color = echoModel.color ?: mainTextModel.txt_color
            }
            TypeUtils.EFFECT_GLITCH -> {
                val glitchModel  = effectModel as GlitchModel
                this.glitchModel.offset = glitchModel.offset
                this.glitchModel.angle = glitchModel.angle
            }
            TypeUtils.EFFECT_NEON -> {
                val neonModel  = effectModel as NeonModel
                this.neonModel.intensity = neonModel.intensity
            }
            TypeUtils.EFFECT_TEXT_BG -> {
                val textBgModel  = effectModel as TextBgModel
                this.textBgModel.cornerRadius = textBgModel.cornerRadius
                this.textBgModel.spread = textBgModel.spread
                this.textBgModel.alpha = textBgModel.alpha
                this.textBgModel.color = textBgModel.color
            }
        }
    }

    /**
     * Draws two copies with opposite offsets along the angle, each a nearly sharp shadow in one
     * colour of the pair chosen by glitchModel.first; the glyphs themselves are drawn in the
     * paint's current colour both times. Example: offset 5 at 0° puts the first shadow at (0, 5)
     * and the second at (0, −5).
     */
    fun drawGlitch(canvas: Canvas) {
        val radius = glitchModel.offset
        val angle = glitchModel.angle
        // The chosen array needs at least two colours, since indices 0 and 1 are read.
        val colors = if (glitchModel.first) glitchModel.colors1 else glitchModel.colors2
        val radians = angle * (2 * Math.PI) / 360

        val firstX = (radius * sin(radians) * 100).roundToInt() / 100f
        val firstY = (radius * cos(radians) * 100).roundToInt() / 100f
        val secondX =
            (radius * -1 * sin(radians) * 100).roundToInt() / 100f
        val secondY =
            (radius * -1 * cos(radians) * 100).roundToInt() / 100f

        var alpha = mainTextModel.alpha

        // 100 × alpha / 100 keeps the full sticker alpha for both shadows.
        textPaint.setShadowLayer(0.1f, firstX, firstY,
            CanvaUtils.adjustColorAlpha(
                colors[0],
                ((100 * alpha) / 100f).toInt()
            ))
        drawText(canvas, textPaint, mainTextModel.alignment);


        textPaint.setShadowLayer(0.1f, secondX, secondY,
            CanvaUtils.adjustColorAlpha(
                colors[1],
                ((100 * alpha) / 100f).toInt()
            ))
        drawText(canvas, textPaint, mainTextModel.alignment);
    }

    /**
     * Outer glow in two passes of the glow colour with an OUTER blur mask, which paints only
     * outside the glyph edges: a tight 5 px halo, then a wider one at glowModel.blur. Skipped when
     * blur is zero or less.
     */
    fun drawGlow(canvas: Canvas) {
        if (glowModel.blur <= 0) {
            return
        }
        // OuterGlow
        val alpha = glowModel.alpha
        val blur = glowModel.blur
        val glowColor = glowModel.color

        // Glow alpha is a percentage of the sticker alpha: 80 with alpha 255 gives 204.
        val alpha1 = alpha * mainTextModel.alpha / 100f
        Log.d("sdfsevrer", "drawGlow: "+alpha1)

        // top layer
        resetPaint(false)
        textPaint.color = CanvaUtils.adjustColorAlpha(Color.parseColor(glowColor), (alpha1.toInt()))


        var shader = BlurMaskFilter(
            5f,
            BlurMaskFilter.Blur.OUTER
        )
        textPaint.maskFilter = shader
        drawText(canvas, textPaint, mainTextModel.alignment)

        // bottom layer

        resetPaint(false)
        // resetPaint(false) cleared the first mask but kept the glow colour set above, so the
        // wider layer uses the same colour.
        shader = BlurMaskFilter(
            blur.toFloat(),
            BlurMaskFilter.Blur.OUTER
        )
        textPaint.maskFilter = shader
        drawText(canvas, textPaint, mainTextModel.alignment)
    }

    /**
     * Truncated descent minus ascent at textPaint's current size; ascent is negative, so the
     * result is positive.
     */
    fun getLineHeight(): Int {
        val fontMetrics = textPaint.fontMetrics
        return ((fontMetrics.descent - fontMetrics.ascent).toInt())
    }

    /**
     * Fills the text with a linear gradient across the measured box. The angle is snapped to a
     * unit-circle point for each end, and each end lands on a corner or edge of the box. Example:
     * 0° runs from (0,0) to (w,0), left to right; 90° from (0,h) to (0,0), bottom to top; 45° from
     * (0,h) to (w,0).
     */
    fun drawGradient(canvas: Canvas) {
        val colors = gradientModel.colors
        if (colors.size < 2) {
            return
        }
        val angle = gradientModel.angle
        val opacity = gradientModel.opacity
        val w = size!!.width
        val h = size!!.height
        val angleNew = angle % 360
        val p1 = pointOnCircle(toRadians(180 - angleNew))
        val p2 = pointOnCircle(toRadians(360 - angleNew))
        // Clamping negatives to 0 turns each rounded coordinate of −1, 0 or 1 into 0 or 1, a
        // fraction of the box width or height.
        if (p1.x <= 0) {
            p1.x = 0
        }
        if (p1.y <= 0) {
            p1.y = 0
        }
        if (p2.x <= 0) {
            p2.x = 0
        }
        if (p2.y <= 0) {
            p2.y = 0
        }

        val c1x = p1.x * w.toFloat()
        val c1y = p1.y * h.toFloat()
        val c2x = p2.x * w.toFloat()
        val c2y = p2.y * h.toFloat()
        resetPaint(false)
        textPaint.style = Paint.Style.FILL
        // Null positions space the colours evenly; CLAMP extends the end colours beyond the two
        // points.
        val linearGradient = LinearGradient(c1x, c1y, c2x, c2y, colors, null, Shader.TileMode.CLAMP)
        textPaint.setShader(linearGradient)
        // The gradient's opacity scales the sticker's alpha, as the solid fill's does.
        textPaint.setAlpha((opacity * mainTextModel.alpha / 100f).toInt())
        drawText(canvas, textPaint, mainTextModel.alignment)
    }

    /**
     * Paints the inner-glow colour with an INNER blur, which shades only inside the glyph edges,
     * at inner-glow alpha as a percentage of the sticker alpha. Skipped when blur is zero or less;
     * in the default stack it runs after the shadow and before the outer glow.
     */
    fun drawInnerGlow(canvas:Canvas){
        if (innerGlowModel.blur <= 0) {
            return
        }
        val alpha = innerGlowModel.alpha
        val blur = innerGlowModel.blur
        val glowColor = innerGlowModel.color
        //inner layer
        resetPaint(false)
        val alpha1 = alpha * mainTextModel.alpha / 100f
        textPaint.color = Color.parseColor(glowColor).let {
            CanvaUtils.adjustColorAlpha(it, alpha1.toInt())
        }
        var shader = BlurMaskFilter(
            blur.toFloat(),
            BlurMaskFilter.Blur.INNER
        )
        textPaint.maskFilter = shader
        drawText(canvas, textPaint, mainTextModel.alignment)
    }

    /**
     * Copies TextInfo into mainTextModel, builds the paint, picks the largest text size that fits
     * the box, sets the alignment, measures, then parses layer_effects. The order matters:
     * resizeText needs the text, box and typeface, and measureStaticLayout needs the final size
     * and alignment.
     */
    fun init() {
        mainTextModel.text = this.textInfo.text
        text = mainTextModel.text
        // The box is made 10 px wider and taller than the TextInfo values, and both the size
        // search and wrapping use the enlarged box.
        mainTextModel.txt_width = this.textInfo.txt_width + 10F
        mainTextModel.txt_height = this.textInfo.txt_height + 10F
        mainTextModel.txt_size = this.textInfo.txt_size
        mainTextModel.txt_color = this.textInfo.txt_color
        mainTextModel.default_txt_color = this.textInfo.txt_color
        // Both values are scaled from percent to the 0–255 range, so 100 becomes 255.
        mainTextModel.txt_color_alpha = (this.textInfo.txt_color_alpha * 255) / 100
        mainTextModel.alpha = (this.textInfo.txt_opacity * 255) / 100
        mainTextModel.font_family = this.textInfo.font_family
        mainTextModel.word_spacing = this.textInfo.word_spacing
        mainTextModel.line_spacing = this.textInfo.line_spacing
        mainTextModel.txt_rotation = this.textInfo.txt_rotation
        mainTextModel.lineSpaceMultiplier = this.textInfo.lineSpaceMultiplier
        mainTextModel.txt_curve = this.textInfo.txt_curve
        textPath = Path()
        bgRect = RectF()
        // font_family is read as a file path; the bold and italic flags derive a styled typeface
        // from the loaded one.
        var typeface: Typeface? = Typeface.createFromFile(mainTextModel.font_family)
        if (mainTextModel.isBold && mainTextModel.isItalic){
            typeface = Typeface.create(typeface, Typeface.BOLD_ITALIC)
        } else if (mainTextModel.isBold) {
            typeface = Typeface.create(typeface, Typeface.BOLD)
        } else if (mainTextModel.isItalic) {
            typeface = Typeface.create(typeface, Typeface.ITALIC)
        }
        textPaint.typeface = typeface
        textPaint.isUnderlineText = mainTextModel.isUnderLine
        textPaint.setAntiAlias(true)
        textPaint.setLetterSpacing(mainTextModel.word_spacing)
        textPaint.color = Color.parseColor(mainTextModel.txt_color)
        textPaint.style = Paint.Style.FILL
        textPaint.setShader(null);
        textPaint.maskFilter = null
        // A zero radius removes any shadow layer from the paint.
        textPaint.setShadowLayer(0f, 0f, 0f, Color.parseColor("#00000000"))
        // The search starts 50 px above the requested size, so text that fits ends up larger than
        // txt_size. Example: txt_size 40 starts at 90 and steps down by 2 until the height fits.
        maxTextSizePixels = mainTextModel.txt_size + 50
        val resizedTextSize = resizeText()
        textPaint.setTextSize(resizedTextSize)
        // txt_align 2 maps to normal, 3 to opposite, anything else to centre; alignPos stores 0, 2
        // or 1 to match setTextAlignment's codes.
        if (this.textInfo.txt_align == 2) {
            mainTextModel.alignPos = 0
            mainTextModel.alignment = Layout.Alignment.ALIGN_NORMAL
        } else if (this.textInfo.txt_align == 3) {
            mainTextModel.alignPos = 2
            mainTextModel.alignment = Layout.Alignment.ALIGN_OPPOSITE
        } else {
            mainTextModel.alignPos = 1
            mainTextModel.alignment = Layout.Alignment.ALIGN_CENTER
        }

        // Measured once size and alignment are final; the layer effects parsed below do not change
        // size.
        size = measureStaticLayout(mainTextModel.alignment)
        try {
            // A missing or placeholder value skips parsing, and no effect is enabled.
            if (this.textInfo.layer_effects != null && this.textInfo.layer_effects != "null" && this.textInfo.layer_effects != "") {
                val jsonObject = JSONObject(this.textInfo.layer_effects)
                // Any block present switches the effect type to default, whose draw stack reads
                // all of these models; pixel values are multiplied by defaultScale.
                if (jsonObject.has("stroke")) {
                    mainTextModel.effectType = TypeUtils.EFFECT_DEFAULT
                    val stroke = jsonObject.getJSONObject("stroke")
                    strokeModel.strokeSize = stroke.getDouble("strokeSize") * defaultScale
                    strokeModel.strokeAlpha = stroke.getDouble("strokeAlpha")
                    strokeModel.strokeColor = stroke.getString("strokeColor")
                }

                if (jsonObject.has("solidFill")) {
                    mainTextModel.effectType = TypeUtils.EFFECT_DEFAULT
                    val solidFill = jsonObject.getJSONObject("solidFill")
                    solidColorModel.opacity = solidFill.getDouble("opacity")
                    solidColorModel.solidColor = solidFill.getString("solidColor")
                }

                if (jsonObject.has("gradientFill")) {
                    mainTextModel.effectType = TypeUtils.EFFECT_DEFAULT
                    val gradientFill = jsonObject.getJSONObject("gradientFill")
                    gradientModel.angle = gradientFill.getDouble("angle")
                    gradientModel.opacity = gradientFill.getDouble("opacity")
                    gradientModel.type = gradientFill.getString("type")
                    // Each entry is an object holding a color string; drawGradient draws only when
                    // two or more colours result.
                    val colorInfoModels: JSONArray = gradientFill.getJSONArray("colors")
                    val colors = IntArray(colorInfoModels.length())
                    for (i in 0 until colorInfoModels.length()) {
                        colors[i] = Color.parseColor(colorInfoModels.getJSONObject(i).getString("color"))
                    }
                    gradientModel.colors = colors
                }

                if (jsonObject.has("shadow")) {
                    mainTextModel.effectType = TypeUtils.EFFECT_DEFAULT
                    val shadow = jsonObject.getJSONObject("shadow")
                    shadowModel.offset = shadow.getDouble("distance") * defaultScale
                    shadowModel.angle = shadow.getDouble("angle")
                    shadowModel.alpha = shadow.getDouble("alpha")
                    shadowModel.blur = shadow.getDouble("blur") * defaultScale
                    shadowModel.color = shadow.getString("color")
                }


                if (jsonObject.has("glow")) {
                    mainTextModel.effectType = TypeUtils.EFFECT_DEFAULT
                    val glowObject = jsonObject.getJSONObject("glow")
                    glowModel.alpha = glowObject.getDouble("alpha")
                    glowModel.blur = glowObject.getDouble("blur") * defaultScale
                    glowModel.color = glowObject.getString("color")
                }

                if (jsonObject.has("innerGlow")){
                    mainTextModel.effectType = TypeUtils.EFFECT_DEFAULT
                    val innerGlow = jsonObject.getJSONObject("innerGlow")
                    innerGlowModel.alpha = innerGlow.getDouble("alpha")
                    innerGlowModel.blur = innerGlow.getDouble("blur") * defaultScale
                    innerGlowModel.color = innerGlow.getString("color")
                }
            }
        }catch (e: java.lang.Exception){
            // A malformed block stops parsing of the blocks after it, while the models already
            // filled keep their values.
            e.printStackTrace()
        }
    }


    /**
     * Draws the text in the lift colour with an OUTER blur of radius equal to the intensity, at
     * least 1 px, so a soft halo surrounds the glyphs; draw's final pass then draws the text over
     * it. It calls no resetPaint and keeps the style updatePaint set just before. Example:
     * intensity 0.5 gives a 1 px blur.
     */
    fun drawLift(canvas: Canvas) {
        val size = liftModel.intensity
        val liftColor = liftModel.color
        val shader = BlurMaskFilter(
            if (size <= 1.0) 1f else size.toFloat(),
            BlurMaskFilter.Blur.OUTER
        )
        textPaint.setMaskFilter(shader)
        textPaint.setColor(CanvaUtils.adjustColorAlpha(liftColor, mainTextModel.alpha))
        drawText(canvas, textPaint, mainTextModel.alignment)
    }

    /**
     * Overlays a 15 px OUTER blur in the text colour, plus a faint white edge, on the plain text
     * that draw has already painted.
     */
    fun drawNeon(canvas: Canvas){
        val intensity = neonModel.intensity
        // Intensity is a percentage of the sticker alpha: 60 with alpha 255 gives 153.
        val alpha = mainTextModel.alpha * intensity / 100f
        val shader = BlurMaskFilter(
            (15).toFloat(),
            BlurMaskFilter.Blur.OUTER
        )
        textPaint.setMaskFilter(shader)
        textPaint.color =
            CanvaUtils.adjustColorAlpha(Color.parseColor(mainTextModel.txt_color), alpha.toInt())
        // This zero-offset white shadow adds a faint white edge at the same alpha.
        textPaint.setShadowLayer(
            0.1f, 0f,
            0f, CanvaUtils.adjustColorAlpha(Color.WHITE, alpha.toInt())
        )
        drawText(canvas, textPaint, mainTextModel.alignment)
    }

    /**
     * Draws the text with a shadow layer offset along the angle; it returns without drawing when
     * no colour is set, which is how the default stack skips an absent shadow. The glyphs are also
     * painted in the paint's current colour. Example: offset 10 at 90° puts the shadow at (10, 0).
     */
    fun drawShadow(canvas: Canvas) {
        val shadowOffset = shadowModel.offset
        val shadowAngle = shadowModel.angle
        val shadowColor = shadowModel.color ?: return
        val shadowAlpha = shadowModel.alpha
        val shadowBlur = shadowModel.blur
        // A zero blur becomes 1 because a zero radius would remove the shadow layer.
        val blur = if (shadowBlur == 0.0) 1.0 else {
            shadowBlur
        }
        resetPaint(false)
        val angle = shadowAngle * (2 * Math.PI) / 360
        val x = Math.round(shadowOffset * sin(angle) * 100) / 100f
        val y = Math.round(shadowOffset * cos(angle) * 100) / 100f
        val shadowAlpha1 = shadowAlpha * mainTextModel.alpha / 100f
        textPaint.setShadowLayer(
            blur.toFloat(), x, y,
            CanvaUtils.adjustColorAlpha(
                Color.parseColor(shadowColor),
                shadowAlpha1.toInt()
            )
        )
        drawText(canvas, textPaint, mainTextModel.alignment)
    }

    // solid color
    fun drawSolidColor(canvas: Canvas) {
        // Fill pass in solidColor at opacity as a percentage of the sticker alpha; 40 with alpha
        // 255 gives 102.
        val opacity = solidColorModel.opacity
        val solidColor = solidColorModel.solidColor
        val opacity1 = opacity * mainTextModel.alpha / 100f
        resetPaint(false)
        // A fill, whatever style the stroke pass left.
        textPaint.style = Paint.Style.FILL
        textPaint.setColor(CanvaUtils.adjustColorAlpha(Color.parseColor(solidColor), opacity1.toInt()))
        drawText(canvas, textPaint, mainTextModel.alignment)
    }

    // splice
    fun drawSplice(canvas: Canvas) {
        // Draws a filled copy in the splice colour after translating the canvas by the offset
        // along the angle. The translation stays on the canvas until the caller restores, as draw
        // and drawBitmap do. Example: offset 8 at 0° shifts by (0, 8).
        val angle = spliceModel.angle
        val offset = spliceModel.offset

        val color = spliceModel.color
        val angle1 = angle * (2 * Math.PI) / 360
        val x = (offset * sin(angle1)).toFloat()
        val y = (offset * cos(angle1)).toFloat()

        val rx = (Math.round(x * 100f) / 100f)
        val ry = (Math.round(y * 100f) / 100f)
        textPaint.style = Paint.Style.FILL
        textPaint.color = color
        canvas.translate(rx, ry)
        drawText(canvas, textPaint, mainTextModel.alignment)
    }

    /**
     * Outline pass in the stroke colour at strokeAlpha as a percentage of the sticker alpha;
     * skipped when the size is zero or less.
     */
    fun drawStroke(canvas: Canvas) {
        if (strokeModel.strokeSize <= 0.0) {
            return
        }
        resetPaint(false)
        val strokeAlpha = strokeModel.strokeAlpha
        val strokeSize = strokeModel.strokeSize
        val strokeColor = strokeModel.strokeColor
        val strokeAlpha1 = strokeAlpha * mainTextModel.alpha / 100f
        // STROKE is centred on the glyph outlines, so half the width falls outside them, and the
        // style stays set after this pass.
        textPaint.style = Paint.Style.STROKE
        textPaint.strokeWidth = strokeSize.toFloat()
        textPaint.setColor(CanvaUtils.adjustColorAlpha(Color.parseColor(strokeColor), strokeAlpha1.toInt()))
        drawText(canvas, textPaint, mainTextModel.alignment)
    }

    /**
     * Renders the text with the given paint in the sticker's local coordinates. Straight text goes
     * through a new StaticLayout with the same arguments measureStaticLayout uses; curved text
     * follows an arc in textPath. Every effect pass draws through here.
     */
    fun drawText(canvas: Canvas, paint: TextPaint, align: Layout.Alignment?) {
        if (mainTextModel.txt_curve == 0) {
            val text: String? = if (mainTextModel.isCapital) {
                this.text!!.uppercase(Locale.ROOT)
            } else {
                this.text
            }
            StaticLayout(
                text,
                paint,
                Math.round(mainTextModel.txt_width),
                align,
                mainTextModel.lineSpaceMultiplier,
                mainTextModel.line_spacing,
                this.includeFontPadding
            ).draw(canvas)
        } else {
            var text: String = if (mainTextModel.isCapital) {
                this.text!!.uppercase(Locale.ROOT)
            } else {
                this.text!!
            }
            text = text.replace("\n", " ")
            val textCurve = mainTextModel.txt_curve
            val textWidth = textPaint.measureText(text)
            val spaceWidth = (text.length - 1) * 0f
            // Diameter of the circle whose txt_curve-degree arc equals the text width: width × 360
            // / (|curve| × π). Example: 314 px at 90° gives about 400 px, matching
            // measureCurvedSize's 200 px radius.
            val arcDiameter =
                (((textWidth + spaceWidth) * 360f) / abs(textCurve) / Math.PI).toFloat()
            // Centres the circle horizontally in the box from getWidth, so size must already
            // reflect the curve.
            val startX = (getWidth() - arcDiameter) / 2f
            val fontMetrics = paint.fontMetrics
            val startY: Float
            val arcCenterAngle: Int
            // A positive curve bends the text over the top of a circle whose top sits one ascent
            // below the box top. A negative curve uses the bottom of a circle whose bottom sits
            // one descent above the box bottom. In addArc angles 270 is the top and 90 the bottom.
            if (textCurve > 0) {
                startY = -fontMetrics.ascent
                arcCenterAngle = 270
            } else {
                startY = getHeight() - arcDiameter - fontMetrics.descent
                arcCenterAngle = 90
            }
            textPath!!.reset()
            val endX = startX + arcDiameter
            val endY = startY + arcDiameter
            // ascent is negative, so this is |ascent| minus descent: ascent −30 and descent 8 give
            // 22.
            val descent =
                abs(paint.fontMetrics.descent + paint.fontMetrics.ascent)
            // Arcs opening downwards are shifted up by the text's visual height
            if (arcCenterAngle == 90) {
                textPath!!.addArc(
                    startX,
                    startY - descent,
                    endX,
                    endY - descent,
                    arcCenterAngle - textCurve.toFloat() / 2,
                    textCurve.toFloat()
                )
            } else {
                textPath!!.addArc(
                    startX,
                    startY,
                    endX,
                    endY,
                    arcCenterAngle - textCurve.toFloat() / 2,
                    textCurve.toFloat()
                )
            }
            if (arcCenterAngle == 90) {
                // The sweep has the curve's sign, so both paths run left to right. On the lower
                // arc the positive offset places the baseline that far from the raised path, while
                // the upper arc draws with the baseline on the path.
                canvas.drawTextOnPath(text, textPath!!, 0f, descent, paint)
            } else {
                canvas.drawTextOnPath(text, textPath!!, 0f, 0f, paint)
            }
        }
    }

    /**
     * Height of source wrapped at the given width and size. It sets textPaint's text size as a
     * side effect, so during a search the paint holds the last size tried.
     */
    fun measureTextHeight(
        source: CharSequence,
        availableWidthPixels: Int,
        textSizePixels: Float
    ): Int {
        textPaint.setTextSize(textSizePixels)
        return StaticLayout(
            source, textPaint, availableWidthPixels, mainTextModel.alignment,
            mainTextModel.lineSpaceMultiplier, mainTextModel.line_spacing, includeFontPadding
        ).height
    }

    /**
     * Sets both the model text and the drawn string to the plain text, without bullet or number
     * prefixes, then remeasures; the text size is not refitted.
     */
    fun replaceText(text: String) {
        mainTextModel.text = text
        this.text = mainTextModel.text
        size = measureStaticLayout(mainTextModel.alignment)
    }

    /**
     * Steps the size down by 2 px from maxTextSizePixels until the wrapped height fits txt_height
     * or the minimum is reached, wrapping as straight text even when a curve is set. Example: max
     * 90 with text that fits at 71 px or less tries 90, 88, … 72 and returns 70.
     */
    fun resizeText(): Float {
        val availableHeightPixels = mainTextModel.txt_height.toInt()
        val availableWidthPixels = mainTextModel.txt_width.toInt()
        // Create a StaticLayout instance for our text to find out if it fits.
        val text = if (mainTextModel.isCapital) this.text!!.uppercase(Locale.ROOT) else this.text!!
        var textSize = maxTextSizePixels
        var textHeight = measureTextHeight(text, availableWidthPixels, textSize)

        while (textHeight > availableHeightPixels) {
            // Stops at the minimum even if the text still overflows; max keeps the last step from
            // going below it.
            if (!(textSize > minTextSizePixels)) {
                break
            }
            textSize = max(textSize - 2, minTextSizePixels)
            textHeight = measureTextHeight(text, availableWidthPixels, textSize)
        }

        // Set the text size on the TextPaint object so it can be used to measure text width later.
        textPaint.textSize = textSize
        return textSize
    }

    /**
     * Restores an opaque text-colour alpha and resets the single-effect models; the stroke, solid
     * fill, gradient and both glow models used by the default stack keep their values.
     */
    fun resetEffects() {
        mainTextModel.txt_color_alpha = 255
        shadowModel.reset();
        liftModel.reset()
        hollowModel.reset()
        spliceModel.reset()
        echoModel.reset()
        glitchModel.reset()
        neonModel.reset()
        textBgModel.reset()
    }

    /**
     * 0 switches measuring and drawing to straight layouts; any other value uses the arc, bending
     * over the top when positive and under the bottom when negative.
     */
    fun setCurvingAngle(angle: Int) {
        mainTextModel.txt_curve = angle
        size = measureStaticLayout(mainTextModel.alignment)
    }

    /**
     * The family is a file path; if loading throws, resetFontStyle logs it and the paint keeps its
     * previous typeface.
     */
    fun setFontFamily(font_family: String) {
        mainTextModel.font_family = font_family
        resetFontStyle()
        size = measureStaticLayout(mainTextModel.alignment)
    }

    /**
     * The multiplier is passed to StaticLayout; curved text is one line and ignores it.
     */
    fun setHeightSpace(space: Float) {
        mainTextModel.lineSpaceMultiplier = space
        size = measureStaticLayout(mainTextModel.alignment)
    }

    /**
     * txt_width is the wrap width for straight text; curved measuring does not read it.
     */
    public override fun setNewWidth(newWidth: Float) {
        mainTextModel.txt_width = newWidth
        size = measureStaticLayout(mainTextModel.alignment)
    }

    /**
     * Codes: 0 normal, 1 centre, anything else opposite. No remeasure, because alignment moves
     * lines within the fixed wrap width without changing the size.
     */
    fun setTextAlignment(position: Int) {
        mainTextModel.alignPos = position
        when (position) {
            0 -> mainTextModel.alignment = Layout.Alignment.ALIGN_NORMAL
            1 -> mainTextModel.alignment = Layout.Alignment.ALIGN_CENTER
            else -> mainTextModel.alignment = Layout.Alignment.ALIGN_OPPOSITE
        }
    }

    /**
     * Records an undo step on the view before the change and invalidates the view afterwards; an
     * unknown format code still does both.
     */
    fun setTextFormat(canvasView: CanvasView, format: Int) {
        canvasView.addUndoList()
        if (format == TypeUtils.FORMAT_BOLD) {
            toggleBold()
        } else if (format == TypeUtils.FORMAT_ITALIC) {
            toggleItalic()
        } else if (format == TypeUtils.FORMAT_UNDERLINE) {
            toggleUnderline()
        } else if (format == TypeUtils.FORMAT_CASE) {
            toggleCapital()
        }else if(format == TypeUtils.FORMAT_BULLET){
            toggleBullet()
        } else if(format == TypeUtils.FORMAT_NUMERIC){
            toggleNumeric()
        }
        canvasView.invalidate()
    }

    /**
     * The paint gets the size divided by rotateScale, the inverse of getFontSize, so
     * setTextSize(60) followed by getFontSize() returns 60 while rotateScale is unchanged.
     */
    fun setTextSize(size: Float) {
        mainTextModel.txt_size = size
        textPaint.setTextSize(size / rotateScale)
        this.size = measureStaticLayout(mainTextModel.alignment)
    }

    /**
     * Applied as Paint letter spacing in ems, so it widens the gap after every character, not only
     * between words.
     */
    fun setWordSpace(space: Float) {
        mainTextModel.word_spacing = space
        textPaint.setLetterSpacing(mainTextModel.word_spacing)
        size = measureStaticLayout(mainTextModel.alignment)
    }


    /**
     * Reads the translation entry from the nine values of the sticker's matrix.
     */
    override fun getX(): Float {
        val mappedPoints = FloatArray(9)
        matrix.getValues(mappedPoints)
        return mappedPoints[Matrix.MTRANS_X]
    }

    override fun getY(): Float {
        val mappedPoints = FloatArray(9)
        matrix.getValues(mappedPoints)
        return mappedPoints[Matrix.MTRANS_Y]
    }

    /**
     * Reloads the typeface from font_family and applies the bold and italic flags; if loading
     * throws, it is logged and the paint keeps its previous typeface.
     */
    fun resetFontStyle() {
        try {
            var typeface: Typeface? = Typeface.createFromFile(mainTextModel.font_family)
            if (mainTextModel.isBold && mainTextModel.isItalic){
                typeface = Typeface.create(typeface, Typeface.BOLD_ITALIC)
            } else if (mainTextModel.isBold) {
                typeface = Typeface.create(typeface, Typeface.BOLD)
            } else if (mainTextModel.isItalic) {
                typeface = Typeface.create(typeface, Typeface.ITALIC)
            }
            textPaint.setTypeface(typeface)
        }catch (e:Exception){
            Log.d("dfgsdrenbtbs", "resetFontStyle 2: "+mainTextModel.font_family)
            e.printStackTrace()
        }
    }

    /**
     * Prepares textPaint for the main text pass. resetPaint(true) restores fill and the text
     * colour and clears shader, mask and shadow. The style becomes STROKE for a fully transparent
     * text colour, for hollow and for splice; hollow and splice take their stroke width from their
     * own model, at least 1 px.
     */
    fun updatePaint() {
        resetPaint(true)
        textPaint.isUnderlineText = mainTextModel.isUnderLine
        if (mainTextModel.txt_color_alpha == 0 || mainTextModel.effectType == TypeUtils.EFFECT_HOLLOW || mainTextModel.effectType == TypeUtils.EFFECT_SPLICE) {
            textPaint.style = Paint.Style.STROKE
            if (mainTextModel.effectType == TypeUtils.EFFECT_HOLLOW || mainTextModel.effectType == TypeUtils.EFFECT_SPLICE){
                if (mainTextModel.effectType == TypeUtils.EFFECT_HOLLOW){
                    val hollowStrokeSize = hollowModel.strokeSize
                    textPaint.strokeWidth = if (hollowStrokeSize <= 1.0) 1f else hollowStrokeSize.toFloat()
                }else{
                    val spliceStrokeSize = spliceModel.strokeSize
                    textPaint.strokeWidth = if (spliceStrokeSize <= 1.0) 1f else spliceStrokeSize.toFloat()
                }
            }
        } else {
            textPaint.style = Paint.Style.FILL
        }
        // Setting alpha after the colour replaces the colour's alpha with the sticker alpha.
        textPaint.alpha = mainTextModel.alpha
    }

    // INFO reset paint
    fun resetPaint(resetColor: Boolean) {
        // With resetColor false only the shader, mask filter and shadow layer are cleared; style
        // and colour carry over from the previous pass.
        if (resetColor) {
            textPaint.style = Paint.Style.FILL
            textPaint.color = Color.parseColor(mainTextModel.txt_color)
        }
        textPaint.setShader(null)
        textPaint.maskFilter = null
        textPaint.clearShadowLayer()
    }

    /**
     * Pushes a save, then the sticker matrix; each call needs one matching canvas.restore.
     */
    fun applyMatrix(canvas: Canvas) {
        canvas.save()
        canvas.concat(matrix)
    }

    /**
     * Rebuilds the typeface with the new bold flag, then remeasures.
     */
    fun toggleBold() {
        mainTextModel.isBold = !mainTextModel.isBold
        resetFontStyle()
        size = measureStaticLayout(mainTextModel.alignment)
    }

    /**
     * Mirror of toggleNumeric with a bullet-and-space prefix: turning bullets on clears numbering,
     * and turning them off restores mainTextModel.text.
     */
    fun toggleBullet(){
        mainTextModel.isBullet = !mainTextModel.isBullet
        mainTextModel.isNumeric = false
        text = if(mainTextModel.isBullet) {
            val texts = mainTextModel.text.split("\n")
            val stringBuilder = StringBuilder()
            for (i in texts.indices) {
                val bullet = "\u2022 "
                if (i == texts.size-1) {
                    stringBuilder.append(bullet).append(texts[i])
                } else {
                    stringBuilder.append(bullet).append(texts[i]).append("\n")
                }
            }
            stringBuilder.toString()
        }else{
            mainTextModel.text
        }
        size = measureStaticLayout(mainTextModel.alignment)
    }

    /**
     * Case is applied at measure and draw time with Locale.ROOT, so text keeps its original case
     * and toggling back loses nothing.
     */
    fun toggleCapital() {
        mainTextModel.isCapital = !mainTextModel.isCapital
        size = measureStaticLayout(mainTextModel.alignment)
    }

    // INFO text view get-setter method(s)

    override fun getCurrentHeight(): Int {
        // Measured size scaled by rotateScale and rounded; getHeight and getWidth return the
        // unscaled values.
        return (size!!.height * rotateScale).roundToInt()
    }

    /**
     * Same scaling as getCurrentHeight, applied to the width.
     */
    override fun getCurrentWidth(): Int {
        return (size!!.width * rotateScale).roundToInt()
    }

    fun getFontSize(): Float {
        return textPaint.getTextSize() * rotateScale
    }

    override fun getHeight(): Int {
        return size!!.height
    }

    /**
     * Returns the stored angle rather than one read from the matrix, as the scale and translation
     * getters do.
     */
    override fun getRotation(): Float {
        return currentAngle
    }

    /**
     * MSCALE_X holds the scale times the cosine of the rotation, so on a rotated sticker it
     * differs from the scale alone; getScaleY reads MSCALE_Y the same way.
     */
    override fun getScaleX(): Float {
        val mappedPoints = FloatArray(9)
        matrix.getValues(mappedPoints);
        return mappedPoints[Matrix.MSCALE_X]
    }

    override fun getScaleY(): Float {
        val mappedPoints = FloatArray(9)
        matrix.getValues(mappedPoints);
        return mappedPoints[Matrix.MSCALE_Y]
    }

    override fun getWidth(): Int {
        return size!!.width
    }

    /**
     * Text stickers report themselves as neither background, shape nor permanently locked; only
     * the user lock is stored.
     */
    override fun isBg(): Boolean = false

    override fun isLocked(): Boolean = locked

    override fun isPermanentLock(): Boolean = false

    override fun isShape(): Boolean = false

    /**
     * Rounds cos and sin to the nearest integer, giving one of eight points with coordinates −1, 0
     * or 1. Example: 135° gives (−1, 1).
     */
    fun pointOnCircle(radians: Double): Point {
        val p = Point()
        val x = Math.round(cos(radians))
        val y = Math.round(sin(radians))
        p.x = x.toInt()
        p.y = y.toInt()
        return p
    }

    /**
     * Sticker alpha on the 0–255 scale; updatePaint applies it at the next draw, and most effect
     * passes scale their own alphas by it.
     */
    fun setAlpha(alpha: Int) {
        this.mainTextModel.alpha = alpha
    }

    override fun setLocked(locked: Boolean) {
        this.locked = locked
    }

    fun toRadians(angle: Double): Double {
        return angle * Math.PI / 180.0
    }
}
