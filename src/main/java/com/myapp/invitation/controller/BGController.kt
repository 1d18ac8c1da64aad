/*
 * Manages the poster editor's background panel by applying picks from the background catalogue,
 * the gallery, the preset color grid and the color palette to one shared BackgroundSticker. That
 * sticker is set through setLoutBlur, and every handler dereferences it with !!, so setLoutBlur
 * must run with a non-null sticker before the user taps anything. Catalogue images other than
 * textures, and all gallery images, pass through the crop screen before applyBackgroundImage
 * decodes them on a worker thread. Blur is also computed on a worker thread, and both paths swap
 * the drawable on the UI thread behind the loader dialog. Color picks set a color filter and mark
 * bg_type as color, which refreshBlurVisibility uses to disable the blur control.
 */
package com.myapp.invitation.controller

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.myapp.invitation.R
import com.myapp.invitation.activities.BackgroundActivity
import com.myapp.invitation.activities.StartCropActivity
import com.myapp.invitation.adapter.ColorAdapter
import com.myapp.invitation.databinding.ActivityEditPosterBinding
import com.myapp.invitation.databinding.LayoutBgContainerBinding
import com.myapp.invitation.fy.seekbarex.SeekBarFloat
import com.myapp.invitation.retrofit.BackgroundModel
import com.myapp.invitation.rvmargin.LayoutMarginDecoration
import com.myapp.invitation.splash.EditPosterActivity
import com.myapp.invitation.utils.DialogUtils
import com.myapp.invitation.utils.FileUtils
import com.myapp.invitation.utils.ImageUtils
import com.myapp.invitation.utils.SizeUtils
import com.myapp.invitation.utils.TypeUtils
import com.myapp.invitation.utils.ViewUtils
import com.myapp.invitation.views.ColorPaletteView
import com.myapp.invitation.views.newCanvaView.types.BackgroundSticker

