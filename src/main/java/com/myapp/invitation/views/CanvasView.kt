/*
 * Draws an ordered list of stickers, lets the user select one and move, scale, rotate or widen it
 * by touch, and keeps undo and redo history of the whole list. Index 0 of the sticker list is the
 * background slot, and the reorder methods never move another sticker into it. A gesture runs in a
 * fixed order: onInterceptTouchEvent or handleTouchDown records the down point, handleTouchDown
 * picks a handle or sticker and a mode, and handleTouchMove applies a transform built from the
 * matrix saved at touch-down. dispatchDraw places the handles, and findTouchedPoint hit-tests
 * against those positions. Each undo or redo step is a full cloned snapshot of the list, taken by
 * createUndoClone.
 */
package com.myapp.invitation.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout

import com.myapp.invitation.R
import com.myapp.invitation.views.newCanvaView.CanvaOperationPoint
import com.myapp.invitation.views.newCanvaView.types.BackgroundSticker
import com.myapp.invitation.views.newCanvaView.types.DrawableSticker
import com.myapp.invitation.views.newCanvaView.types.Sticker
import com.myapp.invitation.views.newCanvaView.types.TextSticker
import com.myapp.invitation.views.newCanvaView.utils.CanvaUtils

import java.util.Arrays
import java.util.Collections
import java.util.Stack

import kotlin.annotation.AnnotationRetention
import kotlin.jvm.JvmField
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * A FrameLayout whose dispatchDraw paints the sticker list followed by the border and handles of
 * the selected sticker; touch handling reads the handle positions that drawing leaves behind.
 */
class CanvasView : FrameLayout {

    @Retention(
        AnnotationRetention.SOURCE
    )
    /**
     * Integer ids for the gesture mode held in currentMode; with SOURCE retention the annotation
     * exists only at compile time.
     */
    annotation class ActionMode {
        companion object {
            var NONE: Int = 0
            var DRAG: Int = 1
            var WIDTH_SCALE: Int = 2
            var ROTATE: Int = 3
            var ICON: Int = 4
            var CLICK: Int = 5
        }
    }

    /**
     * Callbacks from the view: touch-down fires after a down lands on a handle or sticker, clicked
     * or touch-up fires on every up, delete fires after deleteSticker removes an item, and
     * addedUndo fires after a snapshot is pushed.
     */
    interface OnStickerOperationListener {
        fun onStickerTouchDown(sticker: Sticker?)

        fun onStickerClicked(sticker: Sticker?)

        fun onStickerDelete()

        fun onStickerTouchUp(sticker: Sticker?)

        fun addedUndo()
    }

    private var viewHeight: Int = 0
    /**
     * Movement limit in pixels below which a down and up pair counts as a click; read from
     * ViewConfiguration in initView.
     */
    private var touchSlop = 0
    private var selectedSticker: Sticker? = null

    /**
     * Handle hit by the current gesture; null when the down landed on a sticker body or on
     * nothing.
     */
    private var selectedPoint: CanvaOperationPoint? = null
    /**
     * View-relative coordinates of the last down, used by drag, hit tests and click detection; the
     * raw pair below is in screen coordinates and is used only for width scaling.
     */
    private var downX = 0f
    private var rawDownX = 0f
    private var downY = 0f
    private var rawDownY = 0f
    /**
     * Distance and angle from the selected sticker's centre to the down point, the baselines for
     * ICON scaling and ROTATE.
     */
    private var startDistance = 0f
    private var startRotation = 0f
    /**
     * Handles are drawn only while this is true; every move clears it and every up sets it again,
     * so handles stay hidden during a drag.
     */
    private var showControls = false
    /**
     * Set on the first move away from the down point so that a gesture pushes only one undo
     * snapshot.
     */
    private var hasMoved = false
    private var operationListener: OnStickerOperationListener? = null
    /**
     * Sticker width at touch-down, the base that WIDTH_SCALE adds its horizontal movement to.
     */
    private var selectedStickerWidth = 0

    /**
     * Size passed to setWidthHeight; createUndoClone compares it with the current size.
     */
    private var viewWidth = 0

    /**
     * Handles in a fixed order: four corners, right middle, rotate, move, lock. dispatchDraw reads
     * indices 5 and 6 as rotate and move, so the adds in initView must keep this order.
     */
    @JvmField
    val canvaScaleOperationPoints: ArrayList<CanvaOperationPoint> =
        ArrayList<CanvaOperationPoint>()
    /**
     * Draw order: index 0 is drawn first (the bottom) and the last index is on top.
     */
    private val stickers = ArrayList<Sticker>()
    /**
     * Each entry is a full cloned copy of the sticker list; undo and redo swap the live list with
     * these copies.
     */
    val undoStack: Stack<ArrayList<Sticker>> = Stack()
    val redoStack: Stack<ArrayList<Sticker>> = Stack()
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Shared scratch buffers; every map* call overwrites them, so values must be copied out before
     * the next call.
     */
    private val boundPoints = FloatArray(8)
    private val tempPoints = FloatArray(8)
    private val centerBuffer = FloatArray(2)
    private val touchBuffer = FloatArray(2)
    /**
     * Matrix of the selected sticker at touch-down; each move rebuilds workMatrix from it, so
     * transforms are measured from the start of the gesture and do not add up across move events.
     */
    private val originMatrix = Matrix()
    private val workMatrix = Matrix()
    /**
     * Centre of the selected sticker at touch-down, the pivot for scaling and rotation.
     */
    private val center = PointF()

