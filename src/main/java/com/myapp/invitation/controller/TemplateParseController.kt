/*
 * Turns a serialized TemplateModel into stickers on the editor canvas and keeps them scaled to the
 * on-screen layout. The model and its type come from the activity's intent at construction or from
 * loadNewTemplate. reloadTemplate and setupCanvas set the container's aspect ratio, and once the
 * container is laid out, its measured size becomes the baseline that component and text positions
 * are scaled to. addBackground draws the background, then addStickersToCanvas adds texts and
 * components in z-order and hands the texts to the activity's text container controller.
 * canvasReady gates the layout listener, so the canvas is rescaled only against a finished
 * placement.
 */
package com.myapp.invitation.controller

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.Toast

import com.myapp.invitation.databinding.ActivityEditPosterBinding
import com.myapp.invitation.retrofit.ComponentInfo
import com.myapp.invitation.retrofit.TemplateModel
import com.myapp.invitation.retrofit.TextInfo
import com.myapp.invitation.splash.EditPosterActivity
import com.myapp.invitation.utils.BitmapUtils
import com.myapp.invitation.utils.FileUtils
import com.myapp.invitation.utils.GradientUtil
import com.myapp.invitation.utils.ImageUtils
import com.myapp.invitation.utils.SizeUtils
import com.myapp.invitation.utils.TypeUtils
import com.myapp.invitation.views.newCanvaView.types.BackgroundSticker
import com.myapp.invitation.views.newCanvaView.types.DrawableSticker
import com.myapp.invitation.views.newCanvaView.types.TextSticker

import kotlin.jvm.JvmField

/**
 * The constructor reads the intent and registers the layout listener right away, so the binding
 * must already be inflated when this is created.
 */
class TemplateParseController(private val activity: EditPosterActivity, private val binding: ActivityEditPosterBinding) {
    /**
     * Only "DEFAULT" causes a redraw in loadTemplate and loadNewTemplate. Either "DEFAULT" or
     * "USER" gets a background and stickers once the container is laid out.
     */
    private var templateType: String? = null
    /**
     * Cleared by setupCanvas and set again by markCanvasReady after stickers are added; while it
     * is false, layout changes don't rescale the canvas.
     */
    private var canvasReady = false
    /**
     * The last container height seen by onLayoutChanged. Only a height change triggers a resize,
     * so a change in width alone is ignored, and setupCanvas does not reset this value.
     */
    private var lastViewHeight = 0




    /**
     * Together with layoutWidth, this is the container size captured in onTemplateLayoutReady. It
     * is the pixel size that components and texts are scaled to, and the divisor for later resize
     * factors.
     */
    @JvmField
    var layoutHeight = 0
    @JvmField
    var layoutWidth = 0

    /**
     * Replaced from the intent at construction, in loadNewTemplate and in setupCanvas. scaleTexts
     * and scaleComponents overwrite the positions and sizes in its lists in place, so after
     * placement it holds layout pixels rather than template values.
     */
    @JvmField
    var templateModel: TemplateModel? = null
    init {
        readIntentAndListen()
    }

    /**
     * Rescales the canvas by the ratio of the container's current size to the baseline captured at
     * layout time. For example, a baseline of 800×1200 and a new 400×600 view gives factors of 0.5
     * and 0.5. The bounds parameters are unused; only the view's current width and height count.
     */
    private fun onLayoutChanged(controller: TemplateParseController, view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        if (controller.canvasReady) {
            val h = view.height
            if (controller.lastViewHeight != h) {
                controller.lastViewHeight = h
                controller.binding.canvasView.resizeTemplate(
                        view.width.toFloat() / controller.layoutWidth,
                        view.height.toFloat() / controller.layoutHeight
                )
            }
        }
    }

    /**
     * Runs from a task posted to the canvas at the end of addStickersToCanvas, so the canvas is
     * invalidated with its new stickers before resizing is switched on.
     */
    private fun markCanvasReady(controller: TemplateParseController) {
        controller.binding.canvasView.invalidate()
        controller.canvasReady = true
    }

