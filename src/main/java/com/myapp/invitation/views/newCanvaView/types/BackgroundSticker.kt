/*
 * Draws a background sticker from a Drawable, taking its size, opacity, color, type and lock state
 * from a ComponentInfo. Both draw methods fit the drawable into one Rect fixed at construction,
 * and the setters write to componentInfo and the drawable together so stored state and rendering
 * agree.
 */
package com.myapp.invitation.views.newCanvaView.types

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable

import com.myapp.invitation.retrofit.ComponentInfo
import com.myapp.invitation.utils.TypeUtils

import kotlin.jvm.JvmField
import kotlin.math.roundToInt

class BackgroundSticker : Sticker {

    @JvmField
    val componentInfo:ComponentInfo

    /**
     * Computed once from the rounded width and height; neither setNewDrawable nor later changes to
     * st_width or st_height update it.
     */
    private val bounds: Rect

    var drawable: Drawable

    constructor(componentInfo: ComponentInfo, drawable: Drawable) : super() {
        this.componentInfo = componentInfo
        this.drawable = drawable
        bounds = Rect(0, 0, getWidth(), getHeight())
    }

    override fun draw(canvas: Canvas) {
        canvas.save()
        // The sticker matrix maps the local bounds to the sticker's place on the canvas; restore()
        // drops it before the next sticker draws.
        canvas.concat(matrix)
        drawable.bounds = bounds
        drawable.draw(canvas)
        canvas.restore()
    }

    /**
     * Skips the sticker matrix, so the drawable lands at the canvas's current origin, e.g. from
     * 0,0 to width,height.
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
     * mode must not be null or !! throws; st_color is written before parsing, so an unparseable
     * color throws with the stored value already changed.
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

    override fun getHeight():Int {
        return componentInfo.st_height.roundToInt()
    }

    override fun getWidth():Int {
        return componentInfo.st_width.roundToInt()
    }

    override fun isBg(): Boolean {
        return true
    }

    override fun isShape(): Boolean {
        return componentInfo.st_type == TypeUtils.STICKER_MODE_SHAPE
    }

    /**
     * Stored height times getRotateScale(), rounded half up; e.g. 200 × 1.5 gives 300.
     */
    override fun getCurrentHeight(): Int {
        return (componentInfo.st_height * getRotateScale()).roundToInt()
    }

    override fun getCurrentWidth(): Int {
        return (componentInfo.st_width * getRotateScale()).roundToInt()
    }

    override fun getRotation(): Float {
        return currentAngle
    }

    /**
     * Under rotation MSCALE_X holds scale times cos(angle), e.g. 0 at 90 degrees.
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
     * Builds an independent copy: a cloned ComponentInfo, a mutated drawable from the constant
     * state so alpha or filter changes stay separate, and a copied Rect. constantState!! throws if
     * the drawable has none; isLocked is the only Sticker state carried over.
     */
    public constructor(sticker: BackgroundSticker) : super() {
        componentInfo = sticker.componentInfo.clone() as ComponentInfo
        drawable = sticker.drawable.constantState!!.newDrawable().mutate()
        bounds = Rect(sticker.bounds)
        isLocked = sticker.isLocked
    }

    /**
     * Ignores this instance and returns a copy of the argument.
     */
    fun clone(sticker: BackgroundSticker): BackgroundSticker {
        return BackgroundSticker(sticker)
    }

    override fun setNewWidth(w: Float) {
        // do nothing
    }
}
