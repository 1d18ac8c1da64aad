/*
 * Binds the text effect panel to the TextSticker that setValues last received. Every control that
 * edits returns early until setValues has stored a sticker. Edits follow one order: an undo
 * snapshot on canvasView, a write to the sticker's effect model, then an invalidate. Inside the
 * panel, one layer is visible at a time: the effect list, a slider panel or the colour list.
 * colorOpener records where back returns to, and TextController's palette can deliver a colour
 * through setEffectColor.
 */
package com.myapp.invitation.controller;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.myapp.invitation.R;
import com.myapp.invitation.adapter.ColorAdapter;
import com.myapp.invitation.databinding.ActivityEditPosterBinding;
import com.myapp.invitation.databinding.LayoutCurveTextBinding;
import com.myapp.invitation.databinding.LayoutFontEffectBinding;
import com.myapp.invitation.databinding.LayoutTextBgBinding;
import com.myapp.invitation.databinding.LayoutTextControlBinding;
import com.myapp.invitation.databinding.LayoutTextEchoBinding;
import com.myapp.invitation.databinding.LayoutTextEffectColorBinding;
import com.myapp.invitation.databinding.LayoutTextGlitchBinding;
import com.myapp.invitation.databinding.LayoutTextHollowBinding;
import com.myapp.invitation.databinding.LayoutTextLiftBinding;
import com.myapp.invitation.databinding.LayoutTextNeonBinding;
import com.myapp.invitation.databinding.LayoutTextShadowBinding;
import com.myapp.invitation.databinding.LayoutTextSpliceBinding;
import com.myapp.invitation.rvmargin.LayoutMarginDecoration;
import com.myapp.invitation.splash.EditPosterActivity;
import com.myapp.invitation.utils.SizeUtils;
import com.myapp.invitation.utils.TypeUtils;
import com.myapp.invitation.views.TwoSideSeekBar;
import com.myapp.invitation.views.newCanvaView.models.newone.EchoModel;
import com.myapp.invitation.views.newCanvaView.models.newone.GlitchModel;
import com.myapp.invitation.views.newCanvaView.models.newone.HollowModel;
import com.myapp.invitation.views.newCanvaView.models.newone.LiftModel;
import com.myapp.invitation.views.newCanvaView.models.newone.NeonModel;
import com.myapp.invitation.views.newCanvaView.models.newone.ShadowModel;
import com.myapp.invitation.views.newCanvaView.models.newone.SpliceModel;
import com.myapp.invitation.views.newCanvaView.models.newone.TextBgModel;
import com.myapp.invitation.views.newCanvaView.types.TextSticker;

import java.util.function.DoubleConsumer;

/**
 * Drives the text effect panel (layout_font_effect): the effect list with its Style and Shape
 * tabs, one slider panel per effect, the effect colour list and the curve slider. Every change is
 * made on the selected TextSticker's own effect models.
 */
public class TextEffectController {

    // Slider ranges. Sizes and offsets are in canvas pixels, alphas and intensities in percent,
    // directions and curve in degrees.
    private static final double SIZE_MAX = 50, PERCENT_MAX = 100, ANGLE_MAX = 180, CURVE_MAX = 360;
    // Curve given to straight text when the curve icon is tapped.
    private static final int DEFAULT_CURVE = 90;

    private final EditPosterActivity activity;
    private final ActivityEditPosterBinding binding;
    private final TextController textController;
    /**
     * Root of the effect panel; the constructor takes every sub-panel binding below from it.
     */
    private final LayoutFontEffectBinding effectBinding;
    private final LayoutTextShadowBinding shadowBinding;
    private final LayoutTextLiftBinding liftBinding;
    private final LayoutTextHollowBinding hollowBinding;
    private final LayoutTextSpliceBinding spliceBinding;
    private final LayoutTextEchoBinding echoBinding;
    private final LayoutTextGlitchBinding glitchBinding;
    private final LayoutTextNeonBinding neonBinding;
    private final LayoutTextBgBinding textBgBinding;
    private final LayoutCurveTextBinding curveBinding;
    private final LayoutTextEffectColorBinding colorBinding;
    /**
     * Title text from the layout, restored by resetView after showPanel has replaced it.
     */
    private final CharSequence defaultTitle;
    /**
     * Created in setupColors; openColorList and setEffectColor move its selection.
     */
    private ColorAdapter colorAdapter;
    /**
     * The shared target of all listeners. Only setValues assigns it, so the panel keeps editing
     * this sticker until setValues is called with another.
     */
    private TextSticker sticker;
    /**
     * Slider panel that opened the colour list; back from the colour list shows it again.
     */
    private View colorOpener;