    @ActionMode
    private var currentMode: Int = ActionMode.NONE

    /**
     * The context must not be null; the !! throws before initView runs.
     */
    constructor(context: Context?) : super(context!!) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * Sets up the stroke paint for the selection border and creates the eight handles; only the
     * rotate, move and lock handles get bitmaps.
     */
    private fun initView() {
        // Marks the view group as drawing its own content.
        this.setWillNotDraw(false)

        touchSlop = ViewConfiguration.get(context).scaledTouchSlop

        paint.style = Paint.Style.STROKE
        paint.color = Color.parseColor("#FF03DAC5")
        paint.strokeWidth = 5f

        canvaScaleOperationPoints.clear()

        canvaScaleOperationPoints.add(
            CanvaOperationPoint(
                CanvaOperationPoint.LEFT_TOP,
                CanvaOperationPoint.SMALL_ICON_RADIUS,
                CanvaOperationPoint.TYPE_ROUND,
                null
            )
        )
        canvaScaleOperationPoints.add(
            CanvaOperationPoint(
                CanvaOperationPoint.RIGHT_TOP,
                CanvaOperationPoint.SMALL_ICON_RADIUS,
                CanvaOperationPoint.TYPE_ROUND,
                null
            )
        )
        canvaScaleOperationPoints.add(
            CanvaOperationPoint(
                CanvaOperationPoint.LEFT_BOTTOM,
                CanvaOperationPoint.SMALL_ICON_RADIUS,
                CanvaOperationPoint.TYPE_ROUND,
                null
            )
        )
        canvaScaleOperationPoints.add(
            CanvaOperationPoint(
                CanvaOperationPoint.RIGHT_BOTTOM,
                CanvaOperationPoint.SMALL_ICON_RADIUS,
                CanvaOperationPoint.TYPE_ROUND,
                null
            )
        )
        canvaScaleOperationPoints.add(
            CanvaOperationPoint(
                CanvaOperationPoint.RIGHT_MIDDLE,
                CanvaOperationPoint.SMALL_ICON_RADIUS,
                CanvaOperationPoint.TYPE_RECT,
                null
            )
        )

        canvaScaleOperationPoints.add(
            CanvaOperationPoint(
                CanvaOperationPoint.ROTATE_BUTTON,
                CanvaOperationPoint.LARGE_ICON_RADIUS,
                CanvaOperationPoint.TYPE_ROUND,
                BitmapFactory.decodeResource(context.resources, R.drawable.ic_rotate)
            )
        )
        canvaScaleOperationPoints.add(
            CanvaOperationPoint(
                CanvaOperationPoint.MOVE_BUTTON,
                CanvaOperationPoint.LARGE_ICON_RADIUS,
                CanvaOperationPoint.TYPE_ROUND,
                BitmapFactory.decodeResource(context.resources, R.drawable.ic_move)
            )
        )
        canvaScaleOperationPoints.add(
            CanvaOperationPoint(
                CanvaOperationPoint.LOCK_BUTTON,
                CanvaOperationPoint.LARGE_ICON_RADIUS,
                CanvaOperationPoint.TYPE_ROUND,
                BitmapFactory.decodeResource(context.resources, R.drawable.ic_locked)
            )
        )
    }

    /**
     * Stores a handle's canvas position; findTouchedPoint compares touches against it.
     */
    private fun setPointPosition(icon: CanvaOperationPoint, x: Float, y: Float) {
        icon.x = x
        icon.y = y
    }

    /**
     * Slot 0 is kept for the background: on an empty list the sticker is appended, otherwise it
     * replaces whatever is at index 0.
     */
    fun addBackgroundSticker(backgroundSticker: BackgroundSticker, selectTheSticker: Boolean) {
        backgroundSticker.matrix.postRotate(0f)
        backgroundSticker.matrix.postTranslate(0f, 0f)
        backgroundSticker.matrix.postScale(1f, 1f, 1f, 1f)

        if (stickers.size == 0) {
            stickers.add(backgroundSticker)
        } else {
            stickers.set(0, backgroundSticker)
        }

        if (selectTheSticker) {
            selectedSticker = backgroundSticker
            showControls = true
            invalidate()
        }
    }

    /**
     * Rotates the sticker about its own centre and then moves it to the stored position. Because
     * the rotation comes first, the pivot is in local coordinates; a 200 by 100 sticker turns
     * about (100, 50) before the translate.
     */
    fun addBitmapSticker(drawableSticker: DrawableSticker, selectTheSticker: Boolean) {
        drawableSticker.matrix.postRotate(
            drawableSticker.componentInfo.st_rotation,
            drawableSticker.getWidth() / 2f,
            drawableSticker.getHeight() / 2f
        )
        drawableSticker.matrix.postTranslate(
            drawableSticker.componentInfo.st_x_pos,
            drawableSticker.componentInfo.st_y_pos
        )
        drawableSticker.matrix.postScale(1f, 1f, 1f, 1f)

        stickers.add(drawableSticker)

        if (selectTheSticker) {
            selectedSticker = drawableSticker
            showControls = true
            invalidate()
        }
    }