    /**
     * Runs after centerRel is laid out with the new aspect ratio, so its width and height are the
     * real pixel size used for all later scaling. The guide-line bitmap is rebuilt at that size.
     * Types other than "DEFAULT" and "USER" get a sized canvas but no content.
     */
    private fun onTemplateLayoutReady(controller: TemplateParseController, type: String?, model: TemplateModel?) {
        controller.layoutWidth = controller.binding.centerRel.width
        controller.layoutHeight = controller.binding.centerRel.height
        controller.binding.canvasView.setWidthHeight(controller.layoutWidth, controller.layoutHeight)
        val bitmap = ImageUtils.drawlines_bitmap(controller.activity, controller.layoutWidth, controller.layoutHeight)
        controller.binding.drawlines.setImageBitmap(bitmap)
        if (type == "DEFAULT" || type == "USER") {
            controller.addBackground(model)
        }
    }

    /**
     * Converts each component's position and size to pixels for a width × height layout through
     * SizeUtils. It writes the results back into the model's own list and returns that same list.
     * Because it rescales whatever values the list holds, it should run once per loaded model. A
     * null model throws.
     */
    fun scaleComponents(
        templateModel: TemplateModel?,
        width: Int,
        height: Int,
        isUserTemp: Boolean
    ): ArrayList<ComponentInfo> {
        val list = templateModel!!.component_info
        for (i in list.indices) {
            val componentInfo = list[i]
            val left = SizeUtils.getXPosition(width, componentInfo.st_x_pos)
            val top = SizeUtils.getYPosition(height, componentInfo.st_y_pos)
            val w = SizeUtils.getNewWidth(width, componentInfo.st_width)
            val h = SizeUtils.getNewHeight(height, componentInfo.st_height)
            componentInfo.st_x_pos = left
            componentInfo.st_y_pos = top
            componentInfo.st_width = w
            componentInfo.st_height = h
            // For non-user templates, st_image is a name that is resolved to the absolute path of
            // a template file; user templates keep the value as given.
            if (!isUserTemp) componentInfo.st_image =
                (FileUtils.getTemplateFile(activity, componentInfo.st_image)).absolutePath
            list[i] = componentInfo
        }
        return list
    }

    /**
     * Does the same in-place scaling for texts, except that font_family is always turned into the
     * absolute path of a font file, whatever the template type.
     */
    fun scaleTexts(templateModel: TemplateModel?, width: Int, height: Int): ArrayList<TextInfo> {
        val list = templateModel!!.text_info
        for (i in list.indices) {
            val textInfo = list[i]
            val tl = SizeUtils.getXPosition(width, textInfo.txt_x_pos)
            val tt = SizeUtils.getYPosition(height, textInfo.txt_y_pos)
            val tw = SizeUtils.getNewWidth(width, textInfo.txt_width)
            val th = SizeUtils.getNewHeight(height, textInfo.txt_height)
            textInfo.txt_x_pos = tl
            textInfo.txt_y_pos = tt
            textInfo.txt_width = tw
            textInfo.txt_height = th
            textInfo.font_family =
                (FileUtils.getFontFile(activity, textInfo.font_family)).absolutePath
            list[i] = textInfo
        }
        return list
    }