    /**
     * Runs while TextController is still initialising, so only the activity binding is read here.
     */
    public TextEffectController(EditPosterActivity activity, ActivityEditPosterBinding binding, TextController textController) {
        this.activity = activity;
        this.binding = binding;
        this.textController = textController;
        effectBinding = binding.layoutTextController.layoutFontEffectController;
        shadowBinding = effectBinding.layoutTextShadowController;
        liftBinding = effectBinding.layoutTextLiftController;
        hollowBinding = effectBinding.layoutTextHollowController;
        spliceBinding = effectBinding.layoutTextSpliceController;
        echoBinding = effectBinding.layoutTextEchoController;
        glitchBinding = effectBinding.layoutTextGlitchController;
        neonBinding = effectBinding.layoutTextNeonController;
        textBgBinding = effectBinding.layoutTextBgController;
        curveBinding = effectBinding.layoutCurveTextController;
        colorBinding = effectBinding.layoutTextEffectColorController;
        // Read before any showPanel call can change the title, so resetView restores the layout's
        // own text.
        defaultTitle = effectBinding.tvFontEffectTitle.getText();

        // Listeners are installed once; they read sticker when an event fires, so a later
        // setValues retargets them without rebinding.
        setupEffectList();
        setupSeekBars();
        setupColors();
    }

    private void setupEffectList() {
        effectBinding.buttonGroupFontEffectType.setOnPositionChangedListener(this::showTypeTab);

        // All effect icons, None included, go through selectEffect, which ignores a tap on the
        // effect already active.
        effectBinding.ivFontEffectNone.setOnClickListener(v -> selectEffect(TypeUtils.EFFECT_NONE));
        effectBinding.ivFontEffectNormal.setOnClickListener(v -> selectEffect(TypeUtils.EFFECT_DEFAULT));
        effectBinding.ivFontEffectShadow.setOnClickListener(v -> selectEffect(TypeUtils.EFFECT_SHADOW));
        effectBinding.ivFontEffectLift.setOnClickListener(v -> selectEffect(TypeUtils.EFFECT_LIFT));
        effectBinding.ivFontEffectHollow.setOnClickListener(v -> selectEffect(TypeUtils.EFFECT_HOLLOW));
        effectBinding.ivFontEffectSplice.setOnClickListener(v -> selectEffect(TypeUtils.EFFECT_SPLICE));
        effectBinding.ivFontEffectEcho.setOnClickListener(v -> selectEffect(TypeUtils.EFFECT_ECHO));
        effectBinding.ivFontEffectGlitch.setOnClickListener(v -> selectEffect(TypeUtils.EFFECT_GLITCH));
        effectBinding.ivFontEffectNeon.setOnClickListener(v -> selectEffect(TypeUtils.EFFECT_NEON));
        effectBinding.ivFontEffectBg.setOnClickListener(v -> selectEffect(TypeUtils.EFFECT_TEXT_BG));
        // Curve is not one of the exclusive effects: it toggles txt_curve whatever effectType is.
        effectBinding.ivFontEffectCurve.setOnClickListener(v -> toggleCurve());

        // Setting icons only open a slider panel; setValues has already filled in the values shown
        // there.
        effectBinding.ivFontEffectShadowSetting.setOnClickListener(v -> showPanel(shadowBinding.layoutTextShadow, "Shadow"));
        effectBinding.ivFontEffectLiftSetting.setOnClickListener(v -> showPanel(liftBinding.layoutTextLift, "Lift"));
        effectBinding.ivFontEffectHollowSetting.setOnClickListener(v -> showPanel(hollowBinding.layoutTextHollow, "Hollow"));
        effectBinding.ivFontEffectSpliceSetting.setOnClickListener(v -> showPanel(spliceBinding.layoutTextSplice, "Splice"));
        effectBinding.ivFontEffectEchoSetting.setOnClickListener(v -> showPanel(echoBinding.layoutTextEcho, "Echo"));
        effectBinding.ivFontEffectGlitchSetting.setOnClickListener(v -> showPanel(glitchBinding.layoutTextGlitch, "Glitch"));
        effectBinding.ivFontEffectNeonSetting.setOnClickListener(v -> showPanel(neonBinding.layoutTextNeon, "Neon"));
        effectBinding.ivFontEffectBgSetting.setOnClickListener(v -> showPanel(textBgBinding.layoutTextBg, "Background"));
        effectBinding.ivFontEffectCurveSetting.setOnClickListener(v -> showPanel(curveBinding.layoutCurveText, "Curve"));

        effectBinding.loutFontEffectBack.setOnClickListener(v -> {
            // From the colour list back goes to the slider panel that opened it, otherwise to the
            // effect list.
            if (colorBinding.layoutTextEffectColor.getVisibility() == View.VISIBLE && colorOpener != null) {
                colorBinding.layoutTextEffectColor.setVisibility(View.GONE);
                colorOpener.setVisibility(View.VISIBLE);
            } else {
                // Also reached when colorOpener is still null, before any colour list has been
                // opened.
                resetView();
            }
        });
    }