    /**
     * Same placement as addBitmapSticker, using the text rotation and position, with both
     * coordinates shifted by 5 pixels.
     */
    fun addTextSticker(textSticker: TextSticker, selectTheSticker: Boolean) {
        textSticker.matrix.postRotate(
            textSticker.textInfo.txt_rotation, textSticker.getWidth() / 2f,
            textSticker.getHeight() / 2f
        )

        val matrix = textSticker.matrix
        val textInfo = textSticker.textInfo
        matrix.postTranslate(textInfo.txt_x_pos - 5f, textInfo.txt_y_pos - 5f)

        textSticker.matrix.postScale(1f, 1f, 1f, 1f)
        stickers.add(textSticker)

        if (selectTheSticker) {
            selectedSticker = textSticker
            showControls = true
            invalidate()
        }
    }

    /**
     * Takes a snapshot of the current list before an edit. An empty list pushes nothing. Any push
     * clears the redo stack, so a new edit drops the redo history.
     */
    fun addUndoList() {
        val snapshot = createUndoClone()

        if (snapshot.size != 0) {
            undoStack.push(snapshot)
            redoStack.clear()

            if (operationListener != null) {
                operationListener!!.addedUndo()
            }
        }
    }

    /**
     * Returns the first shown handle whose centre lies within twice its radius of the down point.
     * With a radius of 20, a touch 30 pixels away gives 900 <= 1600, so it is a hit.
     */
    private fun findTouchedPoint(): CanvaOperationPoint? {
        for (point in canvaScaleOperationPoints) {
            // A handle not drawn in the last pass keeps an old position; it cannot be hit.
            if (!point.isShown) continue
            val uX = point.x - downX
            val uY = point.y - downY

            // Squared distances are compared, so no square root is taken.
            val sum = uX * uX + uY * uY
            val minDist = (point.iconRadius + point.iconRadius)

            if (sum <= minDist.toDouble().pow(2.0)) {
                return point
            }
        }
        return null
    }

    /**
     * Swaps the selected sticker with the one below it. Index 0 is the background and index 1
     * cannot go lower, so both return without recording undo.
     */
    fun backwardSticker() {
        if (selectedSticker != null) {
            val selectedIndex = stickers.indexOf(selectedSticker)
            if (selectedIndex <= 1) {
                return
            }
            addUndoList()

            val currentSticker = stickers[selectedIndex]
            val previousSticker = stickers[selectedIndex - 1]
            stickers.set(selectedIndex - 1, currentSticker)
            stickers.set(selectedIndex, previousSticker)
            invalidate()
        }
    }

    /**
     * Moves the selected sticker down by repeated swaps until it sits at index 1, just above the
     * background; the order of the other stickers is kept.
     */
    fun bringToBackSticker() {
        if (selectedSticker != null) {
            var selectedIndex = stickers.indexOf(selectedSticker)
            if (selectedIndex <= 1) {
                return
            }
            addUndoList()

            // For a sticker at index 4 this swaps 4 with 3, 3 with 2 and 2 with 1, then stops.
            while (1 < selectedIndex) {
                Collections.swap(stickers, selectedIndex, selectedIndex - 1)
                --selectedIndex
            }
            invalidate()
        }
    }

    /**
     * Moves the selected sticker to the last index by repeated swaps; a sticker already on top, or
     * the background, is left alone.
     */
    fun bringToFrontSticker() {
        if (selectedSticker != null) {
            var selectedIndex = stickers.indexOf(selectedSticker)
            // The background keeps slot 0, which addBackgroundSticker replaces.
            if (selectedIndex == (stickers.size - 1) || selectedSticker!!.isBg) {
                return
            }
            addUndoList()

            val size = stickers.size
            while (selectedIndex < (size - 1)) {
                Collections.swap(stickers, selectedIndex, selectedIndex + 1)
                ++selectedIndex
            }
            invalidate()
        }
    }

    /**
     * Hit-tests from the last index down, so the topmost sticker under the finger wins;
     * permanently locked stickers can never be picked.
     */
    fun findStickerAt(): Sticker? {
        for (i in stickers.indices.reversed()) {
            if (!stickers[i].isPermanentLock && isStickerHit(stickers[i], downX, downY)) {
                return stickers[i]
            }
        }

        return null
    }

    /**
     * Shifts the selected sticker by (x, y) and records an undo step first.
     */
    fun changeAbsolutePos(x: Float, y: Float) {
        if (selectedSticker != null) {
            addUndoList()
            val matrix = Matrix(selectedSticker!!.matrix)
            matrix.postTranslate(x, y)
            selectedSticker!!.matrix = matrix
            invalidate()
        }
    }

