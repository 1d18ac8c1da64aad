/*
 * Runs a poster editor screen in which a canvas of stickers is edited through panels, child
 * activities and a layer list. onCreate inflates the binding, builds controllers that all share
 * it, loads the template and attaches the layer fragment. Canvas touch callbacks go to
 * showControllerFor, which opens the panel matching the sticker type; hideBottomPanels brings back
 * the bottom bar. New stickers come back from child activities through activityLauncher, are built
 * into ComponentInfo or TextInfo objects, added to the canvas and then selected. Saving renders
 * either at template resolution or from a view snapshot, writes a PNG off the UI thread, then
 * shows an ad before SaveImageActivity.
 */
package com.myapp.invitation.splash

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.ralrirex.googlead.InterstitialAdManager
import com.myapp.invitation.MyApplication
import com.myapp.invitation.R
import com.myapp.invitation.activities.FixedTempListActivity
import com.myapp.invitation.activities.MaskCropActivity
import com.myapp.invitation.activities.SaveImageActivity
import com.myapp.invitation.activities.StickerActivity
import com.myapp.invitation.activityResult.BetterActivityResult
import com.myapp.invitation.controller.BGController
import com.myapp.invitation.controller.StickerController
import com.myapp.invitation.controller.TemplateParseController
import com.myapp.invitation.controller.TextContainerController
import com.myapp.invitation.controller.TextController
import com.myapp.invitation.customGallery.ImagesSelectorActivity
import com.myapp.invitation.databinding.ActivityEditPosterBinding
import com.myapp.invitation.fragment.LayerFragment
import com.myapp.invitation.interfaces.StickerModelListener
import com.myapp.invitation.retrofit.ComponentInfo
import com.myapp.invitation.retrofit.DownloadModel
import com.myapp.invitation.retrofit.StickerModel
import com.myapp.invitation.retrofit.TextInfo
import com.myapp.invitation.tasker.DownloadDataTask
import com.myapp.invitation.utils.DialogUtils
import com.myapp.invitation.utils.FileUtils
import com.myapp.invitation.utils.ImageUtils
import com.myapp.invitation.utils.PermissionUtil
import com.myapp.invitation.utils.Preference
import com.myapp.invitation.utils.SaveUtils
import com.myapp.invitation.utils.SizeUtils
import com.myapp.invitation.utils.TypeUtils
import com.myapp.invitation.utils.ViewUtils
import com.myapp.invitation.views.CanvasView
import com.myapp.invitation.views.newCanvaView.types.BackgroundSticker
import com.myapp.invitation.views.newCanvaView.types.DrawableSticker
import com.myapp.invitation.views.newCanvaView.types.Sticker
import com.myapp.invitation.views.newCanvaView.types.TextSticker

class EditPosterActivity : AppCompatActivity(), CanvasView.OnStickerOperationListener {
    lateinit var binding: ActivityEditPosterBinding

    var templateParseController: TemplateParseController? = null
    var bgController: BGController? = null
    var textContainerController: TextContainerController? = null
    var loaderDialog: MaterialDialog? = null
    var textController: TextController? = null
    var stickerController: StickerController? = null

    var preference: Preference? = null
    var layerFragment: LayerFragment? = null

    /**
     * Built as a field initializer, so it exists before onCreate runs; every child activity launch
     * in this class goes through it, each with its own result callback.
     */
    val activityLauncher: BetterActivityResult<Intent, ActivityResult> =
        BetterActivityResult.registerActivityForResult(this)

    var interstitialAdManager: InterstitialAdManager? = null