    private void setupSeekBars() {
        // Direction sliders span -180 to 180 and size sliders 0 to 50. The lambdas read sticker
        // only after setupSeekBar has checked it for null.
        setupSeekBar(shadowBinding.sbTextShadowOffset, shadowBinding.tvTextShadowOffset, 0, SIZE_MAX, v -> sticker.shadowModel.offset = v);
        setupSeekBar(shadowBinding.sbTextShadowDirection, shadowBinding.tvTextShadowDirection, -ANGLE_MAX, ANGLE_MAX, v -> sticker.shadowModel.angle = v);
        setupSeekBar(shadowBinding.sbTextShadowBlur, shadowBinding.tvTextShadowBlur, 0, SIZE_MAX, v -> sticker.shadowModel.blur = v);
        setupSeekBar(shadowBinding.sbTextShadowAlpha, shadowBinding.tvTextShadowAlpha, 0, PERCENT_MAX, v -> sticker.shadowModel.alpha = v);
        setupSeekBar(liftBinding.sbTextLiftIntensity, liftBinding.tvTextLiftIntensity, 0, SIZE_MAX, v -> sticker.liftModel.intensity = v);
        setupSeekBar(hollowBinding.sbTextHollowThickness, hollowBinding.tvTextHollowThickness, 0, SIZE_MAX, v -> sticker.hollowModel.strokeSize = v);
        setupSeekBar(spliceBinding.sbTextSpliceThickness, spliceBinding.tvTextSpliceThickness, 0, SIZE_MAX, v -> sticker.spliceModel.strokeSize = v);
        setupSeekBar(spliceBinding.sbTextSpliceOffset, spliceBinding.tvTextSpliceOffset, 0, SIZE_MAX, v -> sticker.spliceModel.offset = v);
        setupSeekBar(spliceBinding.sbTextSpliceDirection, spliceBinding.tvTextSpliceDirection, -ANGLE_MAX, ANGLE_MAX, v -> sticker.spliceModel.angle = v);
        setupSeekBar(echoBinding.sbTextEchoOffset, echoBinding.tvTextEchoOffset, 0, SIZE_MAX, v -> sticker.echoModel.offset = v);
        setupSeekBar(echoBinding.sbTextEchoDirection, echoBinding.tvTextEchoDirection, -ANGLE_MAX, ANGLE_MAX, v -> sticker.echoModel.angle = v);
        setupSeekBar(glitchBinding.sbTextGlitchOffset, glitchBinding.tvTextGlitchOffset, 0, SIZE_MAX, v -> sticker.glitchModel.offset = v);
        setupSeekBar(glitchBinding.sbTextGlitchDirection, glitchBinding.tvTextGlitchDirection, -ANGLE_MAX, ANGLE_MAX, v -> sticker.glitchModel.angle = v);
        setupSeekBar(neonBinding.sbTextNeonIntensity, neonBinding.tvTextNeonIntensity, 0, PERCENT_MAX, v -> sticker.neonModel.intensity = v);
        setupSeekBar(textBgBinding.sbTextBgRoundness, textBgBinding.tvTextBgRoundness, 0, PERCENT_MAX, v -> sticker.textBgModel.cornerRadius = v);
        setupSeekBar(textBgBinding.sbTextBgSpread, textBgBinding.tvTextBgSpread, 0, PERCENT_MAX, v -> sticker.textBgModel.spread = v);
        setupSeekBar(textBgBinding.sbTextBgAlpha, textBgBinding.tvTextBgAlpha, 0, PERCENT_MAX, v -> sticker.textBgModel.alpha = v);
        // setCurvingAngle takes an int, so the value is rounded first: 44.6 becomes 45, and -44.5
        // becomes -44.
        setupSeekBar(curveBinding.sbCurveText, curveBinding.tvCurveText, -CURVE_MAX, CURVE_MAX, v -> sticker.setCurvingAngle((int) Math.round(v)));
    }