    /**
     * Same shift as changeAbsolutePos but records no undo step; the sticker gets a new Matrix
     * built from its current one.
     */
    fun changePos(x: Float, y: Float) {
        if (selectedSticker != null) {
            val matrix = Matrix(selectedSticker!!.matrix)
            matrix.postTranslate(x, y)
            selectedSticker!!.matrix = matrix
            invalidate()
        }
    }

    /**
     * Builds a snapshot list of clones, each with its own copy of the original matrix. A sticker
     * of none of the three types, or one whose clone throws, is left out of the snapshot.
     */
    fun createUndoClone(): ArrayList<Sticker> {
        val pastStickers = ArrayList<Sticker>()

        for (undoSticker in stickers) {
            var newSticker: Sticker? = null
            if (undoSticker is TextSticker) {
                try {
                    newSticker = undoSticker.clone(undoSticker)
                } catch (e: CloneNotSupportedException) {
                    e.printStackTrace()
                }
            } else if (undoSticker is DrawableSticker) {
                try {
                    newSticker = undoSticker.clone(undoSticker)
                } catch (e: CloneNotSupportedException) {
                    e.printStackTrace()
                }
            } else if (undoSticker is BackgroundSticker) {
                try {
                    newSticker = undoSticker.clone(undoSticker)
                } catch (e: CloneNotSupportedException) {
                    e.printStackTrace()
                }
            }

            if (newSticker != null) {
                val newMatrix = Matrix(undoSticker.matrix)

                // When the size differs from the one given to setWidthHeight, the scale factor
                // stored in oldScaleX and oldScaleY is divided out; with oldScaleX 2, the copy is
                // scaled by 0.5 about the origin.
                if (getWidth() != viewWidth || getHeight() != viewHeight) {
                    val offsetX = 1f / undoSticker.oldScaleX
                    val offsetY = 1f / undoSticker.oldScaleY
                    newMatrix.postScale(offsetX, offsetY)
                }

                newSticker.matrix = newMatrix
                pastStickers.add(newSticker)
            }
        }

        return pastStickers
    }

    /**
     * Fills dst with the four mapped corners of the sticker, or with zeros when there is none.
     */
    private fun mapBoundPoints(sticker: Sticker?, dst: FloatArray) {
        if (sticker == null) {
            Arrays.fill(dst, 0f)
            return
        }
        sticker.getBoundPoints(tempPoints)
        sticker.getMappedPoints(dst, tempPoints)
    }

    /**
     * Records undo before checking membership, so a snapshot is pushed whether or not the sticker
     * is in the list. Removing the selected sticker also clears the selection.
     */
    fun deleteSticker(sticker: Sticker) {
        addUndoList()

        if (stickers.contains(sticker)) {
            stickers.remove(sticker)
            if (selectedSticker === sticker) {
                selectedSticker = null
            }
            invalidate()

            if (operationListener != null) {
                operationListener!!.onStickerDelete()
            }
        }
    }

