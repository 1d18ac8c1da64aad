/*
 * Drives the sticker editing panel of the poster editor. It holds the selected DrawableSticker,
 * wires the panel's buttons, opacity seek bar, swatch and filter lists and color palette, and
 * applies their actions to that sticker through the canvas view. The host calls setSticker when
 * the selection changes; that sets which controls are visible and loads opacity, color and filter
 * values into them. Color, opacity and alignment edits run on the UI thread and invalidate the
 * canvas. Shape cropping, effect filters and shape resets build bitmaps on a background Thread,
 * then swap the drawable on the UI thread and hide the loader dialog. Undo snapshots are requested
 * from the canvas before opacity drags, crops and filters change anything.
 */
package com.myapp.invitation.controller

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.myapp.invitation.R
import com.myapp.invitation.activities.MaskCropActivity
import com.myapp.invitation.activities.ShapeCropActivity
import com.myapp.invitation.adapter.ColorAdapter
import com.myapp.invitation.adapter.ImageFilterAdapter
import com.myapp.invitation.databinding.ActivityEditPosterBinding
import com.myapp.invitation.databinding.LayoutStickerColorBinding
import com.myapp.invitation.databinding.LayoutStickerControlBinding
import com.myapp.invitation.databinding.LayoutStickerEffectBinding
import com.myapp.invitation.databinding.LayoutStickerNudgeBinding
import com.myapp.invitation.databinding.LayoutStickerPositionBinding
import com.myapp.invitation.databinding.LayoutStickerTransBinding
import com.myapp.invitation.filter.FilterUtils
import com.myapp.invitation.fy.seekbarex.SeekBarFloat
import com.myapp.invitation.retrofit.StickerModel
import com.myapp.invitation.rvmargin.LayoutMarginDecoration
import com.myapp.invitation.splash.EditPosterActivity
import com.myapp.invitation.utils.DialogUtils
import com.myapp.invitation.utils.ImageUtils
import com.myapp.invitation.utils.SizeUtils
import com.myapp.invitation.utils.TypeUtils
import com.myapp.invitation.utils.ViewUtils
import com.myapp.invitation.views.ColorPaletteView
import com.myapp.invitation.views.newCanvaView.types.DrawableSticker
import com.myapp.invitation.views.newCanvaView.utils.CanvaUtils
import com.myapp.invitation.views.newCanvaView.utils.RepeatListener
import kotlin.math.roundToInt

/**
 * Every sub-panel binding below is read once from binding when the controller is built, so the
 * poster layout must already be inflated by then.
 */