    /**
     * One undo snapshot per drag, taken at touch down; each value change is applied and redrawn.
     */
    private void setupSeekBar(TwoSideSeekBar seekBar, TextView label, double min, double max, DoubleConsumer apply) {
        // These bounds are also the ones showProgress clamps stored values to.
        seekBar.setAbsoluteMinMaxValue(min, max);
        // The snapshot comes before the first change, so undo restores the value from before the
        // drag.
        seekBar.setOnSeekTouchDownListener(() -> {
            if (sticker != null) {
                binding.canvasView.addUndoList();
            }
        });
        seekBar.setOnSeekBarChangeListener((bar, value) -> {
            if (sticker != null) {
                apply.accept(value);
                // The label shows the rounded value: 12.4 reads as 12.
                label.setText(String.valueOf(Math.round(value)));
                binding.canvasView.invalidate();
            }
        });
    }

    private void setupColors() {
        // Counts how many 60 dp columns fit in the screen width minus 10 dp. Example, taking 10 dp
        // as 30 px and 60 dp as 180 px: a 1080 px screen gives (1080 - 30) / 180 = 5 columns,
        // since the integer division drops the remainder.
        int spanCount = (SizeUtils.getScreenWidth(activity) - SizeUtils.dpToPx(activity, 10)) / SizeUtils.dpToPx(activity, 60);
        colorBinding.textEffectColorRv.setLayoutManager(new GridLayoutManager(activity, spanCount));
        LayoutMarginDecoration decoration = new LayoutMarginDecoration(spanCount, SizeUtils.dpToPx(activity, 10));
        decoration.setPadding(colorBinding.textEffectColorRv, SizeUtils.dpToPx(activity, 10));
        colorBinding.textEffectColorRv.addItemDecoration(decoration);
        // The adapter records the undo snapshot itself before calling back.
        colorAdapter = new ColorAdapter(activity, binding.canvasView, this::setEffectColor);
        colorBinding.textEffectColorRv.setAdapter(colorAdapter);

        // Only shadow, splice, echo and background have a colour swatch; each passes its own panel
        // so back can return to it.
        shadowBinding.cvTextShadowColor.setOnClickListener(v -> openColorList(shadowBinding.layoutTextShadow));
        spliceBinding.cvTextSpliceColor.setOnClickListener(v -> openColorList(spliceBinding.layoutTextSplice));
        echoBinding.cvTextEchoColor.setOnClickListener(v -> openColorList(echoBinding.layoutTextEcho));
        textBgBinding.cvTextBgColor.setOnClickListener(v -> openColorList(textBgBinding.layoutTextBg));

        // The card holds the text colour, the colour shadow and echo start with.
        colorBinding.textEffectColorCv.setOnClickListener(v -> {
            if (sticker != null) {
                binding.canvasView.addUndoList();
                // Masking with 0xFFFFFF drops the alpha byte, so a card colour of 0xFF112233 is
                // passed as "#112233".
                setEffectColor(String.format("#%06X", 0xFFFFFF & colorBinding.textEffectColorCv.getCardBackgroundColor().getDefaultColor()));
            }
        });
        colorBinding.loutAddTextEffectColor.setOnClickListener(v -> {
            if (sticker == null) {
                return;
            }
            // TextController's palette listener routes the colour back through setEffectColor
            // because previousView is the effect colour list.
            LayoutTextControlBinding textControlBinding = binding.layoutTextController;
            colorBinding.layoutTextEffectColor.setVisibility(View.GONE);
            textController.previousView = colorBinding.layoutTextEffectColor;
            // The palette opens at the current effect's colour as getEffectColor resolves it.
            textControlBinding.fontColorPaletteView.setDefaultColor(getEffectColor());
            textControlBinding.loutFontColorPaletteView.setVisibility(View.VISIBLE);
        });

        glitchBinding.cvTextGlitchColor1.setOnClickListener(v -> setGlitchColors(true));
        glitchBinding.cvTextGlitchColor2.setOnClickListener(v -> setGlitchColors(false));
    }

