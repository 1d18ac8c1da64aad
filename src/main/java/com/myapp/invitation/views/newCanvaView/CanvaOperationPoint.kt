/*
 * Draws one touch handle for a selected sticker on a canvas, either a white circle with an icon
 * bitmap in its centre or a white shape chosen by type. Callers set x and y to the handle's centre
 * and then call one of the two draw methods. Each draw rotates the canvas about that centre by the
 * sticker's angle, fills the shape, outlines it with a faint blurred black stroke, and restores
 * the canvas. One paint object is shared by both methods and is reset to fill settings at the
 * start of every draw.
 */
package com.myapp.invitation.views.newCanvaView

import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint

import com.myapp.invitation.utils.SizeUtils
import com.myapp.invitation.views.newCanvaView.types.Sticker

import kotlin.jvm.JvmField

/**
 * whichPoint and type take the string constants from the companion object; bitmap may be null only
 * if drawMoveRotatePoints is never called.
 */
class CanvaOperationPoint(
    whichPoint: String,
    icon_radius: Float,
    type: String,
    bitmap: Bitmap?
) {
    // point position
    @JvmField
    var x = 0f
    @JvmField
    var y = 0f

    // which point
    var whichPoint: String

    // point type, circle or rounded rectangle
    private var type: String

    private var bitmap: Bitmap?
    private val paint: Paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Radius of the SOLID blur mask put on every outline stroke.
     */
    private var blurRadius = 5f

    // operation point radius
    var iconRadius: Float

    // Set when the handle is drawn; CanvasView clears it before each draw, so only a handle on
    // screen can be touched.
    @JvmField
    var isShown = false

    init {
        this.whichPoint = whichPoint
        this.type = type
        this.bitmap = bitmap
        // The given radius is passed through SizeUtils.pxToDp, so iconRadius holds the converted
        // value used for every circle.
        iconRadius = SizeUtils.pxToDp(icon_radius)

        paint.color = Color.WHITE
        paint.alpha = 255
    }

    /**
     * Draws a circle of iconRadius with the bitmap scaled into a square in its middle, both turned
     * with the sticker.
     */
    fun drawMoveRotatePoints(canvas: Canvas, sticker: Sticker) {
        isShown = true
        canvas.save()
        canvas.rotate(sticker.currentAngle, x, y)
        paint.style = Paint.Style.FILL
        paint.color = Color.WHITE
        paint.alpha = 255
        // The previous draw leaves the blur mask, stroke style and low alpha on the shared paint,
        // so all of them are reset before filling.
        paint.maskFilter = null
        canvas.drawCircle(x, y, iconRadius, paint)

        // Calculate the desired size for the drawable
        val desiredWidth = iconRadius / 2f
        // The bitmap box is iconRadius wide, half the circle's diameter: with x = 100, y = 100 and
        // iconRadius = 40 it spans 80..120 on both axes.
        val desiredHeight = iconRadius / 2f

        // Center the bitmap on the point
        val left = x - desiredWidth
        val top = y - desiredHeight
        val right = x + desiredWidth
        val bottom = y + desiredHeight

        // Draw the drawable within the calculated bounding box
        val destRect = RectF(left, top, right, bottom)
        // A null source rect scales the whole bitmap into destRect; bitmap!! throws if the handle
        // was built with a null bitmap.
        canvas.drawBitmap(bitmap!!, null, destRect, paint)

        paint.style = Paint.Style.STROKE
        paint.color = Color.BLACK
        paint.strokeWidth =3f
            paint.alpha = 50
            // SOLID blur keeps the stroke solid and adds a soft halo outside it, so at alpha 50
            // the outline reads as a light shadow.
            val blurMaskFilter = BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.SOLID)
            paint.maskFilter = blurMaskFilter


        canvas.drawCircle(x, y, iconRadius, paint)
        // Undoes only the rotation; the paint is left in stroke mode with the blur mask.
        canvas.restore()
    }

    fun drawPoints(canvas: Canvas, sticker: Sticker) {
        isShown = true
        // len and lenHei are half-width and half-height, so the rectangle is 2·len wide and
        // 2·lenHei tall around (x, y).
        val len = SizeUtils.pxToDp(20f)
        val lenHei = SizeUtils.pxToDp(60f)
        val radius = SizeUtils.pxToDp(30f)
        canvas.save()
        canvas.rotate(sticker.currentAngle, x, y)
        paint.style = Paint.Style.FILL
        paint.color = Color.WHITE
        paint.alpha = 255
        paint.maskFilter = null

        // Any type other than TYPE_ROUND draws the rounded rectangle, and iconRadius is not used
        // in that case.
        if (type == TYPE_ROUND) canvas.drawCircle(x, y, iconRadius, paint) else canvas.drawRoundRect(
            x - len,
            y - lenHei,
            x + len,
            y + lenHei,
            radius,
            radius,
            paint
        )

        paint.style = Paint.Style.STROKE
        paint.color = Color.BLACK
        paint.strokeWidth =3f
            paint.alpha = 50
            val blurMaskFilter = BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.SOLID)
            paint.maskFilter = blurMaskFilter


        // The outline repeats the fill's shape and type test so that the stroke lines up with the
        // fill.
        if (type == TYPE_ROUND) canvas.drawCircle(x, y, iconRadius, paint) else canvas.drawRoundRect(
            x - len,
            y - lenHei,
            x + len,
            y + lenHei,
            radius,
            radius,
            paint
        )
        canvas.restore()
    }

    /**
     * The string values are used as whichPoint and type arguments, and the radius values are raw
     * sizes that the constructor converts.
     */
    companion object {
        const val ROTATE_BUTTON = "rotate_button"
        const val MOVE_BUTTON = "move_button"
        const val LOCK_BUTTON = "lock_button"
        const val RIGHT_TOP = "Scale_right_top"
        const val LEFT_BOTTOM = "Scale_bottom_left"
        const val RIGHT_BOTTOM = "Scale_bottom_right"
        const val LEFT_TOP = "Scale_left_top"
        const val RIGHT_MIDDLE = "middle_right"
        const val LEFT_MIDDLE = "middle_left"
        const val SMALL_ICON_RADIUS = 35f
        const val LARGE_ICON_RADIUS = 100f
        const val TYPE_ROUND = "type_round"
        const val TYPE_RECT = "type_rect"
    }
}