    /**
     * Replaces whatever is in frame_layering_container, using the tag "fragment"; commit() applies
     * the change asynchronously.
     */
    fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame_layering_container, fragment, "fragment").commit()
    }

    /**
     * A null sticker is ignored. Text and drawable stickers reload their controller on every call,
     * and onStickerClicked, onStickerTouchDown and onStickerTouchUp all call this. The background
     * panel is only set up while it is hidden, so repeated touches on the background do not call
     * setLoutBlur again.
     */
    fun showControllerFor(sticker: Sticker?) {

        if (sticker==null)
            return
        if (sticker is TextSticker) {
            textController!!.setTextSticker(sticker)
            showPanel(binding.layoutTextController.relTextMainContainer)
        } else if (sticker is DrawableSticker) {
            stickerController!!.setSticker(sticker)
            showPanel(binding.layoutStickerController.relStickerMainContainer)
        } else if (sticker is BackgroundSticker) {
            if (binding.layoutBgController.relBgContainer.visibility == View.GONE) {
                bgController!!.setLoutBlur(sticker)
                showPanel(binding.layoutBgController.relBgContainer)
            }
        }
    }


    /**
     * Hides the bottom bar and all three editing panels, then shows only the given view, so at
     * most one of them is visible. A null view throws at the !! after the others are already
     * hidden.
     */
    fun showPanel(view: View?) {
        binding.layoutBottomController.relBottomContainer.visibility = View.GONE
        binding.layoutStickerController.relStickerMainContainer.visibility = View.GONE
        binding.layoutTextController.relTextMainContainer.visibility = View.GONE
        binding.layoutBgController.relBgContainer.visibility = View.GONE
        view!!.visibility = View.VISIBLE
    }


    fun openStickerActivity(stickerModelListener: StickerModelListener) {
        val intent = Intent(this@EditPosterActivity, StickerActivity::class.java)
        // Canceled results and results without data are dropped. The "stickerModel" extra is cast
        // to a nullable StickerModel, so a missing extra reaches the listener as null.
        activityLauncher.launch(intent) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null) {
                    stickerModelListener.onGet(data.getSerializableExtra("stickerModel") as StickerModel?)
                }
            }
        }
        // Called right after launch so the child activity opens with slide_up instead of the
        // default transition.
        overridePendingTransition(R.anim.slide_up, R.anim.do_nothing)
    }


    /**
     * A two-stage pick. The gallery opens with the limit flag off and a limit of 1. The returned
     * "selector_results" string is passed as "formaskcrop" to MaskCropActivity, and that
     * activity's "stickerModel" extra goes to the listener. A missing selection shows the no_image
     * toast.
     */
    fun openStickerGalleryActivity(stickerModelListener: StickerModelListener) {
        showGalleryPicker(
            false, 1
        ) { pickResult: ActivityResult ->
            if (pickResult.resultCode == Activity.RESULT_OK) {
                val resultData = pickResult.data
                if (resultData != null) {
                    val selectResultsUri = resultData.getStringExtra("selector_results")
                    if (selectResultsUri != null) {
                        try {
                            val endIntent = Intent(applicationContext, MaskCropActivity::class.java)
                            endIntent.putExtra("formaskcrop", selectResultsUri)
                            activityLauncher.launch(endIntent) { cropResult: ActivityResult ->
                                val cropData = cropResult.data
                                if (cropResult.resultCode == Activity.RESULT_OK && cropData != null) stickerModelListener.onGet(
                                    cropData.getSerializableExtra("stickerModel") as StickerModel?
                                )
                            }
                        } catch (exceptionNotAttached: IllegalStateException) {
                            Toast.makeText(this, getString(R.string.no_image), Toast.LENGTH_SHORT)
                                .show()
                            exceptionNotAttached.printStackTrace()
                        }
                    } else Toast.makeText(
                        this,
                        getString(R.string.no_image),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }


    /**
     * Matches on txt_order. Each TextSticker gets the text of every list entry with the same
     * order, so when entries share an order the last one wins. For example, a sticker with order 2
     * and a list with orders 1 and 2 takes the text of the order-2 entry. Other sticker types are
     * left as they are.
     */
    fun replaceText(textList: ArrayList<TextInfo>) {
        for (sticker in binding.canvasView.getStickers()) {
            if (sticker is TextSticker) {
                val oldText = sticker.textInfo
                for (textInfo in textList) {
                    if (textInfo.txt_order == oldText.txt_order) {
                        sticker.replaceText(textInfo.text)
                    }
                }
            }
            binding.canvasView.invalidate()
        }
    }

    fun addStickerFromModel(stickerModel: StickerModel) {
        // The undo point is recorded before the sticker is added, so undo returns to the canvas
        // without it.
        binding.canvasView.addUndoList()
        val componentInfo = ComponentInfo()
        componentInfo.st_image =
            FileUtils.getTemplateFile(this, stickerModel.sticker_link).absolutePath
        // Centers the sticker on the canvas view's center in its parent's coordinates: with x 0,
        // width 1000 and a sticker width of 200, st_x_pos is 500 - 100 = 400.
        val centerX = binding.canvasView.x + binding.canvasView.width / 2f
        val centerY = binding.canvasView.y + binding.canvasView.height / 2f
        componentInfo.st_x_pos = centerX - stickerModel.width / 2f
        componentInfo.st_y_pos = centerY - stickerModel.height / 2f
        componentInfo.st_width = stickerModel.width.toFloat()
        componentInfo.st_height = stickerModel.height.toFloat()
        componentInfo.st_rotation = 0f
        componentInfo.st_opacity = 255
        componentInfo.st_type = stickerModel.sticker_type
        componentInfo.st_color = "#ffffff"
        componentInfo.def_st_color = "#ffffff"
        componentInfo.st_resize = TypeUtils.RESIZE_MODE_RATIO
        componentInfo.st_lock_type = TypeUtils.NO_LOCK
        // The bitmap is decoded from the local template file for sticker_link and kept on
        // componentInfo as well as in the drawable; opacity 255 makes it fully opaque.
        val bitmap = BitmapFactory.decodeFile(componentInfo.st_image)
        val drawable: Drawable = BitmapDrawable(resources, bitmap)
        drawable.alpha = componentInfo.st_opacity
        componentInfo.bitmap = bitmap
        val sticker = DrawableSticker(componentInfo, drawable)
        sticker.isLocked = false
        binding.canvasView.addBitmapSticker(sticker, true)
        // Posted so the selection runs after the canvas has handled the added sticker.
        binding.canvasView.post { onStickerClicked(sticker) }
    }

    /**
     * The default font is downloaded first, and the sticker is only created in onDone, so nothing
     * is added if the download fails; onError shows only a toast. The "api_7" and "default_ttf"
     * preference values drive the download.
     */
    fun addDefaultTextSticker() {
        val downloadModel = DownloadModel()
        downloadModel.api = preference!!.getString("api_7")
        val defaultTtf = preference!!.getString("default_ttf")
        downloadModel.name = FileUtils.getFileName(defaultTtf)
        downloadModel.uri = defaultTtf
        downloadModel.folder = FileUtils.getFontDir(this)
        downloadModel.isFontFile = true
        val downloadDataTask = DownloadDataTask(this, downloadModel, preference)
        downloadDataTask.doTask(object : DownloadDataTask.TemplateDownloadCallback {
            override fun onDone() {
                binding.canvasView.addUndoList()
                val file = FileUtils.getFontFile(this@EditPosterActivity, FileUtils.getFileName(defaultTtf))
                val textInfo = TextInfo()
                textInfo.text = "Edit Text"
                textInfo.font_family = file.absolutePath
                textInfo.txt_align = TypeUtils.ALIGNMENT_CENTER
                textInfo.is_editable = 0
                textInfo.editable_title = "none"
                textInfo.txt_size = 20f
                textInfo.txt_color = "#ffffff"
                // The box is 200 by 100 dp, centered like addStickerFromModel. At density 3 that
                // is 600 by 300 px, and on a canvas with x 0 and width 1080, txt_x_pos is 540 -
                // 300 = 240.
                textInfo.txt_width = SizeUtils.dpToPx(this@EditPosterActivity, 200).toFloat()
                textInfo.txt_height = SizeUtils.dpToPx(this@EditPosterActivity, 100).toFloat()
                val centerX = binding.canvasView.x + binding.canvasView.width / 2f
                val centerY = binding.canvasView.y + binding.canvasView.height / 2f
                textInfo.txt_x_pos = centerX - SizeUtils.dpToPx(this@EditPosterActivity, 200) / 2f
                textInfo.txt_y_pos = centerY - SizeUtils.dpToPx(this@EditPosterActivity, 100) / 2f
                textInfo.line_spacing = 1f
                textInfo.lineSpaceMultiplier = 1f
                textInfo.word_spacing = 0f
                textInfo.txt_curve = 0
                textInfo.txt_rotation = 0f
                textInfo.txt_opacity = 100
                // toFloat applies to layoutHeight only, which makes the division floating point:
                // 1080 / 1920f gives 0.5625 rather than 0.
                val textSticker = TextSticker(
                    textInfo,
                    templateParseController!!.layoutWidth / templateParseController!!.layoutHeight
                        .toFloat()
                )
                binding.canvasView.addTextSticker(textSticker, true)
                binding.canvasView.post { this@EditPosterActivity.onStickerClicked(textSticker) }
            }

            override fun onError(msg: String) {
                Toast.makeText(this@EditPosterActivity, msg, Toast.LENGTH_SHORT).show()
            }
        })
    }



    fun initControllers() {
        binding.relMainLay.setBackgroundColor(Color.TRANSPARENT)
        // Preference is created before the controllers because TextController takes it with !!.
        preference = Preference(this)
        loaderDialog = DialogUtils.getInstance().createAnimationDialog(this)
        templateParseController = TemplateParseController(this, binding)
        textController = TextController(this, binding, preference!!)
        stickerController = StickerController(this, binding)
        bgController = BGController(this, binding)
        textContainerController = TextContainerController(this, binding)

        // Routes the canvas's sticker events and addedUndo to this activity.
        binding.canvasView.setOnStickerOperationListener(this)
        // Both history buttons start disabled; addedUndo enables undo once the canvas records a
        // step.
        ViewUtils.disableView(binding.ivUndo)
        ViewUtils.disableView(binding.ivRedo)
    }

    /**
     * The reverse of showPanel: it shows the bottom bar, hides every editing panel and removes the
     * canvas selection border.
     */
    fun hideBottomPanels() {
        binding.canvasView.hideBorder()
        binding.layoutBottomController.relBottomContainer.visibility = View.VISIBLE
        binding.layoutStickerController.relStickerMainContainer.visibility = View.GONE
        binding.layoutTextController.relTextMainContainer.visibility = View.GONE
        binding.layoutBgController.relBgContainer.visibility = View.GONE
    }

    fun setupListeners() {
        binding.rootLayout.setOnClickListener { hideBottomPanels() }

        binding.loutBack.setOnClickListener { onBackPressed() }
        binding.loutDone.setOnClickListener {
            hideBottomPanels()
            // The bottom sheet's selected index picks the branch below: 0 renders at template size
            // and 1 saves a view snapshot.
            val saveTypeArr = arrayOf("Full High Definition", "High Definition")
            DialogUtils.getInstance().bottomSheetDialog(this, saveTypeArr, null, 1) { saveType ->
                val fileName = getString(R.string.app_name) + "_" + System.currentTimeMillis() + ".png"
                when (saveType) {
                    0 -> {
                        // Works on the list returned by createUndoClone. If it is empty, the
                        // branch returns before the loader is shown.
                        val exportStickers = binding.canvasView.createUndoClone()
                        if (exportStickers.isEmpty()) return@bottomSheetDialog
                        DialogUtils.showLoader(loaderDialog)
                        Thread {
                            // Redraw every sticker at the template's full resolution
                            val exportBitmap = Bitmap.createBitmap(
                                templateParseController!!.templateModel!!.width,
                                templateParseController!!.templateModel!!.height,
                                Bitmap.Config.ARGB_8888
                            )
                            val cloneCanvas = Canvas(exportBitmap)
                            // The factor maps on-screen canvas pixels to template pixels: a
                            // 2160-wide template on a 1080-wide canvas gives 2.
                            val scaleXup = templateParseController!!.templateModel!!.width.toFloat() / binding.canvasView.width.toFloat()
                            val scaleYup = templateParseController!!.templateModel!!.height.toFloat() / binding.canvasView.height.toFloat()
                            for (exportSticker in exportStickers) {
                                val stickerMatrix = exportSticker.getMatrix()
                                // Each sticker's matrix is scaled by the factor divided by that
                                // sticker's oldScaleX/oldScaleY, so with the factor 2 above a
                                // sticker whose oldScaleX is 1 is drawn twice as large.
                                stickerMatrix.postScale(scaleXup / exportSticker.oldScaleX, scaleYup / exportSticker.oldScaleY)
                                // save/restore keeps each sticker's matrix from stacking onto the
                                // next one's.
                                cloneCanvas.save()
                                cloneCanvas.concat(stickerMatrix)
                                // Only these three types are drawn; a sticker of any other type
                                // still goes through save, concat and restore but draws nothing.
                                if (exportSticker is TextSticker) exportSticker.drawBitmap(cloneCanvas) else if (exportSticker is DrawableSticker) exportSticker.drawBitmap(cloneCanvas) else if (exportSticker is BackgroundSticker) exportSticker.drawBitmap(cloneCanvas)
                                cloneCanvas.restore()
                            }
                            // A null result means the save failed and leads to the warning toast
                            // instead of the save screen.
                            val saveViewFile = SaveUtils.saveFileToExternal(this, fileName, exportBitmap)
                            // The loader, toast and ad all touch UI, so they run back on the main
                            // thread.
                            runOnUiThread {
                                DialogUtils.hideLoader(loaderDialog)
                                if (saveViewFile == null) Toast.makeText(this, getString(R.string.warning), Toast.LENGTH_LONG).show() else showAdThenSave(saveViewFile, fileName)
                            }
                        }.start()
                    }

                    1 -> {
                        // Output size follows the on-screen view rather than the template.
                        DialogUtils.showLoader(loaderDialog)
                        // The snapshot draws the views, so it is taken here on the UI thread.
                        val scaleUpBitmap = ImageUtils.getMainViewBitmap(binding.relMainLay)
                        Thread {
                            val createdFileName = "Image_" + System.currentTimeMillis() + ".png"
                            // The copy is filled with bgcolor and the original snapshot is drawn
                            // over it, so areas left transparent in the snapshot (relMainLay's
                            // background is made transparent in initControllers) show bgcolor
                            // beneath.
                            val saveScaleBitmap = scaleUpBitmap.copy(Bitmap.Config.ARGB_8888, true)
                            val saveScaleCanvas = Canvas(saveScaleBitmap)
                            saveScaleCanvas.drawColor(ContextCompat.getColor(this@EditPosterActivity, R.color.bgcolor))
                            saveScaleCanvas.drawBitmap(scaleUpBitmap, 0f, 0f, null)
                            val path = SaveUtils.saveFileToExternal(this@EditPosterActivity, createdFileName, saveScaleBitmap)
                            runOnUiThread {
                                DialogUtils.hideLoader(loaderDialog)
                                if (path == null) Toast.makeText(this@EditPosterActivity, getString(R.string.warning), Toast.LENGTH_LONG).show() else showAdThenSave(path, createdFileName)
                            }
                        }.start()
                    }
                }
            }
        }

        binding.ivUndo.setOnClickListener {
            hideBottomPanels()
            // Redo is enabled after any undo click. Undo is disabled when canvasView.undo()
            // returns false.
            if (!binding.canvasView.undo()) ViewUtils.disableView(binding.ivUndo)
            ViewUtils.enableView(binding.ivRedo)
        }
        binding.ivRedo.setOnClickListener {
            hideBottomPanels()

            // The mirror of undo: a false result from redo() disables redo, and undo is always
            // enabled again.
            if (!binding.canvasView.redo()) ViewUtils.disableView(binding.ivRedo)
            ViewUtils.enableView(binding.ivUndo)
        }
        binding.layoutBottomController.relDesignFooter.setOnClickListener {
            val endIntent = Intent(this@EditPosterActivity, FixedTempListActivity::class.java)
            endIntent.putExtra("fromEdit", true)
            // A template picked there reaches loadNewTemplate with the whole result intent;
            // canceled results change nothing.
            activityLauncher.launch(endIntent) { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        templateParseController!!.loadNewTemplate(data)
                    }
                }
            }
            overridePendingTransition(R.anim.slide_up, R.anim.do_nothing)
        }
        binding.layoutBottomController.relStickerFooter.setOnClickListener { openStickerActivity { s: StickerModel ->
            addStickerFromModel(s)
        } }
        binding.layoutBottomController.relTextFooter.setOnClickListener { addDefaultTextSticker() }
        binding.layoutBottomController.relPhotoFooter.setOnClickListener { openStickerGalleryActivity { s: StickerModel ->
            addStickerFromModel(s)
        } }
        // Opens the background panel only when the canvas has a background sticker, since
        // showControllerFor ignores null.
        binding.layoutBottomController.relBgFooter.setOnClickListener { showControllerFor(binding.canvasView.getBgSticker()) }
        binding.loutLayers.setOnClickListener {
            hideBottomPanels()
            // The list is rebuilt before the container is shown, so it reflects the current
            // stickers. Clicking again while the container is visible does nothing here.
            if (binding.frameLayeringContainer.visibility == View.GONE) {
                layerFragment!!.rebuildLayerList()
                binding.frameLayeringContainer.visibility = View.VISIBLE
                // Slides the container over 200 ms to a translationX equal to its own left
                // position, easing out.
                binding.frameLayeringContainer.animate().translationX(binding.frameLayeringContainer.left.toFloat()).setDuration(200).setInterpolator(
                    DecelerateInterpolator()
                ).start()
            }
        }
    }

    /**
     * SaveImageActivity is started inside the ad manager's callback with the saved path, the file
     * name and fromEdit set to true.
     */
    fun showAdThenSave(path: String, fileName: String) {
        interstitialAdManager!!.showAdIfAvailable(this) {
            val intent = Intent(applicationContext, SaveImageActivity::class.java)
            intent.putExtra("path", path)
            intent.putExtra("fromEdit", true)
            intent.putExtra("fileName", fileName)
            startActivity(intent)
        }
    }

    /**
     * A new undo step makes the redo history unreachable from the buttons, so undo is enabled and
     * redo disabled.
     */
    override fun addedUndo() {
        ViewUtils.enableView(binding.ivUndo)
        ViewUtils.disableView(binding.ivRedo)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityEditPosterBinding.inflate(layoutInflater)
        // Casting applicationContext to MyApplication requires that class to be the app's
        // Application.
        interstitialAdManager = (this@EditPosterActivity.applicationContext as MyApplication).interstitialAdManager
        setContentView(binding.root)
        // Controllers must exist before the template loads, because loadTemplate is called on
        // templateParseController with !!.
        initControllers()
        setupListeners()
        templateParseController!!.loadTemplate()
        layerFragment = LayerFragment()
        // The fragment gets the canvas and container before it is attached, and rebuildLayerList
        // depends on them.
        layerFragment!!.setCanvasAndContainer(binding.canvasView, binding.frameLayeringContainer)
        showFragment(layerFragment!!)
    }

    /**
     * A tap on a sticker opens its editing panel.
     */
    override fun onStickerClicked(sticker: Sticker?) {
        showControllerFor(sticker)
    }

    /**
     * After a deletion no sticker is selected, so the bottom bar comes back.
     */
    override fun onStickerDelete() {
        hideBottomPanels()
    }

    override fun onStickerTouchDown(sticker: Sticker?) {
        showControllerFor(sticker)
    }

    override fun onStickerTouchUp(sticker: Sticker?) {
        showControllerFor(sticker)
    }



    /**
     * The picker is launched only from inside the read/write permission check's callback. A null
     * onActivityResult is passed straight to the launcher.
     */
    fun showGalleryPicker(
        isLimit: Boolean,
        selectionLimit: Int,
        onActivityResult: BetterActivityResult.OnActivityResult<ActivityResult>?
    ) {
        PermissionUtil.checkReadWritePermission(this@EditPosterActivity) {
            val intent = Intent(this, ImagesSelectorActivity::class.java)
            // Tells the picker how many images may be picked and whether that limit applies.
            intent.putExtra("selectionLimit", selectionLimit)
            intent.putExtra("isSelectionLimit", isLimit)
            activityLauncher.launch(intent, onActivityResult)
        }
    }
}