    private void setGlitchColors(boolean first) {
        // A tap on the swatch that is already selected records no undo step.
        if (sticker == null || sticker.glitchModel.first == first) {
            return;
        }
        binding.canvasView.addUndoList();
        sticker.glitchModel.first = first;
        binding.canvasView.invalidate();
        showGlitchColors();
    }

    private void selectEffect(int effectType) {
        // Re-selecting the active effect is ignored, so no empty undo step is recorded.
        if (sticker == null || sticker.mainTextModel.effectType == effectType) {
            return;
        }
        binding.canvasView.addUndoList();
        if (effectType == TypeUtils.EFFECT_NONE) {
            sticker.disableEffect();
        } else {
            // A fresh model starts the effect from its defaults.
            sticker.enableEffect(effectType, newEffectModel(effectType));
        }
        binding.canvasView.invalidate();
        // Refreshes every icon, slider and swatch from the new effect's values.
        setValues(sticker);
    }

    private Object newEffectModel(int effectType) {
        if (effectType == TypeUtils.EFFECT_SHADOW) return new ShadowModel();
        if (effectType == TypeUtils.EFFECT_LIFT) return new LiftModel();
        if (effectType == TypeUtils.EFFECT_HOLLOW) return new HollowModel();
        if (effectType == TypeUtils.EFFECT_SPLICE) return new SpliceModel();
        if (effectType == TypeUtils.EFFECT_ECHO) return new EchoModel();
        if (effectType == TypeUtils.EFFECT_GLITCH) return new GlitchModel();
        if (effectType == TypeUtils.EFFECT_NEON) return new NeonModel();
        if (effectType == TypeUtils.EFFECT_TEXT_BG) return new TextBgModel();
        // The default (template) effect has no model of its own; enableEffect only resets.
        return sticker.mainTextModel;
    }

    private void toggleCurve() {
        if (sticker == null) {
            return;
        }
        binding.canvasView.addUndoList();
        // Any curve other than 0, positive or negative, is switched off to 0; straight text gets
        // DEFAULT_CURVE.
        sticker.setCurvingAngle(sticker.mainTextModel.txt_curve == 0 ? DEFAULT_CURVE : 0);
        binding.canvasView.invalidate();
        setValues(sticker);
    }

    /**
     * Position 0 is the Style tab with the effect list, 1 the Shape tab with the curve.
     */
    private void showTypeTab(int position) {
        // Any position other than 0 or 1 hides both tabs.
        effectBinding.layoutFontStyle.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        effectBinding.layoutFontShape.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
    }

