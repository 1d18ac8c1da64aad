/*
 * Binds the text-editing toolbar and its sub-panels (font family, size, color, format, spacing,
 * effect, transparency, layering, alignment and nudge) to the TextSticker currently selected on
 * the canvas. Callers pass a new selection to setTextSticker, which stores it and copies its
 * values into every widget. Input on those widgets flows back into the sticker's setters or its
 * mainTextModel, followed by a canvas invalidate. Most edits first record an undo entry on the
 * canvas, and a seek bar records one per drag. Picked fonts are downloaded before they are
 * applied, and the shared color palette is routed through previousView to either the text color or
 * the effect controller.
 */
package com.myapp.invitation.controller

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.myapp.invitation.R
import com.myapp.invitation.activities.TextActivity
import com.myapp.invitation.adapter.ColorAdapter
import com.myapp.invitation.adapter.FontAdapter
import com.myapp.invitation.custom.IndexList
import com.myapp.invitation.databinding.ActivityEditPosterBinding
import com.myapp.invitation.databinding.LayoutFontColorBinding
import com.myapp.invitation.databinding.LayoutFontEffectBinding
import com.myapp.invitation.databinding.LayoutFontFamilyBinding
import com.myapp.invitation.databinding.LayoutFontFormatBinding
import com.myapp.invitation.databinding.LayoutFontNudgeBinding
import com.myapp.invitation.databinding.LayoutFontPositionBinding
import com.myapp.invitation.databinding.LayoutFontSizeBinding
import com.myapp.invitation.databinding.LayoutFontSpaceBinding
import com.myapp.invitation.databinding.LayoutFontTransBinding
import com.myapp.invitation.databinding.LayoutTextControlBinding
import com.myapp.invitation.fy.seekbarex.SeekBarFloat
import com.myapp.invitation.retrofit.DownloadModel
import com.myapp.invitation.rvmargin.LayoutMarginDecoration
import com.myapp.invitation.splash.EditPosterActivity
import com.myapp.invitation.tasker.DownloadDataTask
import com.myapp.invitation.tasker.FontsGetTasker
import com.myapp.invitation.utils.FileUtils
import com.myapp.invitation.utils.Preference
import com.myapp.invitation.utils.SizeUtils
import com.myapp.invitation.utils.TypeUtils
import com.myapp.invitation.utils.ViewUtils
import com.myapp.invitation.views.ColorPaletteView
import com.myapp.invitation.views.newCanvaView.types.TextSticker
import com.myapp.invitation.views.newCanvaView.utils.CanvaUtils
import com.myapp.invitation.views.newCanvaView.utils.RepeatListener
import java.io.File
import java.util.Locale
import kotlin.jvm.JvmField
import kotlin.math.roundToInt

/**
 * Every listener and adapter is wired in the constructor, so the binding must already hold the
 * inflated text controller layouts when this is created.
 */