    /**
     * Every layout change of centerRel is routed through onLayoutChanged, which does nothing until
     * canvasReady is set.
     */
    private fun readIntentAndListen() {
        templateType = activity.intent.getStringExtra("temp_type")
        templateModel = activity.intent.getSerializableExtra("templateModel") as TemplateModel?
        binding.centerRel.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom -> onLayoutChanged(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) }
    }

    /**
     * Scales texts and components to the current layout size, so layoutWidth and layoutHeight must
     * already be set. It then adds them to the canvas in ascending order value. Both kinds share
     * one map, so a component with the same order as a text replaces it, later same-kind
     * duplicates win, and a dropped item is never drawn. For example, texts at 1 and 3 and a
     * component at 2 are added as text, component, text.
     */
    fun addStickersToCanvas(templateModel: TemplateModel?) {
        val listText = scaleTexts(templateModel, layoutWidth, layoutHeight)
        val listStickers = scaleComponents(templateModel, layoutWidth, layoutHeight, false)
        // texts and stickers share one z-order, keyed by their order value
        val allList = HashMap<Int, Any>()
        for (textInfo in listText) {
            val order = textInfo.txt_order
            allList[order] = textInfo
        }
        for (info in listStickers) {
            val order = info.st_order
            allList[order] = info
        }
        val allKeys = ArrayList(allList.keys)
        allKeys.sort()
        for (i in allKeys.indices) {
            val info = allList[allKeys[i]]
            if (info is ComponentInfo) {
                // The decoded bitmap is stored on the info as well as in the drawable, and
                // st_opacity is applied as the drawable's 0–255 alpha.
                val bitmap = BitmapFactory.decodeFile(info.st_image)
                val drawableSticker: Drawable =
                    BitmapDrawable(activity.resources, bitmap)
                drawableSticker.alpha = info.st_opacity
                info.bitmap = bitmap
                val sticker = DrawableSticker(info, drawableSticker)
                // Template-locked components and all shapes are placed locked.
                sticker.setLocked((info.st_lock_type == TypeUtils.TEMP_LOCK || info.st_type == TypeUtils.STICKER_MODE_SHAPE))
                binding.canvasView.addBitmapSticker(sticker, false)
            } else if (info is TextInfo) {
                // The text sticker receives the layout's aspect ratio; for example, 800/1200 gives
                // about 0.67.
                val sticker = TextSticker(info, layoutWidth.toFloat() / layoutHeight)
                binding.canvasView.addTextSticker(sticker, false)
            }
        }
        binding.canvasView.post { markCanvasReady(this) }
        // The text editor receives the model's own text list, which its sorting reorders and whose
        // duplicate titles it clears.
        activity.textContainerController!!.setAdapter(templateModel!!.text_info)
    }

    /**
     * Clears the canvas and starts a new placement. width and height only fix the container's
     * aspect ratio (for example, 1080×1920 gives 0.5625); the real pixel size is read after
     * layout, in onTemplateLayoutReady.
     */
    fun setupCanvas(
        width: Int,
        height: Int,
        templateModel: TemplateModel?,
        template_type: String?
    ) {
        binding.canvasView.removeAllSticker()
        // Until the new template is placed, layout changes must not rescale by the old layout size.
        canvasReady = false
        this.templateModel = templateModel
        val ratio: Float = width.toFloat() / height
        binding.centerRel.setAspectRatio(ratio)
        binding.centerRel.invalidate()
        // The size is read in a posted task rather than here, because centerRel still has its
        // previous measurements at this point.
        binding.centerRel.post { onTemplateLayoutReady(this, template_type, templateModel) }
    }

    /**
     * Builds the background as a locked, full-layout sticker according to back_image_type.
     * Stickers are added only once a background bitmap exists, so a missing image file or an
     * unmatched type leaves the canvas with neither. Any exception, such as an unparsable color or
     * a null model, shows an error toast and finishes the activity.
     */
    fun addBackground(templateModel: TemplateModel?) {
        try {
            val componentInfo = ComponentInfo()
            componentInfo.st_image =
                (FileUtils.getTemplateFile(activity, templateModel!!.back_image)).absolutePath
            componentInfo.st_x_pos = 0f
            componentInfo.st_y_pos = 0f
            componentInfo.st_width = layoutWidth.toFloat()
            componentInfo.st_height = layoutHeight.toFloat()
            componentInfo.st_rotation = 0f
            componentInfo.st_opacity = 255
            componentInfo.st_resize = TypeUtils.RESIZE_MODE_RATIO
            componentInfo.st_lock_type = TypeUtils.TEMP_LOCK
            var bmap: Bitmap? = null
            if (templateModel.back_image_type == TypeUtils.BG_MODE_IMAGE || templateModel.back_image_type == TypeUtils.BG_MODE_TEXTURE) {
                val file = FileUtils.getTemplateFile(activity, templateModel.back_image)
                if (file.exists()) {
                    // The image is first resampled with the larger layout side as its bound, then
                    // scaled to the template's own width and height rather than the layout's.
                    // Textures are then tiled to fill the layout.
                    val maxSize = layoutWidth.coerceAtLeast(layoutHeight)
                    bmap = ImageUtils.getSavedResampleBit(file.absolutePath, maxSize).let { loadedBitmap ->
                        Bitmap.createScaledBitmap(loadedBitmap, templateModel.width, templateModel.height, true)
                    }
                    if (templateModel.back_image_type == TypeUtils.BG_MODE_TEXTURE) bmap = ImageUtils.getTiledBit(activity, bmap, layoutWidth, layoutHeight)
                }
            }
            if (templateModel.back_image_type == TypeUtils.BG_MODE_COLOR) {
                bmap = Bitmap.createBitmap(layoutWidth, layoutHeight, Bitmap.Config.ARGB_8888)
                bmap!!.eraseColor(Color.parseColor(templateModel.back_color))
            }
            if (templateModel.back_image_type == TypeUtils.BG_MODE_LINEAR_GRADIENT || templateModel.back_image_type == TypeUtils.BG_MODE_RADIAL_GRADIENT) {
                val gradientDrawable = GradientDrawable()
                var colorvalue = templateModel.back_color
                // Spaces are stripped and the result is written back into the model, so "#FF0000,
                // #0000FF" becomes "#FF0000,#0000FF" before it is split into one color per entry.
                colorvalue = colorvalue.replace(" ", "")
                templateModel.back_color = colorvalue
                val colorArray = colorvalue.split(",").toTypedArray()
                val colors = IntArray(colorArray.size)
                for (p in colorArray.indices) colors[p] = Color.parseColor(colorArray[p])
                gradientDrawable.setColors(colors)
                if (templateModel.back_image_type == TypeUtils.BG_MODE_LINEAR_GRADIENT) gradientDrawable.gradientType =
                    GradientDrawable.LINEAR_GRADIENT else gradientDrawable.gradientType =
                    GradientDrawable.RADIAL_GRADIENT
                // grad_ratio is a percentage of the layout width; for example, 50 with a width of
                // 800 gives a radius of 400. The radius only affects radial gradients.
                gradientDrawable.gradientRadius =
                    (templateModel.grad_ratio.toFloat()) / 100 * layoutWidth
                gradientDrawable.orientation =
                    GradientUtil.getOrientationValue(templateModel.grad_angle)
                gradientDrawable.cornerRadius = 0f
                gradientDrawable.setSize(layoutWidth, layoutHeight)
                bmap = BitmapUtils.drawableToBitmap(gradientDrawable)
            }
            componentInfo.bg_type = templateModel.back_image_type
            if (bmap != null) {
                val drawable: Drawable =
                    BitmapDrawable(activity.resources, bmap)
                drawable.alpha = componentInfo.st_opacity
                componentInfo.bitmap = bmap
                val sticker = BackgroundSticker(componentInfo, drawable)
                sticker.setLocked(true)
                binding.canvasView.addBackgroundSticker(sticker, false)
                addStickersToCanvas(templateModel)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show()
            activity.finish()
        }
    }

    /**
     * Records an undo step before taking the template from a result intent. The stored type and
     * model are always replaced, but only a "DEFAULT" type is redrawn, so any other type changes
     * the stored model without touching the canvas.
     */
    fun loadNewTemplate(data: Intent) {
        binding.canvasView.addUndoList()
        templateType = data.getStringExtra("temp_type")
        templateModel = data.getSerializableExtra("templateModel") as TemplateModel?
        if (templateType == "DEFAULT") {
            reloadTemplate(
                    templateType!!,
                templateModel!!.width,
                templateModel!!.height,
                templateModel
            )
        }
    }

    /**
     * Draws the template read from the launching intent, and does nothing unless its type is
     * "DEFAULT".
     */
    fun loadTemplate() {
        if (templateType == "DEFAULT") {
            reloadTemplate(
                    templateType!!,
                templateModel!!.width,
                templateModel!!.height,
                templateModel
            )
        }
    }

    /**
     * The width and height passed in only set the aspect ratio; the callers in this class pass the
     * template's own dimensions.
     */
    fun reloadTemplate(
        template_type: String?,
        width: Int,
        height: Int,
        templateModel: TemplateModel?
    ) {
        templateType = template_type
        setupCanvas(width, height, templateModel, template_type)
    }
}