    private void hidePanels() {
        // showPanel and resetView call this first, so at most one slider panel or the colour list
        // stays visible.
        shadowBinding.layoutTextShadow.setVisibility(View.GONE);
        liftBinding.layoutTextLift.setVisibility(View.GONE);
        hollowBinding.layoutTextHollow.setVisibility(View.GONE);
        spliceBinding.layoutTextSplice.setVisibility(View.GONE);
        echoBinding.layoutTextEcho.setVisibility(View.GONE);
        glitchBinding.layoutTextGlitch.setVisibility(View.GONE);
        neonBinding.layoutTextNeon.setVisibility(View.GONE);
        textBgBinding.layoutTextBg.setVisibility(View.GONE);
        curveBinding.layoutCurveText.setVisibility(View.GONE);
        colorBinding.layoutTextEffectColor.setVisibility(View.GONE);
    }

    private void showPanel(View panel, String title) {
        hidePanels();
        // The effect list is hidden while a panel is open, and the back button appears in its
        // place.
        effectBinding.loutFontEffectType.setVisibility(View.GONE);
        panel.setVisibility(View.VISIBLE);
        effectBinding.loutFontEffectBack.setVisibility(View.VISIBLE);
        effectBinding.tvFontEffectTitle.setText(title);
    }

    /**
     * Shows the effect list again, with no slider panel open.
     */
    public void resetView() {
        hidePanels();
        effectBinding.loutFontEffectType.setVisibility(View.VISIBLE);
        effectBinding.loutFontEffectBack.setVisibility(View.GONE);
        effectBinding.tvFontEffectTitle.setText(defaultTitle);
        showTypeTab(effectBinding.buttonGroupFontEffectType.getPosition());
    }

    private void openColorList(View opener) {
        if (sticker == null) {
            return;
        }
        colorOpener = opener;
        opener.setVisibility(View.GONE);
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so
        // txt_color must be a colour string such as "#RRGGBB".
        colorBinding.textEffectColorCv.setCardBackgroundColor(Color.parseColor(sticker.mainTextModel.txt_color));
        // The adapter matches its selection by "#RRGGBB" text, the same format setEffectColor
        // passes it.
        colorAdapter.setSelectedColor(String.format("#%06X", 0xFFFFFF & getEffectColor()));
        colorBinding.layoutTextEffectColor.setVisibility(View.VISIBLE);
    }

    private int getEffectColor() {
        // Needs sticker to be set; resolves the colour of the effect that is currently on.
        return getEffectColor(sticker.mainTextModel.effectType);
    }

    /**
     * Colour of one effect; shadow and echo without their own colour use the text colour, as
     * TextSticker.enableEffect does.
     */
    private int getEffectColor(int effectType) {
        String textColor = sticker.mainTextModel.txt_color;
        if (effectType == TypeUtils.EFFECT_SHADOW) {
            return Color.parseColor(sticker.shadowModel.color != null ? sticker.shadowModel.color : textColor);
        } else if (effectType == TypeUtils.EFFECT_ECHO) {
            return Color.parseColor(sticker.echoModel.color != null ? sticker.echoModel.color : textColor);
        } else if (effectType == TypeUtils.EFFECT_SPLICE) {
            // Splice keeps its colour as an int; the other three hold strings, which are parsed
            // here.
            return sticker.spliceModel.color;
        } else if (effectType == TypeUtils.EFFECT_TEXT_BG) {
            return Color.parseColor(sticker.textBgModel.color);
        }
        // Any other effect, None included, falls back to the text colour.
        return Color.parseColor(textColor);
    }