class TextController(
    private val activity: EditPosterActivity,
    private val binding: ActivityEditPosterBinding,
    private val preference: Preference
) {

    /**
     * Assigned during init by setupFontFamilyList and setupColorList, so both are set for any
     * caller after construction.
     */
    private var fontAdapter: FontAdapter? = null
    private var colorAdapter: ColorAdapter? = null
    /**
     * These are sub-bindings of the included text controller layout. Each panel is shown or hidden
     * only by toggling its root view's visibility.
     */
    private val textControlBinding: LayoutTextControlBinding = binding.layoutTextController
    private val fontFamilyBinding: LayoutFontFamilyBinding = binding.layoutTextController.layoutFontFamilyController
    private val fontSizeBinding: LayoutFontSizeBinding = binding.layoutTextController.layoutFontSizeController
    private val fontColorBinding: LayoutFontColorBinding = binding.layoutTextController.layoutFontColorController
    private val fontFormatBinding: LayoutFontFormatBinding = binding.layoutTextController.layoutFontFormatController
    private val fontSpaceBinding: LayoutFontSpaceBinding = binding.layoutTextController.layoutFontSpaceController
    /**
     * The sticker that every control edits, written only by setTextSticker. Handlers that use ?.
     * do nothing when it is null, while those using !! require a selection.
     */
    private var selectedSticker: TextSticker? = null
    /**
     * This receives this controller while properties are still initializing, before the init block
     * below runs. At that point none of this controller's listeners or adapters exist yet.
     */
    private val effectController: TextEffectController = TextEffectController(activity, binding, this)
    private val fontEffectBinding: LayoutFontEffectBinding = binding.layoutTextController.layoutFontEffectController
    private val fontTransBinding: LayoutFontTransBinding = binding.layoutTextController.layoutFontTransController
    private val fontPositionBinding: LayoutFontPositionBinding = binding.layoutTextController.layoutFontPositionController
    private val fontNudgeBinding: LayoutFontNudgeBinding = binding.layoutTextController.layoutFontNudgeController

    // Panel to show again when the color palette is dismissed
    @JvmField
    var previousView: View? = null

    /**
     * Runs after all property initializers above. The drawlines view starts hidden, and the same
     * view is handed to each nudge RepeatListener.
     */
    init {
        binding.drawlines.visibility = View.GONE
        setupNudgeButtons()
        setupClickListeners()

        setupSeekBars()

        setupFontFamilyList()

        setupColorList()
    }

    /**
     * Each arrow's RepeatListener calls onTouchMove, which shifts the sticker by one unit through
     * changePos, so n calls move it n units. Canvas y grows downward, which is why Up passes -1
     * and Down passes 1. Touch down and touch up only drive the ripple feedback.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupNudgeButtons() {

        fontNudgeBinding.loutFontLeft.setOnTouchListener(
            RepeatListener(200, 100, binding.canvasView, binding.drawlines,
                object : RepeatListener.OnRepeatTouchListener {
                    override fun onTouchDown() {
                        ViewUtils.rippleEffectTouchDown(fontNudgeBinding.loutFontLeft, activity)
                    }

                    override fun onTouchMove() {
                        binding.canvasView.changePos(-1f, 0f)
                    }

                    override fun onTouchUp() {
                        ViewUtils.rippleEffectTouchUp(fontNudgeBinding.loutFontLeft)
                    }
                }))
        fontNudgeBinding.loutFontUp.setOnTouchListener(
            RepeatListener(200, 100, binding.canvasView, binding.drawlines,
                object : RepeatListener.OnRepeatTouchListener {
                    override fun onTouchDown() {
                        ViewUtils.rippleEffectTouchDown(fontNudgeBinding.loutFontUp, activity)
                    }

                    override fun onTouchMove() {
                        binding.canvasView.changePos(0f, -1f)
                    }

                    override fun onTouchUp() {

                        ViewUtils.rippleEffectTouchUp(fontNudgeBinding.loutFontUp)
                    }
                }))
        fontNudgeBinding.loutFontDown.setOnTouchListener(
            RepeatListener(200, 100, binding.canvasView, binding.drawlines,
                object : RepeatListener.OnRepeatTouchListener {
                    override fun onTouchDown() {

                        ViewUtils.rippleEffectTouchDown(fontNudgeBinding.loutFontDown, activity)
                    }

                    override fun onTouchMove() {
                        binding.canvasView.changePos(0f, 1f)
                    }

                    override fun onTouchUp() {
                        ViewUtils.rippleEffectTouchUp(fontNudgeBinding.loutFontDown)
                    }
                }))
        fontNudgeBinding.loutFontRight.setOnTouchListener(
            RepeatListener(200, 100, binding.canvasView, binding.drawlines,
                object : RepeatListener.OnRepeatTouchListener {
                    override fun onTouchDown() {
                        ViewUtils.rippleEffectTouchDown(fontNudgeBinding.loutFontRight, activity)
                    }

                    override fun onTouchMove() {
                        binding.canvasView.changePos(1f, 0f)
                    }

                    override fun onTouchUp() {
                        ViewUtils.rippleEffectTouchUp(fontNudgeBinding.loutFontRight)
                    }
                }))
        // The four layer buttons only get a ripple here; their actions are set in
        // setupClickListeners.
        ViewUtils.rippleEffect(fontPositionBinding.loutFontForward, activity)
        ViewUtils.rippleEffect(fontPositionBinding.loutFontBackward, activity)
        ViewUtils.rippleEffect(fontPositionBinding.loutFontFront, activity)
        ViewUtils.rippleEffect(fontPositionBinding.loutFontBack, activity)
    }

    /**
     * Builds the vertical font list with 5dp margins, starting from an empty IndexList that
     * FontsGetTasker fills later. Picking a row downloads that font into the font directory and
     * then applies it to the selection.
     */
    private fun setupFontFamilyList() {
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        fontFamilyBinding.fontFamilyRv.setLayoutManager(layoutManager)
        val layoutDecoration = LayoutMarginDecoration(1, SizeUtils.dpToPx(activity, 5))
        layoutDecoration.setPadding(fontFamilyBinding.fontFamilyRv, SizeUtils.dpToPx(activity, 5))
        fontFamilyBinding.fontFamilyRv.addItemDecoration(layoutDecoration)
        // The click lambda turns the picked font model into a download request. The endpoint comes
        // from the stored preference under the key api_7, and the target folder is the app's font
        // directory.
        fontAdapter = FontAdapter(activity, IndexList()) { fontModel ->
            // Download the chosen font, then apply it to the selected sticker
            val model = DownloadModel().apply {
                api = preference.getString("api_7")
                name = fontModel.fontFamily
                uri = fontModel.path
                this.folder = FileUtils.getFontDir(activity)
                isFontFile = true
            }

            // The sticker is read when the download finishes, not when the font was tapped. The
            // font therefore goes to whatever sticker is selected at completion, and it is dropped
            // if nothing is selected.
            DownloadDataTask(activity, model, preference).doTask(object : DownloadDataTask.TemplateDownloadCallback {
                override fun onDone() {
                    // The file is looked up by family name in the font directory, which is the
                    // same folder and name given to the download request. setFontFamily receives
                    // the absolute path, and updateControlValues later reduces that path to its
                    // file name.
                    val file = FileUtils.getFontFile(activity, fontModel.fontFamily)
                    selectedSticker?.let {
                        binding.canvasView.addUndoList()
                        it.setFontFamily(file.absolutePath)
                        binding.canvasView.invalidate()
                    }
                }

                override fun onError(msg: String) {
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
                }
            })
        }
        fontFamilyBinding.fontFamilyRv.setAdapter(fontAdapter)

        // On failure only a toast is shown and the list stays empty. On success the fetched list
        // is handed to the adapter's updateFonts.
        val fontGetTask = FontsGetTasker(activity, preference)
        fontGetTask.startTask { list, isFailed, msg ->
            if (isFailed) Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
            else fontAdapter?.updateFonts(list)
        }
    }

    /**
     * All four bars follow one pattern. onStartTrackingTouch records a single undo entry before a
     * drag, so a whole drag undoes in one step. onProgressChanged applies a value only when
     * fromUser is true, so changes not flagged as coming from the user never reach the sticker.
     */
    private fun setupSeekBars() {
        fontSizeBinding.sbFontSize.setOnSeekBarChangeListener(object : SeekBarFloat.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBarFloat, progress: Float, fromUser: Boolean) {
                if (fromUser) {
                    // This requires a selection. The label is formatted from getFontSize rather
                    // than from progress, so it shows the size the sticker actually stored.
                    selectedSticker!!.let {
                        it.setTextSize(progress)
                        binding.canvasView.invalidate()
                        fontSizeBinding.tvFontSize.setText(String.format(Locale.US, "%.2f", it.getFontSize()))
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBarFloat) {
                binding.canvasView.addUndoList()
            }

            override fun onStopTrackingTouch(seekBar: SeekBarFloat) {
            }
        })
        fontSpaceBinding.sbLetterSpace.setOnSeekBarChangeListener(object : SeekBarFloat.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBarFloat, progress: Float, fromUser: Boolean) {
                if (fromUser) {
                    // Any exception thrown during the update, including from the !! with nothing
                    // selected, is caught and printed, and the drag then has no effect.
                    try {
                        // Bar units are thousandths of word spacing: progress 50 gives 0.05.
                        // updateControlValues maps back with word_spacing * 1000, so the two
                        // conversions stay inverse.
                        val value = progress / 1000f
                        selectedSticker!!.let {
                            it.setWordSpace(value)
                            binding.canvasView.invalidate()
                            // Refreshes every widget, which also rewrites the spacing label as
                            // word_spacing with two decimals, e.g. 0.05.
                            updateControlValues()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBarFloat) {
                binding.canvasView.addUndoList()
            }

            override fun onStopTrackingTouch(seekBar: SeekBarFloat) {
            }
        })
        fontSpaceBinding.sbLetterHeight.setOnSeekBarChangeListener(object : SeekBarFloat.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBarFloat, progress: Float, fromUser: Boolean) {

                if (fromUser) {
                    try {
                        selectedSticker!!.let {
                            // Progress is used directly as the line spacing multiplier, and the
                            // label tap resets it to 1.
                            it.setHeightSpace(progress)
                            binding.canvasView.invalidate()
                            updateControlValues()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBarFloat) {
                binding.canvasView.addUndoList()
            }

            override fun onStopTrackingTouch(seekBar: SeekBarFloat) {
            }
        })
        fontTransBinding.sbFontTrans.setOnSeekBarChangeListener(object : SeekBarFloat.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBarFloat, progress: Float, fromUser: Boolean) {
                if (fromUser) {
                    try {
                        // Progress is rounded to an integer alpha. The label then shows it as a
                        // percentage with integer division, e.g. alpha 128 gives 128 * 100 / 255 =
                        // 50.
                        val p = progress.roundToInt()
                        selectedSticker!!.let {
                            it.setAlpha(p)
                            binding.canvasView.invalidate()
                            updateControlValues()
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBarFloat) {
                binding.canvasView.addUndoList()
            }

            override fun onStopTrackingTouch(seekBar: SeekBarFloat) {
            }
        })
    }

    /**
     * Fits as many 60dp columns as the screen width minus 10dp allows, truncating the result. A
     * 1080px screen at 3px per dp gives (1080 - 30) / 180 = 5 columns, and the same count is
     * passed to the margin decoration.
     */
    private fun setupColorList() {
        val spanCount = (SizeUtils.getScreenWidth(activity) - SizeUtils.dpToPx(activity, 10)) / SizeUtils.dpToPx(activity, 60)
        fontColorBinding.fontColorRv.setLayoutManager(GridLayoutManager(activity, spanCount))
        val layoutDecoration = LayoutMarginDecoration(spanCount, SizeUtils.dpToPx(activity, 10))
        layoutDecoration.setPadding(fontColorBinding.fontColorRv, SizeUtils.dpToPx(activity, 10))
        fontColorBinding.fontColorRv.addItemDecoration(layoutDecoration)
        // A swatch tap writes the color string straight into the model and recolors the toolbar
        // preview card. The !! requires a non-null string, and Color.parseColor throws on text it
        // cannot parse.
        colorAdapter = ColorAdapter(activity, binding.canvasView) { txt_color ->
            selectedSticker?.let {
                it.mainTextModel.txt_color = txt_color!!
                textControlBinding.sFontColorCv.setCardBackgroundColor(Color.parseColor(txt_color))
                binding.canvasView.invalidate()
            }
        }
        fontColorBinding.fontColorRv.setAdapter(colorAdapter)
    }

    /**
     * Copies the selected sticker's state into every panel so the widgets match it, and does
     * nothing without a selection. It runs on each selection change and again after every spacing
     * or transparency edit.
     */
    fun updateControlValues() {
        selectedSticker?.let {
            effectController.setValues(it)
            fontSizeBinding.sbFontSize.setProgressF(it.getFontSize())
            fontSpaceBinding.sbLetterSpace.setProgressF(it.mainTextModel.word_spacing * 1000f)
            fontSpaceBinding.sbLetterHeight.setProgressF(it.mainTextModel.lineSpaceMultiplier)
            fontTransBinding.sbFontTrans.setProgressF(it.mainTextModel.alpha.toFloat())
            fontSizeBinding.tvFontSize.setText(String.format(Locale.US, "%.2f", it.getFontSize()))
            fontSpaceBinding.tvLetterSpace.setText(String.format(Locale.US, "%.2f", it.mainTextModel.word_spacing))
            fontSpaceBinding.tvLetterHeight.setText(String.format(Locale.US, "%.2f", it.mainTextModel.lineSpaceMultiplier))
            // Alpha 0..255 shown as a percentage
            fontTransBinding.tvFontTrans.setText((it.mainTextModel.alpha * 100 / 255).toString())

            // The default swatch shows the model's default_txt_color. Tapping that swatch later
            // reads this card color back as the text color.
            fontColorBinding.fontColorCv.setCardBackgroundColor(Color.parseColor(it.mainTextModel.default_txt_color))
            textControlBinding.sFontColorCv.setCardBackgroundColor(Color.parseColor(it.mainTextModel.txt_color))
            colorAdapter?.setSelectedColor(it.mainTextModel.txt_color)
            val selectedFont = it.mainTextModel.font_family

            // Rows are matched by file name only, so a font_family of /x/fonts/A.ttf selects the
            // row for A.ttf.
            fontAdapter?.setFontPosition(File(selectedFont).name, fontFamilyBinding.fontFamilyRv)
        }
    }

    /**
     * A locked sticker hides every editing entry in the toolbar except the lock toggle, whose icon
     * and label then offer the opposite action. Unlocking shows them all again. Sub-panels that
     * are already open are not hidden here.
     */
    fun updateLockState() {
        selectedSticker?.let {
            if (it.isLocked()) {

                textControlBinding.loutKeyboard.visibility = View.GONE
                textControlBinding.loutTextDelete.visibility = View.GONE
                textControlBinding.loutTextDuplicate.visibility = View.GONE
                textControlBinding.loutFontFamily.visibility = View.GONE
                textControlBinding.loutFontSize.visibility = View.GONE
                textControlBinding.loutFontColor.visibility = View.GONE
                textControlBinding.loutFontFormat.visibility = View.GONE
                textControlBinding.loutFontSpacing.visibility = View.GONE
                textControlBinding.loutFontEffect.visibility = View.GONE
                textControlBinding.loutFontTrans.visibility = View.GONE
                textControlBinding.loutFontPosition.visibility = View.GONE
                textControlBinding.loutFontNudge.visibility = View.GONE
                textControlBinding.icFontLock.setImageResource(R.drawable.ic_unlocked)
                textControlBinding.tvFontLock.text = activity.getString(R.string.unlock)
            } else {
                textControlBinding.loutKeyboard.visibility = View.VISIBLE
                textControlBinding.loutTextDelete.visibility = View.VISIBLE
                textControlBinding.loutTextDuplicate.visibility = View.VISIBLE
                textControlBinding.loutFontFamily.visibility = View.VISIBLE
                textControlBinding.loutFontSize.visibility = View.VISIBLE
                textControlBinding.loutFontColor.visibility = View.VISIBLE
                textControlBinding.loutFontFormat.visibility = View.VISIBLE
                textControlBinding.loutFontSpacing.visibility = View.VISIBLE
                textControlBinding.loutFontEffect.visibility = View.VISIBLE
                textControlBinding.loutFontTrans.visibility = View.VISIBLE
                textControlBinding.loutFontPosition.visibility = View.VISIBLE
                textControlBinding.loutFontNudge.visibility = View.VISIBLE
                textControlBinding.icFontLock.setImageResource(R.drawable.ic_locked)
                textControlBinding.tvFontLock.text = activity.getString(R.string.lock)
            }
        }
    }

    /**
     * Paints each format toggle filled when its flag is set on the model and outlined otherwise,
     * and moves the alignment group to alignPos. It is called after every format or alignment
     * change, so the buttons follow the model rather than the last tap.
     */
    fun updateFormatButtons() {
        selectedSticker?.let {
            fontFormatBinding.loutFontBold
                .setBackgroundResource(if (it.mainTextModel.isBold) R.drawable.nudge_border_fill else R.drawable.nudge_border)
            fontFormatBinding.loutFontItalic
                .setBackgroundResource(if (it.mainTextModel.isItalic) R.drawable.nudge_border_fill else R.drawable.nudge_border)
            fontFormatBinding.loutFontUnderline
                .setBackgroundResource(if (it.mainTextModel.isUnderLine) R.drawable.nudge_border_fill else R.drawable.nudge_border)
            fontFormatBinding.loutFontCase
                .setBackgroundResource(if (it.mainTextModel.isCapital) R.drawable.nudge_border_fill else R.drawable.nudge_border)
            fontFormatBinding.loutFontBullet
                .setBackgroundResource(if (it.mainTextModel.isBullet) R.drawable.nudge_border_fill else R.drawable.nudge_border)
            fontFormatBinding.loutFontNumeric
                .setBackgroundResource(if (it.mainTextModel.isNumeric) R.drawable.nudge_border_fill else R.drawable.nudge_border)
            fontFormatBinding.buttonGroupFontAlign.setPosition(it.mainTextModel.alignPos, false)
        }
    }

    /**
     * Wires the toolbar buttons that open sub-panels, the close buttons that hide them, and the
     * actions inside each panel. Opening one panel does not close another.
     */
    private fun setupClickListeners() {
        textControlBinding.loutKeyboard.setOnClickListener {
            selectedSticker?.let {
                // Opens the text editor screen with the current text. If TextActivity already
                // exists in the task, CLEAR_TOP clears the screens above it, and SINGLE_TOP lets
                // that instance receive the intent instead of being recreated.
                val intent = Intent(activity, TextActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra("text", it.mainTextModel.text)
                intent.putExtra("edit", true)
                // Only an OK result with data changes the sticker: one undo entry, then the text
                // is replaced by the returned text extra, which must be present. The sticker is
                // read again when the result arrives.
                activity.activityLauncher.launch(intent) { result: ActivityResult ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        val data = result.data
                        if (data != null) {
                            binding.canvasView.addUndoList()
                            selectedSticker!!.replaceText(data.getStringExtra("text")!!)
                        }
                    }
                }
            }
        }

        textControlBinding.loutTextDelete.setOnClickListener {

            // This requires a selection, and selectedSticker is not cleared here.
            binding.canvasView.deleteSticker(selectedSticker!!)
        }
        textControlBinding.loutTextDuplicate.setOnClickListener {
            selectedSticker?.let {
                // When the canvas returns a clone, it becomes the selection, so every control
                // refreshes for the copy. A null result leaves the original selected.
                val textSticker = binding.canvasView.textClone(it)
                if (textSticker != null) {
                    setTextSticker(textSticker)
                }
            }
        }

        // Swaps the color panel for the full palette and remembers the panel in previousView, so
        // back restores it and onColorPicked recolors the text. The palette starts at the current
        // text color, which requires a selection.
        fontColorBinding.loutAddFontColor.setOnClickListener {
            fontColorBinding.loutFontColorView.visibility = View.GONE
            previousView = fontColorBinding.loutFontColorView
            textControlBinding.fontColorPaletteView.setDefaultColor(Color.parseColor(selectedSticker!!.mainTextModel.txt_color))
            textControlBinding.loutFontColorPaletteView.visibility = View.VISIBLE
        }


        textControlBinding.loutFontFamily.setOnClickListener {
            fontFamilyBinding.loutFontFamilyView.visibility = View.VISIBLE
        }
        textControlBinding.loutFontSize.setOnClickListener {
            fontSizeBinding.loutFontSizeView.visibility = View.VISIBLE
        }
        textControlBinding.loutFontColor.setOnClickListener {
            fontColorBinding.loutFontColorView.visibility = View.VISIBLE
        }
        textControlBinding.loutFontFormat.setOnClickListener {
            fontFormatBinding.loutFontFormatView.visibility = View.VISIBLE
        }
        textControlBinding.loutFontSpacing.setOnClickListener {
            fontSpaceBinding.loutFontSpaceView.visibility = View.VISIBLE
        }
        textControlBinding.loutFontEffect.setOnClickListener {
            fontEffectBinding.loutFontEffectView.visibility = View.VISIBLE
            // Unlike the other panels, opening the effect panel also resets the effect
            // controller's view each time.
            effectController.resetView()
        }
        textControlBinding.loutFontTrans.setOnClickListener {
            fontTransBinding.loutFontTransView.visibility = View.VISIBLE
        }
        textControlBinding.loutFontPosition.setOnClickListener {
            fontPositionBinding.loutFontPositionView.visibility = View.VISIBLE
        }
        textControlBinding.loutFontNudge.setOnClickListener {
            fontNudgeBinding.loutFontNudgeView.visibility = View.VISIBLE
        }
        // The toggle goes through the canvas, and the toolbar is then rebuilt from the sticker's
        // resulting isLocked state.
        textControlBinding.loutFontLock.setOnClickListener {
            binding.canvasView.setLocked()
            updateLockState()
        }

        // Each close button hides only its own panel; the selection and the values already applied
        // stay as they are.
        fontFamilyBinding.loutFontFamilyClose.setOnClickListener {
            fontFamilyBinding.loutFontFamilyView.visibility = View.GONE
        }
        fontSizeBinding.loutFontSizeClose.setOnClickListener {
            fontSizeBinding.loutFontSizeView.visibility = View.GONE
        }
        fontColorBinding.loutFontColorClose.setOnClickListener {
            fontColorBinding.loutFontColorView.visibility = View.GONE
        }
        fontFormatBinding.loutFontFormatClose.setOnClickListener {
            fontFormatBinding.loutFontFormatView.visibility = View.GONE
        }
        fontSpaceBinding.loutFontSpaceClose.setOnClickListener {
            fontSpaceBinding.loutFontSpaceView.visibility = View.GONE
        }
        fontEffectBinding.loutFontEffectClose.setOnClickListener {
            fontEffectBinding.loutFontEffectView.visibility = View.GONE
        }
        fontTransBinding.loutFontTransClose.setOnClickListener {
            fontTransBinding.loutFontTransView.visibility = View.GONE
        }
        fontPositionBinding.loutFontPositionClose.setOnClickListener {
            fontPositionBinding.loutFontPositionView.visibility = View.GONE
        }
        fontNudgeBinding.loutFontNudgeClose.setOnClickListener {
            fontNudgeBinding.loutFontNudgeView.visibility = View.GONE
        }

        // Tapping a value label resets it to its default
        fontSpaceBinding.tvLetterSpace.setOnClickListener {
            // Spacing 0 and multiplier 1 are the defaults. These taps push no undo entry and
            // require a selection, and updateControlValues then moves both bar and label.
            selectedSticker!!.let {
                it.setWordSpace(0f)
                binding.canvasView.invalidate()
                updateControlValues()
            }
        }

        fontSpaceBinding.tvLetterHeight.setOnClickListener {
            selectedSticker!!.let {
                it.setHeightSpace(1f)
                binding.canvasView.invalidate()
                updateControlValues()
            }
        }


        // Tapping the alignment that is already set returns early, so a no-op records no undo
        // entry or redraw. Any real change pushes one undo step first.
        fontFormatBinding.buttonGroupFontAlign.setOnPositionChangedListener { position: Int ->

            selectedSticker?.let {
                if (it.mainTextModel.alignPos == position) {
                    return@let
                }
                binding.canvasView.addUndoList()
                it.setTextAlignment(position)
                binding.canvasView.invalidate()
                updateFormatButtons()
            }
        }

        // Format toggles hand the canvas to setTextFormat and push no undo entry here themselves.
        // Afterwards the buttons are repainted from the model's flags.
        fontFormatBinding.loutFontBold.setOnClickListener {
            selectedSticker?.let {
                it.setTextFormat(binding.canvasView, TypeUtils.FORMAT_BOLD)
                updateFormatButtons()
            }
        }
        fontFormatBinding.loutFontItalic.setOnClickListener {
            selectedSticker?.let {
                it.setTextFormat(binding.canvasView, TypeUtils.FORMAT_ITALIC)
                updateFormatButtons()
            }
        }

        fontFormatBinding.loutFontUnderline.setOnClickListener {

            selectedSticker?.let {
                it.setTextFormat(binding.canvasView, TypeUtils.FORMAT_UNDERLINE)
                updateFormatButtons()
            }
        }

        fontFormatBinding.loutFontCase.setOnClickListener {
            selectedSticker?.let {
                it.setTextFormat(binding.canvasView, TypeUtils.FORMAT_CASE)
                // Case is the only format handler that also invalidates the canvas here.
                binding.canvasView.invalidate()
                updateFormatButtons()
            }
        }

        fontFormatBinding.loutFontBullet.setOnClickListener {
            selectedSticker?.let {
                it.setTextFormat(binding.canvasView, TypeUtils.FORMAT_BULLET)
                updateFormatButtons()
            }
        }

        fontFormatBinding.loutFontNumeric.setOnClickListener {
            selectedSticker?.let {
                it.setTextFormat(binding.canvasView, TypeUtils.FORMAT_NUMERIC)
                updateFormatButtons()
            }
        }

        // Layer moves act through the canvas. scheduleAlignmentUpdate then recomputes which layer
        // and alignment buttons stay enabled.
        fontPositionBinding.loutFontForward.setOnClickListener {
            binding.canvasView.forwardSticker()
            scheduleAlignmentUpdate()
        }

        fontPositionBinding.loutFontBackward.setOnClickListener {
            binding.canvasView.backwardSticker()
            scheduleAlignmentUpdate()
        }
        fontPositionBinding.loutFontFront.setOnClickListener {
            binding.canvasView.bringToFrontSticker()
            scheduleAlignmentUpdate()
        }
        fontPositionBinding.loutFontBack.setOnClickListener {
            binding.canvasView.bringToBackSticker()
            scheduleAlignmentUpdate()
        }
        fontPositionBinding.loutFontTop.setOnClickListener {

            selectedSticker?.let {
                // Moves up by topY, the offset that refreshAlignmentState treats as aligned when
                // it reads 0f. Passing top = true disables this button even if the recomputed
                // value is not exactly 0f.
                val heightAndY = CanvaUtils.getHeightAndY(it, binding.canvasView)
                binding.canvasView.changeAbsolutePos(0f, -1f * heightAndY.topY)
                scheduleAlignmentUpdate(top = true)
            }
        }
        fontPositionBinding.loutFontLeftPos.setOnClickListener {

            selectedSticker?.let {
                val widthAndX = CanvaUtils.getWidthAndX(it, binding.canvasView)
                binding.canvasView.changeAbsolutePos(-1f * widthAndX.startX, 0f)
                scheduleAlignmentUpdate(left = true)
            }
        }
        fontPositionBinding.loutFontMiddle.setOnClickListener {

            selectedSticker?.let {
                // getCenterY is applied as the vertical shift without negation, unlike topY and
                // startX. The same value reading 0f later marks the sticker as vertically
                // centered.
                binding.canvasView.changeAbsolutePos(0f, CanvaUtils.getCenterY(it, binding.canvasView))
                scheduleAlignmentUpdate(middle = true)
            }
        }
        fontPositionBinding.loutFontCenter.setOnClickListener {

            selectedSticker?.let {

                binding.canvasView.changeAbsolutePos(CanvaUtils.getCenterX(it, binding.canvasView), 0f)
                scheduleAlignmentUpdate(center = true)
            }
        }
        fontPositionBinding.loutFontBottom.setOnClickListener {

            selectedSticker?.let {
                val heightAndY = CanvaUtils.getHeightAndY(it, binding.canvasView)
                // bottomY and endX are applied without negation, shifting the sticker down and
                // right respectively.
                binding.canvasView.changeAbsolutePos(0f, heightAndY.bottomY)
                scheduleAlignmentUpdate(bottom = true)
            }
        }
        fontPositionBinding.loutFontRightPos.setOnClickListener {

            selectedSticker?.let {
                val widthAndX = CanvaUtils.getWidthAndX(it, binding.canvasView)
                binding.canvasView.changeAbsolutePos(widthAndX.endX, 0f)
                scheduleAlignmentUpdate(right = true)
            }
        }

        // Restores the default color. The card's ARGB background is masked to RGB and written as
        // #RRGGBB, e.g. 0xFF1A2B3C becomes #1A2B3C. The adapter is given an empty string as its
        // selected color.
        fontColorBinding.fontColorCv.setOnClickListener {
            selectedSticker?.let {
                binding.canvasView.addUndoList()
                colorAdapter!!.setSelectedColor("")
                it.mainTextModel.txt_color = String.format("#%06X", 0xFFFFFF and fontColorBinding.fontColorCv.cardBackgroundColor.defaultColor)
                textControlBinding.sFontColorCv.setCardBackgroundColor(fontColorBinding.fontColorCv.cardBackgroundColor.defaultColor)
                binding.canvasView.invalidate()
            }
        }
        // Back returns to whichever panel opened the palette. Close instead hides the palette and,
        // when the palette was opened from the effect color layout, the whole effect panel as
        // well.
        textControlBinding.fontColorPaletteView.setOnPickColorListener(binding.canvasView, object : ColorPaletteView.OnPickColorListener {
            override fun onBackPressed() {
                previousView?.let {
                    it.visibility = View.VISIBLE
                }
                textControlBinding.loutFontColorPaletteView.visibility = View.GONE
            }

            override fun onClosed() {
                previousView?.let {
                    if (it == fontEffectBinding.layoutTextEffectColorController.layoutTextEffectColor) {
                        fontEffectBinding.loutFontEffectView.visibility = View.GONE
                    }
                }
                textControlBinding.loutFontColorPaletteView.visibility = View.GONE
            }

            // previousView picks the target: the font color panel means text color, and any other
            // non-null view means the effect color. The pick is ignored when there is no selection
            // or previousView is null. Alpha is dropped, so 0x80FF0000 becomes #FF0000.
            override fun onColorPicked(color: Int) {
                selectedSticker?.let {

                    // The palette colors either the text itself or the current text effect
                    previousView?.let {
                        if (it == fontColorBinding.loutFontColorView) {

                            selectedSticker!!.mainTextModel.txt_color = String.format("#%06X", 0xFFFFFF and color)
                            textControlBinding.sFontColorCv.setCardBackgroundColor(color)
                            binding.canvasView.invalidate()
                        } else {
                            effectController.setEffectColor(String.format("#%06X", 0xFFFFFF and color))

                        }
                    }
                }
            }
        })
    }

    /**
     * The one place that changes the selection: it stores the sticker, then refreshes lock
     * visibility, widget values, alignment and layer buttons (posted to run later) and format
     * toggles. Passing null leaves the widgets as they were, since every refresh skips a null
     * selection.
     */
    fun setTextSticker(textSticker: TextSticker?) {
        selectedSticker = textSticker
        updateLockState()
        updateControlValues()
        scheduleAlignmentUpdate()
        updateFormatButtons()
    }

    /**
     * Posts the refresh to the canvas's UI-thread queue, so it runs after the current handler
     * returns and the move or layer change has been applied. The parameter order differs from
     * refreshAlignmentState's, and the forwarding call reorders the arguments to match by meaning.
     */
    private fun scheduleAlignmentUpdate(
            top: Boolean = false,
            left: Boolean = false,
            middle: Boolean = false,
            center: Boolean = false,
            bottom: Boolean = false,
            right: Boolean = false
    ) {
        if (selectedSticker != null) {
            binding.canvasView.post { refreshAlignmentState(top, middle, bottom, left, center, right) }
        }

    }

    // Disables position buttons that would not move the sticker any further
    private fun refreshAlignmentState(
            top: Boolean,
            middle: Boolean,
            bottom: Boolean,
            left: Boolean,
            center: Boolean,
            right: Boolean
    ) {

        // The selection is checked when posting, not here, so it must still be set when this runs.
        // Each alignment button is disabled when its offset already reads 0f or its flag marks it
        // as just used.
        selectedSticker!!.let {
            ViewUtils.disableView(fontPositionBinding.loutFontTop, CanvaUtils.getHeightAndY(it, binding.canvasView).topY == 0f || top)
            ViewUtils.disableView(fontPositionBinding.loutFontMiddle, CanvaUtils.getCenterY(it, binding.canvasView) == 0f || middle)
            ViewUtils.disableView(fontPositionBinding.loutFontBottom, CanvaUtils.getHeightAndY(it, binding.canvasView).bottomY == 0f || bottom)
            ViewUtils.disableView(fontPositionBinding.loutFontLeftPos, CanvaUtils.getWidthAndX(it, binding.canvasView).startX == 0f || left)
            ViewUtils.disableView(fontPositionBinding.loutFontCenter, CanvaUtils.getCenterX(it, binding.canvasView) == 0f || center)
            ViewUtils.disableView(fontPositionBinding.loutFontRightPos, CanvaUtils.getWidthAndX(it, binding.canvasView).endX == 0f || right)
        }
        // Layer buttons use the canvas's sticker index. With 4 stickers, pos 3 disables forward
        // and front, while pos 1 or 0 disables backward and back, so index 1 is the lowest a
        // sticker is treated as able to reach.
        val pos: Int = binding.canvasView.stickerPos
        val size: Int = binding.canvasView.getStickers().size
        ViewUtils.disableView(fontPositionBinding.loutFontForward, pos == size - 1)
        ViewUtils.disableView(fontPositionBinding.loutFontFront, pos == size - 1)
        ViewUtils.disableView(fontPositionBinding.loutFontBackward, pos <= 1)
        ViewUtils.disableView(fontPositionBinding.loutFontBack, pos <= 1)
    }

    companion object
}