class BGController(
    val activity: EditPosterActivity,
    val posterBinding: ActivityEditPosterBinding
) {
      /**
       * Holds the nested background layout inside the poster binding, and every panel view used
       * here comes from it.
       */
      val bgContainerBinding: LayoutBgContainerBinding = posterBinding.layoutBgController
      /**
       * Copies the sticker's blur_value and is read by the blur worker thread; it stays at 1 until
       * updateBlurSeekBar or a seek bar release overwrites it.
       */
      var blurValue = 1

    /**
     * Remains null until setLoutBlur runs, and each listener below dereferences it with !!.
     */
    var sticker: BackgroundSticker? = null


    /**
     * Listeners are registered at construction, but none of them reads sticker until the user
     * interacts.
     */
    init {
        setupListeners()
        setupBlurSeekBar()
        setupColorList()
    }

    /**
     * Binds the sticker, syncs the blur control's enabled state and seek bar value to it, and then
     * collapses any open sub-panels. A null argument throws inside refreshBlurVisibility.
     */
    fun setLoutBlur(sticker: BackgroundSticker?) {
        this.sticker = sticker
        refreshBlurVisibility()
        hideBgPanels()
    }

    fun setupListeners() {
        bgContainerBinding.loutBackground.setOnClickListener {
            val intent = Intent(activity, BackgroundActivity::class.java)
            // The result is used only on RESULT_OK with data, and background_link is resolved to a
            // local template file, so isUri is false here.
            activity.activityLauncher.launch(intent) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.let { data ->
                        val backgroundModel =
                            data.getSerializableExtra("backgroundModel") as BackgroundModel?
                        handleBackgroundPicked(
                            FileUtils.getTemplateFile(activity, backgroundModel!!.background_link).absolutePath,
                            false,
                            backgroundModel.background_type
                        )
                    }
                }
            }
            // Applied right after launching so the catalogue screen slides up.
            activity.overridePendingTransition(R.anim.slide_up, R.anim.do_nothing)
        }

        bgContainerBinding.loutGallery.setOnClickListener {
            // A gallery result is passed as the "selector_results" string with isUri true and
            // image mode, so it always goes through the crop screen.
            activity.showGalleryPicker(false, 1) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.let { data ->
                        handleBackgroundPicked(data.getStringExtra("selector_results"), true, TypeUtils.BG_MODE_IMAGE)
                    }
                }
            }
        }

        bgContainerBinding.loutBgColor.setOnClickListener {
            bgContainerBinding.layoutBgColor.visibility = View.VISIBLE; }
        bgContainerBinding.loutBgColorClose.setOnClickListener { bgContainerBinding.layoutBgColor.visibility = View.GONE }
        bgContainerBinding.loutBlur.setOnClickListener { bgContainerBinding.layoutBlur.visibility = View.VISIBLE }
        bgContainerBinding.loutBlurClose.setOnClickListener{ bgContainerBinding.layoutBlur.visibility = View.GONE }
        // Opening the full palette hides the preset color sheet, and onClosed and onBackPressed
        // decide which one comes back.
        bgContainerBinding.loutAddBgColor.setOnClickListener {
            bgContainerBinding.layoutBgColor.visibility = View.GONE
            bgContainerBinding.loutBgColorPaletteView.visibility = View.VISIBLE
        }
        bgContainerBinding.bgColorPaletteView.setOnPickColorListener(posterBinding.canvasView,object : ColorPaletteView.OnPickColorListener{
            override fun onColorPicked(color: Int) {
                sticker!!.componentInfo.bg_type = TypeUtils.BG_MODE_COLOR
                // Masking keeps only the low 24 bits and drops alpha, so 0x80FF0000 becomes
                // "#FF0000", while SRC_ATOP tints the drawable's own pixels.
                sticker!!.setColorFilter(
                    String.format("#%06X", 0xFFFFFF and color),
                    PorterDuff.Mode.SRC_ATOP
                )
                posterBinding.canvasView.invalidate()
                refreshBlurVisibility()
            }

            override fun onClosed() {
                bgContainerBinding.layoutBgColor.visibility = View.GONE
                bgContainerBinding.loutBgColorPaletteView.visibility = View.GONE
            }

            // Back returns to the preset color sheet, whereas onClosed hides both the sheet and
            // the palette.
            override fun onBackPressed() {
                bgContainerBinding.layoutBgColor.visibility = View.VISIBLE
                bgContainerBinding.loutBgColorPaletteView.visibility = View.GONE
            }

        })
    }

    fun setupBlurSeekBar() {
        bgContainerBinding.sbBlur.setOnSeekBarChangeListener(object :
            SeekBarFloat.OnSeekBarChangeListener {
            // Dragging does nothing, and the blur is applied only once, on release in
            // onStopTrackingTouch.
            override fun onProgressChanged(
                seekBarFloat: SeekBarFloat,
                progress: Float,
                fromUser: Boolean
            ) {

            }

            override fun onStartTrackingTouch(seekBarFloat: SeekBarFloat) {
            }

            override fun onStopTrackingTouch(seekBarFloat: SeekBarFloat) {
                // The undo snapshot is taken before blur_value changes, so undo can restore the
                // previous blur.
                posterBinding.canvasView.addUndoList()
                // Converting progressF to Int truncates, so a release at 7.8 stores 7.
                sticker!!.componentInfo.blur_value = seekBarFloat.progressF.toInt()
                blurValue = sticker!!.componentInfo.blur_value
                DialogUtils.showLoader(activity.loaderDialog)
                // The loader dialog is hidden by applyBlurInBackground once the new drawable is on
                // the UI thread.
                Thread { applyBlurInBackground() }.start()
            }

        })
    }

    private fun applyBlurInBackground() {
        // The source is userBitmap when set, otherwise the template bitmap, and neither is
        // modified here, so each blur starts from the unblurred image instead of stacking on an
        // earlier result.
        var bitmap = sticker!!.componentInfo.userBitmap
        if (bitmap == null) {
            bitmap = sticker!!.componentInfo.bitmap
        }
        bitmap = ImageUtils.fastblur(bitmap, blurValue)
        // croppedBitmap receives the blurred output, while userBitmap keeps the source.
        sticker!!.componentInfo.croppedBitmap = bitmap
        val newDrawable: Drawable = BitmapDrawable(activity.resources, bitmap)
        activity.runOnUiThread {
            sticker!!.setNewDrawable(newDrawable)
            posterBinding.canvasView.invalidate()
            // Posting to the canvas queues the loader dismissal behind the invalidate call just
            // made.
            posterBinding.canvasView.post { DialogUtils.hideLoader(activity.loaderDialog) }
        }
    }

    fun setupColorList() {
        // The span count uses integer division, (screen width − 10dp) / 60dp; a 1080px screen at
        // density 3 gives (1080 − 30) / 180 = 5 columns.
        val spanCount =
            (SizeUtils.getScreenWidth(activity) - SizeUtils.dpToPx(
                activity, 10
            )) / SizeUtils.dpToPx(
                activity, 60
            )
        bgContainerBinding.bgColorRv.layoutManager = GridLayoutManager(activity, spanCount)
        // The decoration spaces items by 10dp across spanCount columns, and setPadding adds
        // another 10dp around the list.
        val decoration = LayoutMarginDecoration(
            spanCount,
            SizeUtils.dpToPx(activity, 10)
        )
        decoration.setPadding(
            bgContainerBinding.bgColorRv,
            SizeUtils.dpToPx(activity, 10)
        )
        bgContainerBinding.bgColorRv.addItemDecoration(decoration)
        bgContainerBinding.bgColorRv.adapter =
            ColorAdapter(activity, posterBinding.canvasView, object : ColorAdapter.ColorCallback{
                // The adapter's color string goes straight to setColorFilter, unlike the palette
                // path, which formats an Int first.
                override fun onColorClick(color: String) {
                    sticker!!.componentInfo.bg_type = TypeUtils.BG_MODE_COLOR
                    sticker!!.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                    posterBinding.canvasView.invalidate()

                    refreshBlurVisibility()
                }

            })
    }

    /**
     * The undo snapshot is taken before the worker thread starts, and textures are tiled to the
     * template layout size read from templateParseController.
     */
    fun applyBackgroundImage(path: String?, isTexture: Boolean, bgType: Int) {
        DialogUtils.showLoader(activity.loaderDialog)
        posterBinding.canvasView.addUndoList()
        Thread {
            var bitmap = BitmapFactory.decodeFile(path)
            if (isTexture) bitmap = ImageUtils.getTiledBit(
                activity, bitmap,
                activity.templateParseController!!.layoutWidth,
                activity.templateParseController!!.layoutHeight
            )
            // These sticker fields are written on the worker thread, and only the drawable swap
            // and the redraw run on the UI thread.
            sticker!!.componentInfo.bg_type = bgType
            sticker!!.componentInfo.userBitmap = bitmap
            // userBitmap and croppedBitmap both get the same unblurred bitmap, so a blur applied
            // earlier no longer shows.
            sticker!!.componentInfo.croppedBitmap = bitmap
            val newDrawable: Drawable = BitmapDrawable(activity.resources, bitmap)
            activity.runOnUiThread {
                sticker!!.setNewDrawable(newDrawable)
                posterBinding.canvasView.invalidate()
                posterBinding.canvasView.post {
                    DialogUtils.hideLoader(activity.loaderDialog)
                    // Runs after the new bg_type is stored, so the blur control is re-enabled for
                    // image and texture modes.
                    refreshBlurVisibility()
                }
            }
        }.start()
    }

    fun handleBackgroundPicked(path: String?, isUri: Boolean, bgType: Int) {
        // Textures are tiled directly; other images go through the crop screen first
        if (bgType == TypeUtils.BG_MODE_TEXTURE) {
            applyBackgroundImage(path, true, bgType)
            return
        }
        val intent = Intent(activity, StartCropActivity::class.java)
        intent.putExtra("picture", path)
        // The canvas's current pixel width and height are passed to the crop screen.
        intent.putExtra("width", posterBinding.canvasView.width)
        intent.putExtra("height", posterBinding.canvasView.height)
        intent.putExtra("isUri", isUri)
        activity.activityLauncher.launch(intent) { cropResult ->
            if (cropResult.resultCode == Activity.RESULT_OK) {
                cropResult.data?.let { data ->
                    applyBackgroundImage(
                        data.getStringExtra(
                            "picture"
                        ), false, bgType
                    )
                    // This runs before the threaded apply has stored the new bg_type, and
                    // applyBackgroundImage calls it again when it finishes.
                    refreshBlurVisibility()
                }
            }
        }
    }

    fun refreshBlurVisibility() {
        // The second argument is true for color, linear gradient and radial gradient modes, so
        // BG_MODE_IMAGE or BG_MODE_TEXTURE leaves it false.
        ViewUtils.disableView(
            bgContainerBinding.loutBlur,
            sticker!!.componentInfo.bg_type == TypeUtils.BG_MODE_COLOR
                    || sticker!!.componentInfo.bg_type == TypeUtils.BG_MODE_LINEAR_GRADIENT
                    || sticker!!.componentInfo.bg_type == TypeUtils.BG_MODE_RADIAL_GRADIENT
        )
        // The seek bar is resynced on every refresh so it shows the bound sticker's own
        // blur_value.
        updateBlurSeekBar()
    }

    fun hideBgPanels() {
        bgContainerBinding.layoutBgColor.visibility = View.GONE
        bgContainerBinding.layoutBlur.visibility = View.GONE
        bgContainerBinding.loutBgColorPaletteView.visibility = View.GONE
    }

    fun updateBlurSeekBar() {
        // This refreshes the field that applyBlurInBackground reads on its worker thread.
        blurValue = sticker!!.componentInfo.blur_value
        bgContainerBinding.sbBlur.setProgressF(blurValue.toFloat())
    }
}