    /**
     * Applies a "#RRGGBB" colour to the current effect. Callers record the undo snapshot.
     */
    public void setEffectColor(String color) {
        if (sticker == null) {
            return;
        }
        // Only the four effects with a swatch take a colour. For any other effect the method
        // returns before invalidating, so the model and the view stay unchanged.
        int effectType = sticker.mainTextModel.effectType;
        if (effectType == TypeUtils.EFFECT_SHADOW) {
            sticker.shadowModel.color = color;
        } else if (effectType == TypeUtils.EFFECT_ECHO) {
            sticker.echoModel.color = color;
        } else if (effectType == TypeUtils.EFFECT_SPLICE) {
            // Splice stores an int, so the string is parsed on write: "#FF0000" becomes
            // 0xFFFF0000.
            sticker.spliceModel.color = Color.parseColor(color);
        } else if (effectType == TypeUtils.EFFECT_TEXT_BG) {
            sticker.textBgModel.color = color;
        } else {
            return;
        }
        binding.canvasView.invalidate();
        colorAdapter.setSelectedColor(color);
        // All four swatches are repainted, although only the current effect's colour has changed.
        showEffectColors();
    }

    /**
     * Shows the sticker's effect state: the active effect and curve, every slider and colour.
     */
    public void setValues(TextSticker textSticker) {
        // Assigned first, because getEffectColor and showGlitchColors below read this field.
        sticker = textSticker;
        int effectType = textSticker.mainTextModel.effectType;
        markEffect(effectBinding.ivFontEffectNone, effectType == TypeUtils.EFFECT_NONE, null);
        markEffect(effectBinding.ivFontEffectNormal, effectType == TypeUtils.EFFECT_DEFAULT, null);
        markEffect(effectBinding.ivFontEffectShadow, effectType == TypeUtils.EFFECT_SHADOW, effectBinding.ivFontEffectShadowSetting);
        markEffect(effectBinding.ivFontEffectLift, effectType == TypeUtils.EFFECT_LIFT, effectBinding.ivFontEffectLiftSetting);
        markEffect(effectBinding.ivFontEffectHollow, effectType == TypeUtils.EFFECT_HOLLOW, effectBinding.ivFontEffectHollowSetting);
        markEffect(effectBinding.ivFontEffectSplice, effectType == TypeUtils.EFFECT_SPLICE, effectBinding.ivFontEffectSpliceSetting);
        markEffect(effectBinding.ivFontEffectEcho, effectType == TypeUtils.EFFECT_ECHO, effectBinding.ivFontEffectEchoSetting);
        markEffect(effectBinding.ivFontEffectGlitch, effectType == TypeUtils.EFFECT_GLITCH, effectBinding.ivFontEffectGlitchSetting);
        markEffect(effectBinding.ivFontEffectNeon, effectType == TypeUtils.EFFECT_NEON, effectBinding.ivFontEffectNeonSetting);
        markEffect(effectBinding.ivFontEffectBg, effectType == TypeUtils.EFFECT_TEXT_BG, effectBinding.ivFontEffectBgSetting);
        // The curve icon is marked apart from effectType, so it can show as on alongside any
        // effect.
        markEffect(effectBinding.ivFontEffectCurve, textSticker.mainTextModel.txt_curve != 0, effectBinding.ivFontEffectCurveSetting);

        // "Normal" restores the template's own styling, so it is offered only for text that came
        // with layer effects.
        String layerEffects = textSticker.textInfo.layer_effects;
        // A stored "null" string counts as absent, and so does an empty one.
        boolean hasTemplateEffects = layerEffects != null && !layerEffects.equals("null") && !layerEffects.isEmpty();
        effectBinding.loutFontEffectNormal.setVisibility(hasTemplateEffects ? View.VISIBLE : View.GONE);

        showProgress(shadowBinding.sbTextShadowOffset, shadowBinding.tvTextShadowOffset, textSticker.shadowModel.offset);
        showProgress(shadowBinding.sbTextShadowDirection, shadowBinding.tvTextShadowDirection, textSticker.shadowModel.angle);
        showProgress(shadowBinding.sbTextShadowBlur, shadowBinding.tvTextShadowBlur, textSticker.shadowModel.blur);
        showProgress(shadowBinding.sbTextShadowAlpha, shadowBinding.tvTextShadowAlpha, textSticker.shadowModel.alpha);
        showProgress(liftBinding.sbTextLiftIntensity, liftBinding.tvTextLiftIntensity, textSticker.liftModel.intensity);
        showProgress(hollowBinding.sbTextHollowThickness, hollowBinding.tvTextHollowThickness, textSticker.hollowModel.strokeSize);
        showProgress(spliceBinding.sbTextSpliceThickness, spliceBinding.tvTextSpliceThickness, textSticker.spliceModel.strokeSize);
        showProgress(spliceBinding.sbTextSpliceOffset, spliceBinding.tvTextSpliceOffset, textSticker.spliceModel.offset);
        showProgress(spliceBinding.sbTextSpliceDirection, spliceBinding.tvTextSpliceDirection, textSticker.spliceModel.angle);
        showProgress(echoBinding.sbTextEchoOffset, echoBinding.tvTextEchoOffset, textSticker.echoModel.offset);
        showProgress(echoBinding.sbTextEchoDirection, echoBinding.tvTextEchoDirection, textSticker.echoModel.angle);
        showProgress(glitchBinding.sbTextGlitchOffset, glitchBinding.tvTextGlitchOffset, textSticker.glitchModel.offset);
        showProgress(glitchBinding.sbTextGlitchDirection, glitchBinding.tvTextGlitchDirection, textSticker.glitchModel.angle);
        showProgress(neonBinding.sbTextNeonIntensity, neonBinding.tvTextNeonIntensity, textSticker.neonModel.intensity);
        showProgress(textBgBinding.sbTextBgRoundness, textBgBinding.tvTextBgRoundness, textSticker.textBgModel.cornerRadius);
        showProgress(textBgBinding.sbTextBgSpread, textBgBinding.tvTextBgSpread, textSticker.textBgModel.spread);
        showProgress(textBgBinding.sbTextBgAlpha, textBgBinding.tvTextBgAlpha, textSticker.textBgModel.alpha);
        showProgress(curveBinding.sbCurveText, curveBinding.tvCurveText, textSticker.mainTextModel.txt_curve);

        // The swatches and the glitch selection are refreshed last, from the same sticker.
        showEffectColors();
        showGlitchColors();
    }