class StickerController(
    private val activity: EditPosterActivity,
    private val binding: ActivityEditPosterBinding
) {

    /**
     * Root of the sticker controls. The other five bindings are nested layouts inside it, and each
     * is a panel that is shown or hidden as a whole.
     */
    private val controlBinding: LayoutStickerControlBinding = binding.layoutStickerController
    private val colorBinding: LayoutStickerColorBinding = binding.layoutStickerController.layoutStickerColorController

    private val effectBinding: LayoutStickerEffectBinding = binding.layoutStickerController.layoutStickerEffectController

    private val transBinding: LayoutStickerTransBinding = binding.layoutStickerController.layoutStickerTransController

    private val positionBinding: LayoutStickerPositionBinding =
        binding.layoutStickerController.layoutStickerPositionController

    private val nudgeBinding: LayoutStickerNudgeBinding = binding.layoutStickerController.layoutStickerNudgeController

    /**
     * Selected sticker, where null means nothing is selected. Most handlers check it, but
     * refreshStickerValues, updateAlignButtons and the replace callbacks dereference it with !!
     * and need it set.
     */
    private var sticker: DrawableSticker? = null

    /**
     * Both adapters are created in setupRecyclerViews, the last init step, so code that may run
     * without them uses safe calls.
     */
    private var colorAdapter: ColorAdapter? = null

    private var filterAdapter: ImageFilterAdapter? = null

    /**
     * Listeners and the opacity seek bar are wired first, then the lists and their adapters. None
     * of these steps read sticker, so they work before any selection exists.
     */
    init {
        setupNudgeListeners()
        setupClickListeners()
        setupTransSeekBar()
        setupRecyclerViews()
    }

    /**
     * A null argument only clears the field and leaves the panel as it was. A non-null sticker
     * refreshes visibility first, then values, then schedules the align and order button check
     * with no button forced off, so only the sticker's geometry and stack index decide which are
     * disabled.
     */
    fun setSticker(drawableSticker: DrawableSticker?) {
        sticker = drawableSticker
        if (drawableSticker != null) {
            refreshStickerPanel()
            refreshStickerValues()
            postAlignUpdate(false, false, false, false, false, false)
        }
    }

    fun setupTransSeekBar() {
        // Progress is in the same units as st_opacity, since refreshStickerValues writes
        // st_opacity straight into progressF. It is rounded to an Int alpha, so 127.6 becomes 128.
        transBinding.sbStickerTrans.setOnSeekBarChangeListener(object : SeekBarFloat.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBarFloat: SeekBarFloat, progress: Float, fromUser: Boolean) {
                // Only user-initiated changes are applied. Any exception, such as a missing
                // selected sticker, is printed and the drag continues.
                if (fromUser) {
                    try {
                        sticker!!.setAlpha(progress.roundToInt())
                        binding.canvasView.invalidate()
                        refreshStickerValues()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // One undo snapshot is taken per drag, at touch start, rather than one per progress
            // step.
            override fun onStartTrackingTouch(seekBarFloat: SeekBarFloat) {
                binding.canvasView.addUndoList()
            }

            override fun onStopTrackingTouch(seekBarFloat: SeekBarFloat) {

            }
        })
    }

    /**
     * After setLocked, refreshStickerPanel re-reads isLocked to hide or show the edit buttons and
     * swap the lock icon and label.
     */
    private fun lockCanvas(view: View) {
        binding.canvasView.setLocked()
        refreshStickerPanel()
    }

    /**
     * Re-applies the color shown in the default swatch card, which refreshStickerValues loads from
     * def_st_color. The adapter selection is cleared even when no sticker is selected.
     */
    private fun applyStickerColor(view: View) {
        if (sticker != null) {
            // The mask drops the alpha byte, so a card color of 0xFF3366CC becomes "#3366CC".
            val hexColor = String.format(
                "#%06X",
                0xFFFFFF and (colorBinding.stickerColorCv.cardBackgroundColor.defaultColor)
            )

            // Color-mode stickers use MULTIPLY, which tints while keeping the artwork's shading.
            // Other stickers use SRC_ATOP, which paints a flat color over their opaque pixels
            // only.
            if (sticker!!.componentInfo.st_type == TypeUtils.STICKER_MODE_COLOR) {
                sticker!!.setColorFilter(hexColor, PorterDuff.Mode.MULTIPLY)
            } else {
                sticker!!.setColorFilter(hexColor, PorterDuff.Mode.SRC_ATOP)
            }
            binding.canvasView.invalidate()
        }
        colorAdapter?.setSelectedColor(null)
    }

    /**
     * Swaps the swatch list for the full palette, seeded with st_color. Any exception, including a
     * null sticker or a value Color.parseColor rejects, falls back to white.
     */
    private fun showColorPalette(view: View) {
        colorBinding.loutStickerColorView.visibility = View.GONE
        try {
            controlBinding.stickerColorPaletteView.setDefaultColor(Color.parseColor(sticker!!.componentInfo.st_color))
        } catch (e: Exception) {
            controlBinding.stickerColorPaletteView.setDefaultColor(Color.WHITE)
        }
        controlBinding.loutStickerColorPaletteView.visibility = View.VISIBLE
    }

    /**
     * The four stack-order actions change the sticker's index in the canvas list.
     * updateAlignButtons then re-checks that index, so reaching either end of the stack disables
     * the matching buttons.
     */
    private fun bringForward(view: View) {
        binding.canvasView.forwardSticker()
        postAlignUpdate(
            top = false,
            left = false,
            middle = false,
            center = false,
            bottom = false,
            right = false
        )
    }

    private fun sendBackward(view: View) {
        binding.canvasView.backwardSticker()
        postAlignUpdate(
            top = false,
            left = false,
            middle = false,
            center = false,
            bottom = false,
            right = false
        )
    }

    private fun bringToFront(view: View) {
        binding.canvasView.bringToFrontSticker()
        postAlignUpdate(
            top = false,
            left = false,
            middle = false,
            center = false,
            bottom = false,
            right = false
        )
    }

    private fun sendToBack(view: View) {
        binding.canvasView.bringToBackSticker()
        postAlignUpdate(
            top = false,
            left = false,
            middle = false,
            center = false,
            bottom = false,
            right = false
        )
    }

    /**
     * Shifts only y, by minus topY. updateAlignButtons disables Top when topY reads 0, and top =
     * true here also disables it straight away, whatever the geometry reads after the move.
     */
    private fun alignTop(view: View) {
        sticker?.let {
            val heightAndY = CanvaUtils.getHeightAndY(it, binding.canvasView)
            binding.canvasView.changeAbsolutePos(0f, heightAndY.topY * -1)
            postAlignUpdate(
                top = true,
                left = false,
                middle = false,
                center = false,
                bottom = false,
                right = false
            )
        }
    }

    /**
     * Mirrors alignTop on the x axis: it moves by minus startX and forces the Left button off.
     */
    private fun alignLeft(view: View) {
        sticker?.let {
            val widthAndX = CanvaUtils.getWidthAndX(it, binding.canvasView)
            binding.canvasView.changeAbsolutePos(widthAndX.startX * -1, 0f)
            postAlignUpdate(
                top = false,
                left = true,
                middle = false,
                center = false,
                bottom = false,
                right = false
            )
        }
    }

    /**
     * Moves by centerY itself, not its negation. The Middle button is disabled when centerY reads
     * 0, and also right after this click.
     */
    private fun alignMiddle(view: View) {
        sticker?.let {
            val centerY = CanvaUtils.getCenterY(it, binding.canvasView)
            binding.canvasView.changeAbsolutePos(0f, centerY)
            postAlignUpdate(
                top = false,
                left = false,
                middle = true,
                center = false,
                bottom = false,
                right = false
            )
        }
    }

    /**
     * Mirrors alignMiddle on the x axis, moving by centerX unnegated and forcing Center off.
     */
    private fun alignCenter(view: View) {
        sticker?.let {
            val centerX = CanvaUtils.getCenterX(it, binding.canvasView)
            binding.canvasView.changeAbsolutePos(centerX, 0f)
            postAlignUpdate(
                top = false,
                left = false,
                middle = false,
                center = true,
                bottom = false,
                right = false
            )
        }
    }

    /**
     * Bottom and right move by bottomY and endX unnegated, while top and left negate topY and
     * startX.
     */
    private fun alignBottom(view: View) {
        sticker?.let {
            val heightAndY = CanvaUtils.getHeightAndY(it, binding.canvasView)
            binding.canvasView.changeAbsolutePos(0f, heightAndY.bottomY)
            postAlignUpdate(
                top = false,
                left = false,
                middle = false,
                center = false,
                bottom = true,
                right = false
            )
        }
    }

    private fun alignRight(view: View) {
        sticker?.let {
            val widthAndX = CanvaUtils.getWidthAndX(it, binding.canvasView)
            binding.canvasView.changeAbsolutePos(widthAndX.endX, 0f)
            postAlignUpdate(
                top = false,
                left = false,
                middle = false,
                center = false,
                bottom = false,
                right = true
            )
        }
    }

    /**
     * Reopens the crop screen on the shape's current mask and user image with isEdit true. On
     * RESULT_OK with data, the loader is shown and an undo snapshot is taken on the UI thread
     * before the background thread decodes the two result files.
     */
    private fun startShapeEdit(view: View) {
        if (sticker != null) {
            val intent = Intent(activity, ShapeCropActivity::class.java)

            intent.putExtra("mask_uri", sticker!!.componentInfo.st_image)
            intent.putExtra("user_uri", sticker!!.componentInfo.user_image_path)
            intent.putExtra("isEdit", true)


            activity.activityLauncher.launch(intent) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        DialogUtils.showLoader(activity.loaderDialog)
                        binding.canvasView.addUndoList()
                        Thread {
                            // Both paths come from the crop screen's result extras.
                            // BitmapFactory.decodeFile returns null for a missing or undecodable
                            // file rather than throwing.
                            val maskPath = data.getStringExtra("mask_shape")
                            val userPath = data.getStringExtra("user_image")

                            val maskBitmap = BitmapFactory.decodeFile(maskPath)
                            val userBitmap = BitmapFactory.decodeFile(userPath)

                            // Unlike showImagePicker, this path leaves user_image_path as it was
                            // and replaces only the two bitmaps. croppedBitmap later serves as the
                            // source image for effect filters.
                            sticker!!.componentInfo.userBitmap = userBitmap

                            sticker!!.componentInfo.croppedBitmap = maskBitmap

                            val drawable: Drawable = BitmapDrawable(
                                activity.resources, maskBitmap
                            )

                            // The drawable is swapped on the UI thread. Hiding the loader and
                            // refreshing the panel are posted to the canvas queue, so they run
                            // after this task finishes.
                            activity.runOnUiThread {
                                sticker!!.setNewDrawable(drawable)
                                binding.canvasView.invalidate()

                                binding.canvasView.post {
                                    DialogUtils.hideLoader(activity.loaderDialog)
                                    refreshStickerPanel()
                                }
                            }
                        }.start()
                    }
                }
            }

        }
    }

    /**
     * Shapes go straight to the gallery picker and crop flow. Other stickers get a two-entry
     * bottom sheet, and the chosen index (0 for browse stickers, 1 for gallery) goes to
     * onReplaceOptionSelected.
     */
    private fun onReplaceClick(view: View) {
        if (sticker != null) {
            if (sticker!!.isShape) {
                showImagePicker()
            } else {
                val titles: Array<String?> = arrayOf<String?>(
                    activity.getString(R.string.browse_stickers), activity.getString(
                        R.string.gallery
                    )
                )
                val drawableIds = intArrayOf(R.drawable.sticker_unpress, R.drawable.ic_image_main)
                DialogUtils.getInstance().bottomSheetDialog(
                    activity,
                    titles,
                    drawableIds,
                    1
                ) { option: Int ->
                    onReplaceOptionSelected(
                        option
                    )
                }
            }
        }
    }

    /**
     * 0 opens the sticker browser and 1 the gallery-sticker screen; any other value does nothing.
     * Both callbacks dereference the model with !!, and both end in the same replaceSticker call.
     */
    fun onReplaceOptionSelected(option: Int) {
        if (option == 0) {
            activity.openStickerActivity { model: StickerModel? ->
                replaceWithSticker(
                    model!!
                )
            }
        } else if (option == 1) {
            activity.openStickerGalleryActivity { model: StickerModel? ->
                replaceWithGalleryImage(
                    model!!
                )
            }
        }
    }

    private fun replaceWithSticker(stickerModel: StickerModel) {
        sticker!!.replaceSticker(activity, stickerModel, binding.canvasView)
    }

    private fun replaceWithGalleryImage(stickerModel: StickerModel) {
        sticker!!.replaceSticker(activity, stickerModel, binding.canvasView)
    }

    /**
     * Two-step flow for shapes: pick an image, then crop it into the shape's mask with isEdit
     * false. The picked location arrives as a string under selector_results.
     */
    fun showImagePicker() {
        activity.showGalleryPicker(false, 1) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null) {
                    // Uri.parse only parses the string. The image itself is read by the crop
                    // screen, which receives it as user_uri.
                    val imageUri = Uri.parse(data.getStringExtra("selector_results"))

                    if (imageUri != null) {
                        val intent = Intent(activity, ShapeCropActivity::class.java)

                        intent.putExtra("mask_uri", sticker!!.componentInfo.st_image)
                        intent.putExtra("user_uri", imageUri.toString())
                        intent.putExtra("isEdit", false)

                        activity.activityLauncher.launch(intent) { crop ->
                            if (crop.resultCode == Activity.RESULT_OK) {
                                val data = crop.data
                                if (data != null) {
                                    DialogUtils.showLoader(activity.loaderDialog)
                                    binding.canvasView.addUndoList()
                                    Thread {
                                        val maskPath = data.getStringExtra("mask_shape")
                                        val userPath = data.getStringExtra("user_image")

                                        val maskBitmap = BitmapFactory.decodeFile(maskPath)
                                        val userBitmap = BitmapFactory.decodeFile(userPath)

                                        // This path also records the new user image path, so a
                                        // later startShapeEdit reopens the crop screen on this
                                        // image.
                                        sticker!!.componentInfo.userBitmap = userBitmap
                                        sticker!!.componentInfo.croppedBitmap = maskBitmap
                                        sticker!!.componentInfo.user_image_path = userPath

                                        val drawable: Drawable = BitmapDrawable(activity.resources, maskBitmap)

                                        activity.runOnUiThread {
                                            sticker!!.setNewDrawable(drawable)
                                            binding.canvasView.invalidate()

                                            binding.canvasView.post {
                                                DialogUtils.hideLoader(activity.loaderDialog)

                                                refreshStickerPanel()

                                            }
                                        }
                                    }.start()
                                }
                            }
                        }


                    } else {
                        Toast.makeText(activity, activity.getString(R.string.no_image), Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        }
    }


    /**
     * The flags force a button off in addition to the geometry check, so an align action passes
     * true for itself and its button turns off at once. The check is posted so it runs after the
     * canvas has handled the move, and it is skipped when no sticker is selected.
     */
    fun postAlignUpdate(
        top: Boolean,
        left: Boolean,
        middle: Boolean,
        center: Boolean,
        bottom: Boolean,
        right: Boolean
    ) {
        if (sticker != null) {
            binding.canvasView.post {
                // updateAlignButtons takes top, middle, bottom, left, center, right, which differs
                // from this function's parameter order. The arguments are passed in the callee's
                // order, so keep the two lists matched when editing either one.
                updateAlignButtons(top, middle, bottom, left, center, right)
            }
        }
    }

    // Disables each alignment/order button whose action would not move the sticker
    private fun updateAlignButtons(
        top: Boolean,
        middle: Boolean,
        bottom: Boolean,
        left: Boolean,
        center: Boolean,
        right: Boolean
    ) {
        ViewUtils.disableView(
            positionBinding.loutStickerTop,
            CanvaUtils.getHeightAndY(sticker!!, binding.canvasView).topY == 0f || top
        )
        ViewUtils.disableView(
            positionBinding.loutStickerMiddle,
            CanvaUtils.getCenterY(sticker!!, binding.canvasView) == 0f || middle
        )
        ViewUtils.disableView(
            positionBinding.loutStickerBottom,
            CanvaUtils.getHeightAndY(sticker!!, binding.canvasView).bottomY == 0f || bottom
        )
        ViewUtils.disableView(
            positionBinding.loutStickerLeftPos,
            CanvaUtils.getWidthAndX(sticker!!, binding.canvasView).startX == 0f || left
        )
        ViewUtils.disableView(
            positionBinding.loutStickerCenter,
            CanvaUtils.getCenterX(sticker!!, binding.canvasView) == 0f || center
        )
        ViewUtils.disableView(
            positionBinding.loutStickerRightPos,
            CanvaUtils.getWidthAndX(sticker!!, binding.canvasView).endX == 0f || right
        )

        // Order buttons use the sticker's index in the canvas list. With 5 stickers, index 4
        // disables Forward and Front, and index 1 or 0 disables Backward and Back.
        val stickerPosition = binding.canvasView.stickerPos
        val stickerSize = binding.canvasView.getStickers().size

        ViewUtils.disableView(positionBinding.loutStickerForward, stickerPosition == stickerSize - 1)
        ViewUtils.disableView(positionBinding.loutStickerFront, stickerPosition == stickerSize - 1)
        ViewUtils.disableView(positionBinding.loutStickerBackward, stickerPosition <= 1)
        ViewUtils.disableView(positionBinding.loutStickerBack, stickerPosition <= 1)
    }

    /**
     * Builds the horizontal effect strip and the color grid. Each adapter's callback routes the
     * user's pick to applyEffectFilter or applyColorFilter.
     */
    fun setupRecyclerViews() {
        effectBinding.stickerEffectRv.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        filterAdapter = ImageFilterAdapter(activity) { effect: String?, filterPos: Int ->
            applyEffectFilter(
                effect, filterPos
            )
        }
        effectBinding.stickerEffectRv.adapter = filterAdapter

        // The column count is how many 60 dp cells fit in the screen width less 10 dp, using
        // integer division. If 10 dp is 30 px and 60 dp is 180 px, a 1080 px screen gives (1080 -
        // 30) / 180 = 5 columns.
        val spanCount = (SizeUtils.getScreenWidth(activity) - SizeUtils.dpToPx(activity, 10)) / SizeUtils
            .dpToPx(activity, 60)

        colorBinding.stickerColorRv.layoutManager = GridLayoutManager(activity, spanCount)
        // Item spacing and list padding both use 10 dp, the same width subtracted in the column
        // count above.
        val decoration = LayoutMarginDecoration(spanCount, SizeUtils.dpToPx(activity, 10))
        decoration.setPadding(colorBinding.stickerColorRv, SizeUtils.dpToPx(activity, 10))
        colorBinding.stickerColorRv.addItemDecoration(decoration)

        colorAdapter = ColorAdapter(activity, binding.canvasView) { color: String? ->
            applyColorFilter(
                color
            )
        }
        colorBinding.stickerColorRv.adapter = colorAdapter
    }

    /**
     * Runs only when a cropped user image exists, that is, for a shape that has been filled. The
     * loader and undo snapshot come first. The work starts after a 1000 ms delay on a Handler
     * bound to the calling thread's looper, and then runs on a new thread.
     */
    private fun applyEffectFilter(effect: String?, filterPos: Int) {
        if (sticker != null) {
            val sourceBitmap = sticker!!.componentInfo.croppedBitmap
            if (sourceBitmap != null) {
                DialogUtils.showLoader(activity.loaderDialog)
                binding.canvasView.addUndoList()
                Handler().postDelayed({
                    Thread {
                        // Stored so that refreshStickerValues can reselect this filter in the
                        // strip when the sticker is selected again.
                        sticker!!.componentInfo.filter_pos = filterPos
                        // The filter is applied to croppedBitmap. croppedBitmap itself is never
                        // replaced, so each new filter starts again from the unfiltered crop
                        // rather than stacking on the previous one.
                        val filteredBitmap: Bitmap? = FilterUtils.applyEffect(
                            effect, sourceBitmap,
                            activity
                        )

                        // The base shape bitmap is scaled to the filtered bitmap's width and
                        // height, so the two match in size before ImageUtils.makeMask combines
                        // them.
                        val resizedBitmap = MaskCropActivity.scaleBitmap(
                            sticker!!.componentInfo.bitmap,
                            filteredBitmap!!.width, filteredBitmap.height
                        )

                        val croppedBitmap: Bitmap? = ImageUtils.makeMask(
                            filteredBitmap,
                            resizedBitmap
                        )

                        val drawable: Drawable = BitmapDrawable(activity.resources, croppedBitmap)

                        activity.runOnUiThread {
                            sticker!!.setNewDrawable(drawable)
                            binding.canvasView.invalidate()

                            binding.canvasView.post {
                                DialogUtils.hideLoader(activity.loaderDialog)
                            }
                        }
                    }.start()
                }, 1000)
            }
        }
    }

    /**
     * Swatch picks arrive from ColorAdapter as color strings and use the same mode rule as the
     * card and palette: MULTIPLY for color-mode stickers, SRC_ATOP otherwise. No undo snapshot is
     * taken for color changes.
     */
    private fun applyColorFilter(color: String?) {
        if (sticker != null) {
            if (sticker!!.componentInfo.st_type == TypeUtils.STICKER_MODE_COLOR) {
                sticker!!.setColorFilter(color, PorterDuff.Mode.MULTIPLY)
            } else {
                sticker!!.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            }
            binding.canvasView.invalidate()
        }
    }

    /**
     * For a shape, Delete empties it rather than removing it. Both user bitmaps are cleared and
     * the drawable reverts to componentInfo.bitmap; refreshStickerPanel then disables Edit and
     * Effect because userBitmap is null. Other stickers are removed from the canvas.
     */
    private fun onDeleteClick(view: View) {
        if (sticker != null) {
            if (sticker!!.isShape) {
                DialogUtils.showLoader(activity.loaderDialog)
                Thread {
                    sticker!!.componentInfo.userBitmap = null
                    sticker!!.componentInfo.croppedBitmap = null

                    val drawable: Drawable = BitmapDrawable(
                        activity.resources, sticker!!.componentInfo.bitmap
                    )

                    activity.runOnUiThread {
                        sticker!!.setNewDrawable(drawable)
                        binding.canvasView.invalidate()

                        binding.canvasView.post {
                            DialogUtils.hideLoader(activity.loaderDialog)

                            refreshStickerPanel()

                        }
                    }
                }.start()
            } else {
                binding.canvasView.deleteSticker(sticker!!)
            }
        }
    }

    private fun duplicateSticker(view: View) {
        if (sticker != null) {

            // A null clone leaves the selection unchanged. Otherwise the clone becomes the
            // selected sticker, and setSticker refreshes the panel for it.
            val clone = binding.canvasView.drawableClone(sticker!!)
            if (clone != null) {
                setSticker(clone)
            }
        }
    }

    /**
     * Show and hide pairs for the five sub-panels follow. Each opener makes only its own panel
     * visible and does not hide the others.
     */
    private fun showEffectPanel(view: View) {
        effectBinding.loutStickerEffectView.visibility = View.VISIBLE
    }

    private fun showColorPanel(view: View) {
        colorBinding.loutStickerColorView.visibility = View.VISIBLE
    }

    private fun showTransPanel(view: View) {
        transBinding.loutStickerTransView.visibility = View.VISIBLE
    }

    private fun showPositionPanel(view: View) {
        positionBinding.loutStickerPositionView.visibility = View.VISIBLE
    }

    private fun showNudgePanel(view: View) {
        nudgeBinding.loutStickerNudgeView.visibility = View.VISIBLE
    }

    private fun hideEffectPanel(view: View) {
        effectBinding.loutStickerEffectView.visibility = View.GONE
    }

    private fun hideColorPanel(view: View) {
        colorBinding.loutStickerColorView.visibility = View.GONE
    }

    private fun hideTransPanel(view: View) {
        transBinding.loutStickerTransView.visibility = View.GONE
    }

    private fun hidePositionPanel(view: View) {
        positionBinding.loutStickerPositionView.visibility = View.GONE
    }

    private fun hideNudgePanel(view: View) {
        nudgeBinding.loutStickerNudgeView.visibility = View.GONE
    }

    /**
     * Each arrow button uses RepeatListener to repeat a one-unit move while held, and onTouchMove
     * is the repeated step. Up uses -1 on y and down +1, matching Android's downward y axis. Touch
     * down and touch up drive the ripple by hand.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setupNudgeListeners() {
        nudgeBinding.loutStickerLeft.setOnTouchListener(
            RepeatListener(
                200, 100, binding.canvasView, binding.drawlines,
                object : RepeatListener.OnRepeatTouchListener {
                    override fun onTouchDown() {
                        ViewUtils.rippleEffectTouchDown(nudgeBinding.loutStickerLeft, activity)
                    }

                    override fun onTouchMove() {
                        binding.canvasView.changePos(-1f, 0f)
                    }

                    override fun onTouchUp() {
                        ViewUtils.rippleEffectTouchUp(nudgeBinding.loutStickerLeft)
                    }
                })
        )

        nudgeBinding.loutStickerUp.setOnTouchListener(
            RepeatListener(
                200, 100, binding.canvasView, binding.drawlines,
                object : RepeatListener.OnRepeatTouchListener {
                    override fun onTouchDown() {
                        ViewUtils.rippleEffectTouchDown(nudgeBinding.loutStickerUp, activity)
                    }

                    override fun onTouchMove() {
                        binding.canvasView.changePos(0f, -1f)
                    }

                    override fun onTouchUp() {
                        ViewUtils.rippleEffectTouchUp(nudgeBinding.loutStickerUp)
                    }
                })
        )

        nudgeBinding.loutStickerDown.setOnTouchListener(
            RepeatListener(
                200, 100, binding.canvasView, binding.drawlines,
                object : RepeatListener.OnRepeatTouchListener {
                    override fun onTouchDown() {
                        ViewUtils.rippleEffectTouchDown(nudgeBinding.loutStickerDown, activity)
                    }

                    override fun onTouchMove() {
                        binding.canvasView.changePos(0f, 1f)
                    }

                    override fun onTouchUp() {
                        ViewUtils.rippleEffectTouchUp(nudgeBinding.loutStickerDown)
                    }

                })
        )

        nudgeBinding.loutStickerRight.setOnTouchListener(
            RepeatListener(
                200, 100, binding.canvasView, binding.drawlines,
                object : RepeatListener.OnRepeatTouchListener {
                    override fun onTouchDown() {
                        ViewUtils.rippleEffectTouchDown(nudgeBinding.loutStickerRight, activity)
                    }

                    override fun onTouchMove() {
                        binding.canvasView.changePos(1f, 0f)
                    }

                    override fun onTouchUp() {
                        ViewUtils.rippleEffectTouchUp(nudgeBinding.loutStickerRight)
                    }
                })
        )

        // The four stack-order buttons get a ripple here; their click handlers are set in
        // setupClickListeners.
        ViewUtils.rippleEffect(positionBinding.loutStickerForward, activity)
        ViewUtils.rippleEffect(positionBinding.loutStickerBackward, activity)
        ViewUtils.rippleEffect(positionBinding.loutStickerFront, activity)
        ViewUtils.rippleEffect(positionBinding.loutStickerBack, activity)
    }

    /**
     * Handlers receive the clicked View only to fit the listener signature; none of them read it.
     */
    fun setupClickListeners() {
        controlBinding.loutStickerReplace.setOnClickListener { view: View? -> onReplaceClick(view!!) }

        controlBinding.loutStickerEdit.setOnClickListener { view: View? -> startShapeEdit(view!!) }

        controlBinding.loutStickerDelete.setOnClickListener { view: View? -> onDeleteClick(view!!) }

        controlBinding.loutStickerDuplicate.setOnClickListener { view: View? ->
            duplicateSticker(
                view!!
            )
        }

        controlBinding.loutStickerEffect.setOnClickListener { view: View? -> showEffectPanel(view!!) }
        controlBinding.loutStickerColor.setOnClickListener { view: View? -> showColorPanel(view!!) }
        controlBinding.loutStickerTrans.setOnClickListener { view: View? -> showTransPanel(view!!) }
        controlBinding.loutStickerPosition.setOnClickListener { view: View? -> showPositionPanel(view!!) }
        controlBinding.loutStickerNudge.setOnClickListener { view: View? -> showNudgePanel(view!!) }

        effectBinding.loutStickerEffectClose.setOnClickListener { view: View? -> hideEffectPanel(view!!) }
        colorBinding.loutStickerColorClose.setOnClickListener { view: View? -> hideColorPanel(view!!) }
        transBinding.loutStickerTransClose.setOnClickListener { view: View? -> hideTransPanel(view!!) }
        positionBinding.loutStickerPositionClose.setOnClickListener { view: View? -> hidePositionPanel(view!!) }
        nudgeBinding.loutStickerNudgeClose.setOnClickListener { view: View? -> hideNudgePanel(view!!) }

        controlBinding.loutStickerLock.setOnClickListener { view: View? ->
            lockCanvas(
                view!!
            )
        }
        colorBinding.stickerColorCv.setOnClickListener { view: View? ->
            applyStickerColor(
                view!!
            )
        }
        colorBinding.loutAddStickerColor.setOnClickListener { view: View? ->
            showColorPalette(
                view!!
            )
        }

        controlBinding.stickerColorPaletteView.setOnPickColorListener(
            binding.canvasView,
            object : ColorPaletteView.OnPickColorListener {
                // Uses the same conversion and mode rule as applyStickerColor. A custom pick
                // clears any swatch selection, and selectedPosition -1 is treated as nothing
                // selected.
                override fun onColorPicked(color: Int) {
                    if (sticker != null) {
                        val hexColor = String.format("#%06X", 0xFFFFFF and color)

                        if (sticker!!.componentInfo.st_type == TypeUtils.STICKER_MODE_COLOR) {
                            sticker!!.setColorFilter(hexColor, PorterDuff.Mode.MULTIPLY)
                        } else {
                            sticker!!.setColorFilter(hexColor, PorterDuff.Mode.SRC_ATOP)
                        }
                        binding.canvasView.invalidate()
                    }
                    if (colorAdapter != null) {
                        if (colorAdapter!!.selectedPosition != -1) {
                            colorAdapter!!.setSelectedColor(null)
                        }
                    }
                }

                // Back returns to the swatch list that showColorPalette hid, while close hides the
                // palette without reopening the list.
                override fun onBackPressed() {
                    controlBinding.loutStickerColorPaletteView.visibility = View.GONE
                    colorBinding.loutStickerColorView.visibility = View.VISIBLE
                }

                override fun onClosed() {
                    controlBinding.loutStickerColorPaletteView.visibility = View.GONE
                }
            })

        positionBinding.loutStickerForward.setOnClickListener { view: View? -> bringForward(view!!) }

        positionBinding.loutStickerBackward.setOnClickListener { view: View? -> sendBackward(view!!) }

        positionBinding.loutStickerFront.setOnClickListener { view: View? -> bringToFront(view!!) }

        positionBinding.loutStickerBack.setOnClickListener { view: View? -> sendToBack(view!!) }

        positionBinding.loutStickerTop.setOnClickListener { view: View? -> alignTop(view!!) }
        positionBinding.loutStickerLeftPos.setOnClickListener { view: View? -> alignLeft(view!!) }
        positionBinding.loutStickerMiddle.setOnClickListener { view: View? -> alignMiddle(view!!) }
        positionBinding.loutStickerCenter.setOnClickListener { view: View? -> alignCenter(view!!) }
        positionBinding.loutStickerBottom.setOnClickListener { view: View? -> alignBottom(view!!) }
        positionBinding.loutStickerRightPos.setOnClickListener { view: View? -> alignRight(view!!) }
    }

    /**
     * Edit and Effect are disabled rather than hidden, while Delete is hidden outright.
     */
    fun setEditingEnabled(enabled: Boolean) {
        controlBinding.loutStickerDelete.visibility = if (enabled) View.VISIBLE else View.GONE
        ViewUtils.disableView(controlBinding.loutStickerEdit, !enabled)
        ViewUtils.disableView(controlBinding.loutStickerEffect, !enabled)
    }

    /**
     * setEditingEnabled(true) resets the three controls before the lock and shape rules apply, so
     * a state left by the previous sticker does not carry over.
     */
    fun refreshStickerPanel() {
        if (sticker != null) {
            setEditingEnabled(true)

            // The hidden set leaves Edit, Effect and the lock control alone. The lock control
            // switches to an unlock icon and label.
            if (sticker!!.isLocked) {
                controlBinding.loutStickerReplace.visibility = View.GONE
                controlBinding.loutStickerDelete.visibility = View.GONE
                controlBinding.loutStickerDuplicate.visibility = View.GONE
                controlBinding.loutStickerColor.visibility = View.GONE
                controlBinding.loutStickerTrans.visibility = View.GONE
                controlBinding.loutStickerPosition.visibility = View.GONE
                controlBinding.loutStickerNudge.visibility = View.GONE
                controlBinding.icStickerLock.setImageResource(R.drawable.ic_unlocked)
                controlBinding.tvStickerLock.text = activity.getString(R.string.unlock)
            } else {
                controlBinding.loutStickerReplace.visibility = View.VISIBLE
                controlBinding.loutStickerDelete.visibility = View.VISIBLE
                controlBinding.loutStickerDuplicate.visibility = View.VISIBLE
                controlBinding.loutStickerColor.visibility = View.VISIBLE
                controlBinding.loutStickerTrans.visibility = View.VISIBLE
                controlBinding.loutStickerPosition.visibility = View.VISIBLE
                controlBinding.loutStickerNudge.visibility = View.VISIBLE
                controlBinding.icStickerLock.setImageResource(R.drawable.ic_locked)
                controlBinding.tvStickerLock.text = activity.getString(R.string.lock)
            }
            // Shapes always show Replace, even when locked. Edit and Effect are enabled, and Delete
            // (which clears the photo) shown, only once a user image has been placed in the shape.
            if (sticker!!.isShape) {
                controlBinding.lyStickersOp.visibility = View.GONE
                controlBinding.lyShapesOp.visibility = View.VISIBLE
                controlBinding.loutStickerReplace.visibility = View.VISIBLE
                controlBinding.loutStickerDelete.visibility = View.VISIBLE
                setEditingEnabled(sticker!!.componentInfo.userBitmap != null)
            } else {
                controlBinding.lyStickersOp.visibility = View.VISIBLE
                controlBinding.lyShapesOp.visibility = View.GONE
            }
        }
    }

    /**
     * Loads the selected sticker into the panel and needs sticker set. Opacity on a 255 scale is
     * shown as a whole percent, so 128 gives 128 * 100 / 255 = 50.
     */
    fun refreshStickerValues() {
        transBinding.sbStickerTrans.progressF = sticker!!.componentInfo.st_opacity.toFloat()

        transBinding.tvStickerTrans.text =
            (sticker!!.componentInfo.st_opacity * 100 / 255).toString()

        try {
            // The card shows the default color, not the current st_color, and applyStickerColor
            // reapplies it from there. A null or unparsable value falls back to white.
            colorBinding.stickerColorCv.setCardBackgroundColor(Color.parseColor(sticker!!.componentInfo.def_st_color))
        } catch (e: Exception) {
            colorBinding.stickerColorCv.setCardBackgroundColor(Color.WHITE)
        }
        // Swatch and filter selections are restored from the sticker's own st_color and
        // filter_pos, so switching stickers shows each one's last choices.
        colorAdapter?.setSelectedColor(sticker!!.componentInfo.st_color)
        filterAdapter?.setFilterPosition(sticker!!.componentInfo.filter_pos)
    }

    companion object
}
