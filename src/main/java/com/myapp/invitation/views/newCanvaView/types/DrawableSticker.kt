/*
 * Draws an image sticker from a Drawable, reading its size, opacity, color, type and lock state
 * from a ComponentInfo. Drawing fits the drawable into a cached Rect under the Sticker matrix.
 * replaceSticker swaps in a new image file, resets size, type and color, rebuilds that Rect and
 * invalidates the CanvasView.
 */
package com.myapp.invitation.views.newCanvaView.types

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import com.myapp.invitation.retrofit.ComponentInfo
import com.myapp.invitation.retrofit.StickerModel
import com.myapp.invitation.utils.FileUtils
import com.myapp.invitation.utils.TypeUtils
import com.myapp.invitation.views.CanvasView

import kotlin.jvm.JvmField
import kotlin.math.roundToInt

class DrawableSticker : Sticker {
    @JvmField
    val componentInfo: ComponentInfo

    var drawable: Drawable
    /**
     * Set only by the constructors and replaceSticker, so changing st_width or st_height elsewhere
     * does not resize the drawing.
     */
    private var bounds: Rect

    constructor(componentInfo: ComponentInfo, drawable: Drawable) : super() {
        this.componentInfo = componentInfo
        this.drawable = drawable
        bounds = Rect(0, 0, getWidth(), getHeight())
    }

    override fun draw(canvas: Canvas) {
        canvas.save()
        // The sticker matrix maps the local bounds onto the canvas; restore() removes it again.
        canvas.concat(matrix)
        drawable.bounds = bounds
        drawable.draw(canvas)
        canvas.restore()
    }

    /**
     * Skips the sticker matrix, drawing at the canvas's current origin from 0,0 to width,height.
     */
    fun drawBitmap(canvas: Canvas) {
        canvas.save()
        drawable.bounds = bounds
        drawable.draw(canvas)
        canvas.restore()
    }

    fun setAlpha(alpha: Int) {
        componentInfo.st_opacity = alpha
        drawable.alpha = alpha
    }

    /**
     * mode must not be null or !! throws; st_color is updated before parsing, so a bad color
     * throws after the stored value has changed.
     */
    fun setColorFilter(color: String?, mode: PorterDuff.Mode?) {
        componentInfo.st_color = color
        drawable.setColorFilter(Color.parseColor(color), mode!!)
    }

    fun setNewDrawable(drawable: Drawable) {
        this.drawable = drawable
    }

    public override fun clone(): Any {
        return super.clone()
    }

    fun replaceSticker(activity: Activity, stickerModel: StickerModel, canvasView: CanvasView) {
        // Called before any field changes, while componentInfo still holds the old image.
        canvasView.addUndoList()
        componentInfo.st_image =
            FileUtils.getTemplateFile(activity, stickerModel.sticker_link).absolutePath
        componentInfo.st_width = stickerModel.width.toFloat()
        componentInfo.st_height = stickerModel.height.toFloat()
        componentInfo.st_type = stickerModel.sticker_type
        // Color resets to white, but no color filter is set on the new drawable.
        componentInfo.st_color = "#ffffff"
        val bitmap = BitmapFactory.decodeFile(componentInfo.st_image)
        val drawable = BitmapDrawable(activity.resources, bitmap)
        // Carries the previous opacity over to the new image.
        drawable.alpha = componentInfo.st_opacity
        componentInfo.bitmap = bitmap
        this.drawable = drawable
        // Rebuilt because bounds is cached; e.g. a 300 × 150 model gives Rect(0, 0, 300, 150).
        bounds = Rect(0, 0, getWidth(), getHeight())
        canvasView.invalidate()
    }
    /**
     * Math.round(Float) rounds half up like roundToInt, but returns 0 for NaN where roundToInt
     * throws.
     */
    override fun getHeight(): Int {
        return Math.round(componentInfo.st_height)
    }

    override fun getWidth(): Int {
        return componentInfo.st_width.roundToInt()
    }

    override fun isBg(): Boolean {
        return false
    }

    override fun isShape(): Boolean {
        return componentInfo.st_type == TypeUtils.STICKER_MODE_SHAPE
    }

    /**
     * Stored height scaled by getRotateScale(); e.g. 120 × 0.5 gives 60.
     */
    override fun getCurrentHeight(): Int {
        return Math.round(componentInfo.st_height * getRotateScale())
    }

    override fun getCurrentWidth(): Int {
        return Math.round(componentInfo.st_width * getRotateScale())
    }

    override fun getRotation(): Float {
        return currentAngle
    }

    /**
     * MSCALE_X includes any rotation, not just the scale.
     */
    override fun getScaleX(): Float {
        val values = FloatArray(9)
        matrix.getValues(values)
        return values[Matrix.MSCALE_X]
    }

    override fun getScaleY(): Float {
        val values = FloatArray(9)
        matrix.getValues(values)
        return values[Matrix.MSCALE_Y]
    }

    override fun getX(): Float {
        val values = FloatArray(9)
        matrix.getValues(values)
        return values[Matrix.MTRANS_X]
    }

    override fun getY(): Float {
        val values = FloatArray(9)
        matrix.getValues(values)
        return values[Matrix.MTRANS_Y]
    }

    override fun isPermanentLock(): Boolean = componentInfo.st_lock_type == TypeUtils.PERM_LOCK


    /**
     * Independent copy: a cloned ComponentInfo, a mutated drawable from the constant state so
     * alpha or filter changes stay separate, and a copied Rect. constantState!! throws if the
     * drawable has none.
     */
    constructor(sticker: DrawableSticker) : super() {
        componentInfo = sticker.componentInfo.clone() as ComponentInfo
        drawable = sticker.drawable.constantState!!.newDrawable().mutate()
        bounds = Rect(sticker.bounds)
        isLocked = sticker.isLocked
    }

    /**
     * Ignores this instance and copies the argument.
     */
    fun clone(sticker: DrawableSticker): DrawableSticker {
        return DrawableSticker(sticker)
    }

    /**
     * Width comes only from componentInfo, so this call leaves size and bounds unchanged.
     */
    override fun setNewWidth(w: Float) {
        // do nothing
    }
}