    private void markEffect(ImageView icon, boolean active, ImageView settingIcon) {
        if (active) {
            icon.setBackgroundResource(R.drawable.image_border);
        } else {
            icon.setBackgroundColor(Color.TRANSPARENT);
        }
        // The setting icon is offered only for the effect that is on.
        if (settingIcon != null) {
            settingIcon.setVisibility(active ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Values from a template can lie outside a slider's range; the thumb is clamped, the label
     * shows the real value.
     */
    private void showProgress(TwoSideSeekBar seekBar, TextView label, double value) {
        // Example: a template shadow offset of 80 puts the thumb at 50, while the label still
        // reads 80.
        seekBar.setProgress(Math.max(seekBar.absoluteMin, Math.min(seekBar.absoluteMax, value)));
        label.setText(String.valueOf(Math.round(value)));
    }

    private void showEffectColors() {
        // All four swatches are painted, not only the active effect's, so each panel is up to date
        // when opened.
        shadowBinding.cvTextShadowColor.setCardBackgroundColor(getEffectColor(TypeUtils.EFFECT_SHADOW));
        spliceBinding.cvTextSpliceColor.setCardBackgroundColor(getEffectColor(TypeUtils.EFFECT_SPLICE));
        echoBinding.cvTextEchoColor.setCardBackgroundColor(getEffectColor(TypeUtils.EFFECT_ECHO));
        textBgBinding.cvTextBgColor.setCardBackgroundColor(getEffectColor(TypeUtils.EFFECT_TEXT_BG));
    }

    private void showGlitchColors() {
        // Exactly one swatch carries the border; resource 0 removes the other's background.
        boolean first = sticker.glitchModel.first;
        glitchBinding.cvTextGlitchColor1.setBackgroundResource(first ? R.drawable.image_border : 0);
        glitchBinding.cvTextGlitchColor2.setBackgroundResource(first ? 0 : R.drawable.image_border);
    }
}