    /**
     * Paints every sticker in list order, then the border and handles of the selected sticker.
     * Permanently locked stickers get no border and no handles.
     */
    override fun dispatchDraw(canvas: Canvas) {
        for (sticker in stickers) {
            sticker.draw(canvas)
        }
        // Every handle is marked hidden before each pass; only the handles drawn in this pass
        // become hittable.
        for (point in canvaScaleOperationPoints) {
            point.isShown = false
        }

        val sticker = selectedSticker

        if (sticker != null) {
            if (sticker.isPermanentLock) {
                return
            }

            val selectedStickerLocked = sticker.isLocked
            val selectedStickerShapeOrBg = sticker.isShape || sticker.isBg

            // The background gets a 10 pixel border and every other sticker a 5 pixel one.
            paint.strokeWidth = if (sticker.isBg) 10f else 5f

            mapBoundPoints(selectedSticker, boundPoints)

            // The corners are copied into PointF objects because mapScaleWidthPoints overwrites
            // the same buffer next. The order read here is left-top, right-top, left-bottom,
            // right-bottom.
            val leftTop = PointF(boundPoints[0], boundPoints[1])
            val rightTop = PointF(boundPoints[2], boundPoints[3])
            val bottomLeft = PointF(boundPoints[4], boundPoints[5])
            val bottomRight = PointF(boundPoints[6], boundPoints[7])

            // Reuses boundPoints: slots 0 to 3 now hold the middle-left and middle-right points
            // used by the width handles.
            mapScaleWidthPoints(selectedSticker, boundPoints)

            val middleLeft = PointF(boundPoints[0], boundPoints[1])
            val middleRight = PointF(boundPoints[2], boundPoints[3])

            canvas.drawLine(leftTop.x, leftTop.y, rightTop.x, rightTop.y, paint)
            canvas.drawLine(leftTop.x, leftTop.y, bottomLeft.x, bottomLeft.y, paint)
            canvas.drawLine(rightTop.x, rightTop.y, bottomRight.x, bottomRight.y, paint)
            canvas.drawLine(bottomRight.x, bottomRight.y, bottomLeft.x, bottomLeft.y, paint)

            // Locked stickers skip every corner and width handle; unlocked stickers shorter than
            // 101 pixels show only the left-top corner.
            if (showControls) {
                for (point in canvaScaleOperationPoints) {
                    when (point.whichPoint) {
                        CanvaOperationPoint.RIGHT_BOTTOM -> {
                            if (selectedStickerLocked) continue

                            // The position is updated even when the handle is not drawn; only a
                            // drawn handle can be touched.
                            setPointPosition(point, bottomRight.x, bottomRight.y)
                            if (sticker.currentHeight > 100) {
                                point.drawPoints(canvas, sticker)
                            }
                        }

                        CanvaOperationPoint.LEFT_BOTTOM -> {
                            if (selectedStickerLocked) continue

                            setPointPosition(point, bottomLeft.x, bottomLeft.y)
                            if (sticker.currentHeight > 100) {
                                point.drawPoints(canvas, sticker)
                            }
                        }

                        // The lock button is drawn at the bottom-right corner, and only for a
                        // locked sticker that is neither a shape nor the background.
                        CanvaOperationPoint.LOCK_BUTTON -> {
                            if (selectedStickerLocked && !selectedStickerShapeOrBg) {
                                //lock button
                                setPointPosition(point, bottomRight.x, bottomRight.y)
                                point.drawMoveRotatePoints(canvas, sticker)
                            }
                        }

                        CanvaOperationPoint.LEFT_TOP -> {
                            if (selectedStickerLocked) continue

                            setPointPosition(point, leftTop.x, leftTop.y)
                            point.drawPoints(canvas, sticker)
                        }

                        // The width handle is shown only for text stickers whose txt_curve is 0.
                        CanvaOperationPoint.RIGHT_MIDDLE -> {
                            if (selectedStickerLocked) {
                                continue
                            }
                            if (sticker is TextSticker) {
                                if (sticker.mainTextModel.txt_curve == 0) {
                                    setPointPosition(point, middleRight.x, middleRight.y)
                                    point.drawPoints(canvas, sticker)
                                }
                            }
                        }

                        CanvaOperationPoint.LEFT_MIDDLE -> {
                            if (selectedStickerLocked) {
                                continue
                            }
                            if (sticker is TextSticker) {
                                if (sticker.mainTextModel.txt_curve == 0) {
                                    setPointPosition(point, middleLeft.x, middleLeft.y)
                                    point.drawPoints(canvas, sticker)
                                }
                            }
                        }

                        CanvaOperationPoint.RIGHT_TOP -> {
                            if (selectedStickerLocked) continue

                            setPointPosition(point, rightTop.x, rightTop.y)
                            if (sticker.currentHeight > 100) {
                                point.drawPoints(canvas, sticker)
                            }
                        }
                    }
                }

                // Move and rotate handles are placed in two passes. The second mapping receives
                // the rotate and move handles after the first pass has set their positions, so the
                // first pass must run before it.
                if (!selectedStickerLocked && !selectedStickerShapeOrBg) {
                    mapMoveRotatePoints(sticker, boundPoints)
                    val movePoint = PointF(
                        boundPoints[0],
                        boundPoints[1]
                    )
                    val rotatePoint = PointF(
                        boundPoints[2],
                        boundPoints[3]
                    )

                    for (point in canvaScaleOperationPoints) {
                        when (point.whichPoint) {
                            CanvaOperationPoint.MOVE_BUTTON -> {
                                // The move handle is used only when the sticker is under 200
                                // pixels in height or width; otherwise it stays hidden and cannot
                                // be touched.
                                if (sticker.currentHeight < 200 || sticker.currentWidth < 200) {
                                    setPointPosition(point, movePoint.x, movePoint.y)
                                }
                            }

                            CanvaOperationPoint.ROTATE_BUTTON -> {
                                setPointPosition(point, rotatePoint.x, rotatePoint.y)
                            }
                        }
                    }

                    // Indices 5 and 6 are the rotate and move handles because of the add order in
                    // initView.
                    mapRotateMovePoints(
                        sticker, boundPoints, canvaScaleOperationPoints[5],
                        canvaScaleOperationPoints[6], this
                    )

                    val rotatePoint2 = PointF(
                        boundPoints[2],
                        boundPoints[3]
                    )
                    val movePoint2 = PointF(
                        boundPoints[0],
                        boundPoints[1]
                    )

                    for (point in canvaScaleOperationPoints) {
                        when (point.whichPoint) {
                            CanvaOperationPoint.MOVE_BUTTON -> {
                                if (sticker.currentHeight < 200 || sticker.currentWidth < 200) {
                                    setPointPosition(point, movePoint2.x, movePoint2.y)
                                    point.drawMoveRotatePoints(canvas, sticker)
                                }
                            }

                            CanvaOperationPoint.ROTATE_BUTTON -> {
                                setPointPosition(point, rotatePoint2.x, rotatePoint2.y)
                                point.drawMoveRotatePoints(canvas, sticker)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Duplicates a drawable sticker 10 pixels right and down, adds it on top and selects it. Undo
     * is recorded only after the clone succeeds, so a failed clone returns null with no history
     * change.
     */
    fun drawableClone(sticker: DrawableSticker): DrawableSticker? {
        try {
            val newSticker = sticker.clone(sticker)
            addUndoList()
            val matrix = Matrix(sticker.matrix)
            matrix.postTranslate(10f, 10f)
            newSticker.matrix = matrix
            this.selectedSticker = newSticker
            stickers.add(newSticker)
            invalidate()
            return newSticker
        } catch (e: CloneNotSupportedException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Maps the sticker's move and rotate anchor points to canvas space: slots 0 and 1 hold the
     * move point, 2 and 3 the rotate point.
     */
    private fun mapMoveRotatePoints(sticker: Sticker?, dst: FloatArray) {
        if (sticker == null) {
            Arrays.fill(dst, 0f)
            return
        }
        sticker.getBoundPointsForMoveRotate(tempPoints)
        sticker.getMappedPoints(dst, tempPoints)
    }

    /**
     * Like mapMoveRotatePoints, but the sticker also receives the two handles and this view when
     * it computes the points.
     */
    fun mapRotateMovePoints(
        sticker: Sticker?, dst: FloatArray, rotatePoint: CanvaOperationPoint,
        movePoint: CanvaOperationPoint, canvasView: CanvasView
    ) {
        if (sticker == null) {
            Arrays.fill(dst, 0f)
            return
        }
        sticker.getBoundPointsForMoveRotate(tempPoints, rotatePoint, movePoint, canvasView)
        sticker.getMappedPoints(dst, tempPoints)
    }

    /**
     * Swaps the selected sticker with the one above it; a sticker already on top, and the
     * background, are left where they are.
     */
    fun forwardSticker() {
        if (selectedSticker != null) {
            val selectedIndex = stickers.indexOf(selectedSticker)
            // The background keeps slot 0, which addBackgroundSticker replaces.
            if (selectedIndex == (stickers.size - 1) || selectedSticker!!.isBg) {
                return
            }
            addUndoList()

            val currentSticker = stickers[selectedIndex]
            val nextSticker = stickers[selectedIndex + 1]
            stickers.set(selectedIndex + 1, currentSticker)
            stickers.set(selectedIndex, nextSticker)
            invalidate()
        }
    }

    /**
     * Maps the sticker's width-scaling anchor points to canvas space, or fills dst with zeros when
     * there is none.
     */
    private fun mapScaleWidthPoints(sticker: Sticker?, dst: FloatArray) {
        if (sticker == null) {
            Arrays.fill(dst, 0f)
            return
        }
        sticker.getBoundPointsForScaleWidth(tempPoints)
        sticker.getMappedPoints(dst, tempPoints)
    }

    /**
     * Reads index 0 directly, so the list must not be empty. A background found there also becomes
     * the selection.
     */
    fun getBgSticker(): Sticker? {
        val sticker = stickers[0]
        if (sticker is BackgroundSticker) {
            selectedSticker = sticker
            invalidate()
            return sticker
        }
        return null
    }

    /**
     * Index of the selected sticker in draw order, or -1 when nothing is selected.
     */
    val stickerPos: Int
        get() {
            if (selectedSticker != null) {
                return stickers.indexOf(selectedSticker)
            }
            return -1
        }

    /**
     * Returns the live list, not a copy, so later edits show through.
     */
    fun getStickers(): List<Sticker> = stickers

    /**
     * Applies the current mode to the selected sticker for one move event; each branch starts
     * again from originMatrix.
     */
    private fun handleTouchMove(event: MotionEvent) {
        // Hides the handles while the finger moves.
        showControls = false

        if (currentMode == ActionMode.NONE || currentMode == ActionMode.CLICK) {
            // Do nothing in these modes
        } else if (currentMode == ActionMode.DRAG) {
            // The drag offset is the total movement since the down: a down at (100, 100) and a
            // move to (130, 90) translate the matrix by (30, -10).
            if (selectedSticker != null) {
                workMatrix.set(originMatrix)
                workMatrix.postTranslate(event.x - downX, event.y - downY)
                selectedSticker!!.matrix = workMatrix
            }
        } else if (currentMode == ActionMode.ICON) {
            if (selectedSticker != null && selectedPoint != null) {
                val newDistance = CanvaUtils.calculateDistance(center.x, center.y, event.x, event.y)
                workMatrix.set(originMatrix)
                // Uniform scale about the centre: a start distance of 100 and a new distance of
                // 150 give 1.5 on both axes.
                workMatrix.postScale(
                    newDistance / startDistance,
                    newDistance / startDistance,
                    center.x,
                    center.y
                )
                selectedSticker!!.matrix = workMatrix
            }
        } else if (currentMode == ActionMode.ROTATE) {
            if (selectedSticker != null && selectedPoint != null) {
                val newRotation = CanvaUtils.calculateRotation(center.x, center.y, event.x, event.y)
                workMatrix.set(originMatrix)
                // Rotates by the change in angle of the finger around the centre since the down.
                workMatrix.postRotate(newRotation - startRotation, center.x, center.y)
                selectedSticker!!.matrix = workMatrix
            }
        } else if (currentMode == ActionMode.WIDTH_SCALE) {
            if (selectedSticker != null && selectedPoint != null) {
                // Only the right-middle handle changes width; the other width-scale case does
                // nothing here.
                if (selectedPoint!!.whichPoint == CanvaOperationPoint.RIGHT_MIDDLE) {
                    // The angle of the drag in screen coordinates, converted from -180..180 into
                    // 0..360.
                    val angle = Math.toDegrees(
                        atan2(
                            (event.rawY - rawDownY).toDouble(),
                            (event.rawX - rawDownX).toDouble()
                        )
                    )
                    val angleInDegrees = (if ((angle < 0)) (angle + 360) else angle).toFloat()

                    val diffX = event.rawX - rawDownX
                    val diffY = event.rawY - rawDownY
                    val touchDistanceFromCenter =
                        sqrt((diffX * diffX + diffY * diffY).toDouble())

                    // Projects the drag onto the sticker's own x axis by subtracting its rotation.
                    // At rotation 0, a 40 pixel drag to the right gives 40; at rotation 90 the
                    // same drag gives about 0.
                    val xMovement =
                        touchDistanceFromCenter * cos(Math.toRadians((angleInDegrees - selectedSticker!!.rotation).toDouble()))
                    var newWidth = xMovement.toInt().toFloat()
                    // The movement is divided by rotateScale and added to the width at touch-down;
                    // a width of 200, a movement of 40 and a rotateScale of 2 give 220.
                    newWidth = selectedStickerWidth + newWidth / selectedSticker!!.rotateScale

                    // A width of 5 or less is ignored, so the sticker keeps its last valid width.
                    if (newWidth > 5) {
                        selectedSticker!!.setNewWidth(newWidth)
                    }
                }
            }
        }
    }


    /**
     * Clears the selection and the active handle, so the next draw shows no border.
     */
    fun hideBorder() {
        selectedSticker = null
        selectedPoint = null
        invalidate()
    }

    /**
     * Tests a view-relative point against the sticker through the shared touch buffer.
     */
    fun isStickerHit(sticker: Sticker, downX: Float, downY: Float): Boolean {
        touchBuffer[0] = downX
        touchBuffer[1] = downY
        return sticker.contains(touchBuffer)
    }

    /**
     * Starts a gesture. A hit handle takes priority over any sticker; only when no handle is hit
     * is the selection replaced by the sticker under the finger, which may be null.
     */
    private fun handleTouchDown(event: MotionEvent): Boolean {
        currentMode = ActionMode.DRAG

        downX = event.x
        downY = event.y
        rawDownX = event.rawX
        rawDownY = event.rawY

        // The centre, distance and angle are taken from the sticker selected before this down,
        // which is the sticker that owns the visible handles.
        CanvaUtils.calculateMidPoint(selectedSticker, center, centerBuffer, touchBuffer)
        startDistance = CanvaUtils.calculateDistance(center.x, center.y, downX, downY)
        startRotation = CanvaUtils.calculateRotation(center.x, center.y, downX, downY)

        selectedPoint = findTouchedPoint()
        // Any handle defaults to ICON scaling; the move handle switches to DRAG, the rotate handle
        // to ROTATE and the middle handles to WIDTH_SCALE.
        if (selectedPoint != null) {
            currentMode = ActionMode.ICON
            if (selectedPoint!!.whichPoint == CanvaOperationPoint.MOVE_BUTTON) {
                currentMode = ActionMode.DRAG
            }
            if (selectedPoint!!.whichPoint == CanvaOperationPoint.ROTATE_BUTTON) {
                currentMode = ActionMode.ROTATE
            }
            if (selectedPoint!!.whichPoint == CanvaOperationPoint.LEFT_MIDDLE) {
                currentMode = ActionMode.WIDTH_SCALE
            } else if (selectedPoint!!.whichPoint == CanvaOperationPoint.RIGHT_MIDDLE) {
                currentMode = ActionMode.WIDTH_SCALE
            }
        } else {
            selectedSticker = findStickerAt()
        }
        // Saves the start matrix that every move event rebuilds from.
        if (selectedSticker != null) {
            originMatrix.set(selectedSticker!!.matrix)
        }

        // Returning false lets the caller decline the gesture when nothing was hit.
        if (selectedPoint == null && selectedSticker == null) {
            return false
        }

        // The listener must be set before touches arrive; the !! throws otherwise.
        operationListener!!.onStickerTouchDown(selectedSticker)

        invalidate()
        return true
    }

    /**
     * Marks the gesture a click when the finger stayed within the touch slop on both axes and a
     * sticker is selected; with a slop of 8, a movement of (5, 3) is a click.
     */
    private fun handleTouchUp(event: MotionEvent) {
        showControls = true
        if (abs((event.x - downX)) < touchSlop && abs((event.y - downY)) < touchSlop && selectedSticker != null) {
            currentMode = ActionMode.CLICK
        }
    }

    /**
     * On a down, records the coordinates and takes the gesture away from child views only when a
     * handle or sticker lies under the finger.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            downX = ev.x
            downY = ev.y
            rawDownX = ev.rawX
            rawDownY = ev.rawY

            return findTouchedPoint() != null || findStickerAt() != null
        } else {
            return super.onInterceptTouchEvent(ev)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        invalidate()
    }

    /**
     * Routes down, move and up events. A down that hits nothing returns false; moves on a locked
     * sticker are rejected; every up notifies the listener and resets the mode.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            (MotionEvent.ACTION_DOWN) -> {
                hasMoved = false
                if (!handleTouchDown(event)) {
                    return false
                }
                if (selectedSticker != null) {
                    // Saves the width at touch-down as the base for width scaling.
                    selectedStickerWidth = selectedSticker!!.width
                    return true
                }
            }

            MotionEvent.ACTION_UP -> {
                handleTouchUp(event)
                invalidate()

                // The listener must be set before an up arrives; the !! throws otherwise.
                val listener = operationListener!!
                if (currentMode == ActionMode.CLICK) {
                    listener.onStickerClicked(selectedSticker)
                } else {
                    listener.onStickerTouchUp(selectedSticker)
                }

                currentMode = ActionMode.NONE
            }

            MotionEvent.ACTION_MOVE -> {
                // Returning false here leaves a locked sticker unchanged.
                if (selectedSticker != null && selectedSticker!!.isLocked) return false

                val touchX = event.x
                val touchY = event.y

                // Only the first move away from the down point pushes an undo snapshot; later
                // moves in the same gesture do not.
                if (touchX != downX || touchY != downY) {
                    if (!hasMoved) {
                        hasMoved = true
                        addUndoList()
                    }
                }
                handleTouchMove(event)
                invalidate()
            }
        }

        return true
    }

    /**
     * Saves the current list onto the undo stack and replaces it with the top redo snapshot. The
     * selection is cleared because the old objects leave the list. Returns whether more redo steps
     * remain.
     */
    fun redo(): Boolean {
        if (this.redoStack.size != 0) {
            undoStack.push(createUndoClone())

            selectedSticker = null
            stickers.clear()
            stickers.addAll(redoStack.pop())
            invalidate()
        }
        return this.redoStack.size != 0
    }

    /**
     * Empties the canvas and the selection without touching the history stacks.
     */
    fun removeAllSticker() {
        selectedSticker = null
        selectedPoint = null
        stickers.clear()
        invalidate()
    }

    /**
     * Rescales every sticker about the origin, so positions scale as well as sizes. The factor is
     * the new scale over the stored one: going from 1.5 to 3 multiplies by 2, and the stored scale
     * then becomes 3.
     */
    fun resizeTemplate(newScaleX: Float, newScaleY: Float) {
        var selectedIndex = -1
        if (selectedSticker != null) {
            selectedIndex = stickers.indexOf(selectedSticker)
        }

        for (sticker in stickers) {
            val matrix = sticker.matrix
            val scaleOffsetX = newScaleX / sticker.oldScaleX
            val scaleOffsetY = newScaleY / sticker.oldScaleY

            matrix.postScale(scaleOffsetX, scaleOffsetY)
            sticker.oldScaleX = newScaleX
            sticker.oldScaleY = newScaleY
            sticker.matrix = matrix
        }

        // Restores the selection from the index saved before the loop.
        if (selectedIndex != -1) {
            selectedSticker = stickers[selectedIndex]
        }

        invalidate()
    }

    /**
     * Toggles the lock of the selected sticker after recording undo.
     */
    fun setLocked() {
        if (selectedSticker != null) {
            addUndoList()
            selectedSticker!!.isLocked = !selectedSticker!!.isLocked
            invalidate()
        }
    }

    fun setOnStickerOperationListener(onStickerOperationListener: OnStickerOperationListener?) {
        this.operationListener = onStickerOperationListener
    }

    /**
     * Records the reference size that createUndoClone compares with the view's current size.
     */
    fun setWidthHeight(layoutWidth: Int, height: Int) {
        this.viewWidth = layoutWidth
        this.viewHeight = height
    }

    /**
     * Swaps two entries without recording undo or redrawing; both indices must be in range.
     */
    fun swapStickers(fromIndex: Int, toIndex: Int) {
        if (stickers.size != 0) {
            Collections.swap(stickers, fromIndex, toIndex)
        }
    }

    /**
     * Duplicates a text sticker 10 pixels right and down, adds it on top and selects it; a failed
     * clone returns null and records nothing.
     */
    fun textClone(sticker: TextSticker): TextSticker? {
        try {
            val newSticker = sticker.clone(sticker)
            addUndoList()
            val newMatrix = Matrix(sticker.matrix)
            newMatrix.postTranslate(10f, 10f)
            newSticker.matrix = newMatrix
            this.selectedSticker = newSticker
            stickers.add(newSticker)
            invalidate()
            return newSticker
        } catch (e: CloneNotSupportedException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Mirror of redo: saves the current list onto the redo stack, restores the top undo snapshot
     * and clears the selection. It does not call addUndoList, so the redo stack is kept. Returns
     * whether more undo steps remain.
     */
    fun undo(): Boolean {
        if (undoStack.size != 0) {
            redoStack.push(createUndoClone())

            selectedSticker = null
            stickers.clear()
            stickers.addAll(undoStack.pop())
            invalidate()
        }

        return undoStack.size != 0
    }
}
