/*
 * Binds the views of R.layout.layout_font_effect into one object of typed, final references, so
 * callers can reach each control without their own findViewById calls. inflate creates the view
 * tree and hands it to bind. bind looks up each required child by id, wraps ten included
 * sub-layouts in their own binding classes, and passes everything to the constructor. If any
 * lookup comes back null, bind stops there and throws a NullPointerException that names the
 * missing resource id. The object holds references only and keeps no other state.
 */
package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.myapp.invitation.R;

/**
 * Instances are immutable holders: every field is final and set once by the constructor, and
 * getRoot returns the same RelativeLayout in which the fields were found.
 */
public final class LayoutFontEffectBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the view it is given to RelativeLayout, so a root of any
   * other class makes bind fail with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SegmentedButtonGroup buttonGroupFontEffectType;

  /**
   * Each iv field is a required view found by id under the root; bind checks every lookup for
   * null, so a returned binding never holds a null ImageView.
   */
  @NonNull
  public final ImageView ivFontEffectBg;

  @NonNull
  public final ImageView ivFontEffectBgSetting;

  @NonNull
  public final ImageView ivFontEffectCurve;

  @NonNull
  public final ImageView ivFontEffectCurveSetting;

  @NonNull
  public final ImageView ivFontEffectEcho;

  @NonNull
  public final ImageView ivFontEffectEchoSetting;

  @NonNull
  public final ImageView ivFontEffectGlitch;

  @NonNull
  public final ImageView ivFontEffectGlitchSetting;

  @NonNull
  public final ImageView ivFontEffectHollow;

  @NonNull
  public final ImageView ivFontEffectHollowSetting;

  @NonNull
  public final ImageView ivFontEffectLift;

  @NonNull
  public final ImageView ivFontEffectLiftSetting;

  @NonNull
  public final ImageView ivFontEffectNeon;

  @NonNull
  public final ImageView ivFontEffectNeonSetting;

  @NonNull
  public final ImageView ivFontEffectNone;

  @NonNull
  public final ImageView ivFontEffectNormal;

  @NonNull
  public final ImageView ivFontEffectShadow;

  @NonNull
  public final ImageView ivFontEffectShadowSetting;

  @NonNull
  public final ImageView ivFontEffectSplice;

  @NonNull
  public final ImageView ivFontEffectSpliceSetting;

  /**
   * A nested binding, not a view: bind finds the included view by id and passes it to
   * LayoutCurveTextBinding.bind; reach the view itself through that binding's getRoot().
   */
  @NonNull
  public final LayoutCurveTextBinding layoutCurveTextController;

  @NonNull
  public final LinearLayout layoutFontShape;

  @NonNull
  public final LinearLayout layoutFontStyle;

  /**
   * Like layoutCurveTextController, this and the other Controller fields hold the binding object
   * of an included layout rather than a View.
   */
  @NonNull
  public final LayoutTextBgBinding layoutTextBgController;

  @NonNull
  public final LayoutTextEchoBinding layoutTextEchoController;

  @NonNull
  public final LayoutTextEffectColorBinding layoutTextEffectColorController;

  @NonNull
  public final LayoutTextGlitchBinding layoutTextGlitchController;

  @NonNull
  public final LayoutTextHollowBinding layoutTextHollowController;

  @NonNull
  public final LayoutTextLiftBinding layoutTextLiftController;

  @NonNull
  public final LayoutTextNeonBinding layoutTextNeonController;

  @NonNull
  public final LayoutTextShadowBinding layoutTextShadowController;

  @NonNull
  public final LayoutTextSpliceBinding layoutTextSpliceController;

  @NonNull
  public final ImageView loutFontEffectBack;

  @NonNull
  public final ImageView loutFontEffectClose;

  @NonNull
  public final LinearLayout loutFontEffectCurve;

  @NonNull
  public final LinearLayout loutFontEffectNormal;

  @NonNull
  public final LinearLayout loutFontEffectType;

  /**
   * Refers to the same object as rootView; bind fills it by casting the root rather than
   * searching, so the two fields can never differ.
   */
  @NonNull
  public final RelativeLayout loutFontEffectView;

  @NonNull
  public final LinearLayout loutFontEffects;

  @NonNull
  public final TextView tvFontEffectTitle;

  public LayoutFontEffectBinding(@NonNull RelativeLayout rootView,
      @NonNull SegmentedButtonGroup buttonGroupFontEffectType, @NonNull ImageView ivFontEffectBg,
      @NonNull ImageView ivFontEffectBgSetting, @NonNull ImageView ivFontEffectCurve,
      @NonNull ImageView ivFontEffectCurveSetting, @NonNull ImageView ivFontEffectEcho,
      @NonNull ImageView ivFontEffectEchoSetting, @NonNull ImageView ivFontEffectGlitch,
      @NonNull ImageView ivFontEffectGlitchSetting, @NonNull ImageView ivFontEffectHollow,
      @NonNull ImageView ivFontEffectHollowSetting, @NonNull ImageView ivFontEffectLift,
      @NonNull ImageView ivFontEffectLiftSetting, @NonNull ImageView ivFontEffectNeon,
      @NonNull ImageView ivFontEffectNeonSetting, @NonNull ImageView ivFontEffectNone,
      @NonNull ImageView ivFontEffectNormal, @NonNull ImageView ivFontEffectShadow,
      @NonNull ImageView ivFontEffectShadowSetting, @NonNull ImageView ivFontEffectSplice,
      @NonNull ImageView ivFontEffectSpliceSetting,
      @NonNull LayoutCurveTextBinding layoutCurveTextController,
      @NonNull LinearLayout layoutFontShape, @NonNull LinearLayout layoutFontStyle,
      @NonNull LayoutTextBgBinding layoutTextBgController,
      @NonNull LayoutTextEchoBinding layoutTextEchoController,
      @NonNull LayoutTextEffectColorBinding layoutTextEffectColorController,
      @NonNull LayoutTextGlitchBinding layoutTextGlitchController,
      @NonNull LayoutTextHollowBinding layoutTextHollowController,
      @NonNull LayoutTextLiftBinding layoutTextLiftController,
      @NonNull LayoutTextNeonBinding layoutTextNeonController,
      @NonNull LayoutTextShadowBinding layoutTextShadowController,
      @NonNull LayoutTextSpliceBinding layoutTextSpliceController,
      @NonNull ImageView loutFontEffectBack, @NonNull ImageView loutFontEffectClose,
      @NonNull LinearLayout loutFontEffectCurve, @NonNull LinearLayout loutFontEffectNormal,
      @NonNull LinearLayout loutFontEffectType, @NonNull RelativeLayout loutFontEffectView,
      @NonNull LinearLayout loutFontEffects, @NonNull TextView tvFontEffectTitle) {
    // Assignments follow the parameter order; with so many ImageView parameters of the same type,
    // two swapped arguments still compile and quietly swap the fields, which is why bind is the
    // usual way in.
    this.rootView = rootView;
    this.buttonGroupFontEffectType = buttonGroupFontEffectType;
    this.ivFontEffectBg = ivFontEffectBg;
    this.ivFontEffectBgSetting = ivFontEffectBgSetting;
    this.ivFontEffectCurve = ivFontEffectCurve;
    this.ivFontEffectCurveSetting = ivFontEffectCurveSetting;
    this.ivFontEffectEcho = ivFontEffectEcho;
    this.ivFontEffectEchoSetting = ivFontEffectEchoSetting;
    this.ivFontEffectGlitch = ivFontEffectGlitch;
    this.ivFontEffectGlitchSetting = ivFontEffectGlitchSetting;
    this.ivFontEffectHollow = ivFontEffectHollow;
    this.ivFontEffectHollowSetting = ivFontEffectHollowSetting;
    this.ivFontEffectLift = ivFontEffectLift;
    this.ivFontEffectLiftSetting = ivFontEffectLiftSetting;
    this.ivFontEffectNeon = ivFontEffectNeon;
    this.ivFontEffectNeonSetting = ivFontEffectNeonSetting;
    this.ivFontEffectNone = ivFontEffectNone;
    this.ivFontEffectNormal = ivFontEffectNormal;
    this.ivFontEffectShadow = ivFontEffectShadow;
    this.ivFontEffectShadowSetting = ivFontEffectShadowSetting;
    this.ivFontEffectSplice = ivFontEffectSplice;
    this.ivFontEffectSpliceSetting = ivFontEffectSpliceSetting;
    this.layoutCurveTextController = layoutCurveTextController;
    this.layoutFontShape = layoutFontShape;
    this.layoutFontStyle = layoutFontStyle;
    this.layoutTextBgController = layoutTextBgController;
    this.layoutTextEchoController = layoutTextEchoController;
    this.layoutTextEffectColorController = layoutTextEffectColorController;
    this.layoutTextGlitchController = layoutTextGlitchController;
    this.layoutTextHollowController = layoutTextHollowController;
    this.layoutTextLiftController = layoutTextLiftController;
    this.layoutTextNeonController = layoutTextNeonController;
    this.layoutTextShadowController = layoutTextShadowController;
    this.layoutTextSpliceController = layoutTextSpliceController;
    this.loutFontEffectBack = loutFontEffectBack;
    this.loutFontEffectClose = loutFontEffectClose;
    this.loutFontEffectCurve = loutFontEffectCurve;
    this.loutFontEffectNormal = loutFontEffectNormal;
    this.loutFontEffectType = loutFontEffectType;
    this.loutFontEffectView = loutFontEffectView;
    this.loutFontEffects = loutFontEffects;
    this.tvFontEffectTitle = tvFontEffectTitle;
  }

  /**
   * Satisfies ViewBinding by returning the root tree, typed as RelativeLayout; this is the view to
   * add to a parent or to set as content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and nothing is
   * attached; the caller must add getRoot() to a view tree.
   */
  @NonNull
  public static LayoutFontEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root by hand when asked, because
   * LayoutInflater would return the parent when attaching and bind needs the layout's own root. A
   * non-null parent still lets the inflater build matching LayoutParams for the root.
   */
  @NonNull
  public static LayoutFontEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_font_effect, parent, false);
    // Passing true with a null parent throws NullPointerException at addView, so attaching
    // requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in a fixed order and stops at the first one that is missing, so only that id
   * is reported and later views are not searched. Example: if ivFontEffectEcho is absent, the
   * break jumps to the throw with id still set to R.id.ivFontEffectEcho, even if other views are
   * also gone.
   */
  @NonNull
  public static LayoutFontEffectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Every successful path returns from inside this block; a break is the only way to reach the
    // throw below, and at that point id holds the value of the lookup that failed.
    missingId: {
      id = R.id.buttonGroup_fontEffectType;
      // findChildViewById is generic, so this assignment casts the result; a view under this id of
      // another class throws ClassCastException here instead of coming back null.
      SegmentedButtonGroup buttonGroupFontEffectType = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroupFontEffectType == null) {
        break missingId;
      }

      id = R.id.ivFontEffectBg;
      ImageView ivFontEffectBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFontEffectBg == null) {
        break missingId;
      }

      id = R.id.ivFontEffectBgSetting;
      ImageView ivFontEffectBgSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivFontEffectBgSetting == null) {
        break missingId;
      }

      id = R.id.ivFontEffectCurve;
      ImageView ivFontEffectCurve = ViewBindings.findChildViewById(rootView, id);
      if (ivFontEffectCurve == null) {
        break missingId;
      }

      id = R.id.ivFontEffectCurveSetting;
      ImageView ivFontEffectCurveSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivFontEffectCurveSetting == null) {
        break missingId;
      }

      id = R.id.ivFontEffectEcho;
      ImageView ivFontEffectEcho = ViewBindings.findChildViewById(rootView, id);
      if (ivFontEffectEcho == null) {
        break missingId;
      }

      id = R.id.ivFontEffectEchoSetting;
      ImageView ivFontEffectEchoSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivFontEffectEchoSetting == null) {
        break missingId;
      }

      id = R.id.ivFontEffectGlitch;
      ImageView ivFontEffectGlitch = ViewBindings.findChildViewById(rootView, id);
      if (ivFontEffectGlitch == null) {
        break missingId;
      }

      id = R.id.ivFontEffectGlitchSetting;
      ImageView ivFontEffectGlitchSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivFontEffectGlitchSetting == null) {
        break missingId;
      }

      id = R.id.ivFontEffectHollow;
      ImageView ivFontEffectHollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFontEffectHollow == null) {
        break missingId;
      }

      id = R.id.ivFontEffectHollowSetting;
      ImageView ivFontEffectHollowSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivFontEffectHollowSetting == null) {
        break missingId;
      }

      id = R.id.ivFontEffectLift;
      ImageView ivFontEffectLift = ViewBindings.findChildViewById(rootView, id);
      if (ivFontEffectLift == null) {
        break missingId;
      }

      id = R.id.ivFontEffectLiftSetting;
      ImageView ivFontEffectLiftSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivFontEffectLiftSetting == null) {
        break missingId;
      }

      id = R.id.ivFontEffectNeon;
      ImageView ivFontEffectNeon = ViewBindings.findChildViewById(rootView, id);
      if (ivFontEffectNeon == null) {
        break missingId;
      }

      id = R.id.ivFontEffectNeonSetting;
      ImageView ivFontEffectNeonSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivFontEffectNeonSetting == null) {
        break missingId;
      }

      id = R.id.ivFontEffectNone;
      ImageView ivFontEffectNone = ViewBindings.findChildViewById(rootView, id);
      if (ivFontEffectNone == null) {
        break missingId;
      }

      id = R.id.ivFontEffectNormal;
      ImageView ivFontEffectNormal = ViewBindings.findChildViewById(rootView, id);
      if (ivFontEffectNormal == null) {
        break missingId;
      }

      id = R.id.ivFontEffectShadow;
      ImageView ivFontEffectShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivFontEffectShadow == null) {
        break missingId;
      }

      id = R.id.ivFontEffectShadowSetting;
      ImageView ivFontEffectShadowSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivFontEffectShadowSetting == null) {
        break missingId;
      }

      id = R.id.ivFontEffectSplice;
      ImageView ivFontEffectSplice = ViewBindings.findChildViewById(rootView, id);
      if (ivFontEffectSplice == null) {
        break missingId;
      }

      id = R.id.ivFontEffectSpliceSetting;
      ImageView ivFontEffectSpliceSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivFontEffectSpliceSetting == null) {
        break missingId;
      }

      id = R.id.layout_curve_text_controller;
      // Included layouts are looked up as a plain View, because only their root is needed here;
      // the views inside are resolved by the nested binding class.
      View layoutCurveTextController = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurveTextController == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups and nothing here catches what it throws,
      // so its failure surfaces before any later missing id in this layout is checked.
      LayoutCurveTextBinding binding_layoutCurveTextController = LayoutCurveTextBinding.bind(layoutCurveTextController);

      id = R.id.layoutFontShape;
      LinearLayout layoutFontShape = ViewBindings.findChildViewById(rootView, id);
      if (layoutFontShape == null) {
        break missingId;
      }

      id = R.id.layoutFontStyle;
      LinearLayout layoutFontStyle = ViewBindings.findChildViewById(rootView, id);
      if (layoutFontStyle == null) {
        break missingId;
      }

      id = R.id.layout_text_bg_controller;
      View layoutTextBgController = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextBgController == null) {
        break missingId;
      }
      LayoutTextBgBinding binding_layoutTextBgController = LayoutTextBgBinding.bind(layoutTextBgController);

      id = R.id.layout_text_echo_controller;
      View layoutTextEchoController = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextEchoController == null) {
        break missingId;
      }
      LayoutTextEchoBinding binding_layoutTextEchoController = LayoutTextEchoBinding.bind(layoutTextEchoController);

      id = R.id.layout_text_effect_color_controller;
      View layoutTextEffectColorController = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextEffectColorController == null) {
        break missingId;
      }
      LayoutTextEffectColorBinding binding_layoutTextEffectColorController = LayoutTextEffectColorBinding.bind(layoutTextEffectColorController);

      id = R.id.layout_text_glitch_controller;
      View layoutTextGlitchController = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextGlitchController == null) {
        break missingId;
      }
      LayoutTextGlitchBinding binding_layoutTextGlitchController = LayoutTextGlitchBinding.bind(layoutTextGlitchController);

      id = R.id.layout_text_hollow_controller;
      View layoutTextHollowController = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextHollowController == null) {
        break missingId;
      }
      LayoutTextHollowBinding binding_layoutTextHollowController = LayoutTextHollowBinding.bind(layoutTextHollowController);

      id = R.id.layout_text_lift_controller;
      View layoutTextLiftController = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextLiftController == null) {
        break missingId;
      }
      LayoutTextLiftBinding binding_layoutTextLiftController = LayoutTextLiftBinding.bind(layoutTextLiftController);

      id = R.id.layout_text_neon_controller;
      View layoutTextNeonController = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextNeonController == null) {
        break missingId;
      }
      LayoutTextNeonBinding binding_layoutTextNeonController = LayoutTextNeonBinding.bind(layoutTextNeonController);

      id = R.id.layout_text_shadow_controller;
      View layoutTextShadowController = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextShadowController == null) {
        break missingId;
      }
      LayoutTextShadowBinding binding_layoutTextShadowController = LayoutTextShadowBinding.bind(layoutTextShadowController);

      id = R.id.layout_text_splice_controller;
      View layoutTextSpliceController = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextSpliceController == null) {
        break missingId;
      }
      LayoutTextSpliceBinding binding_layoutTextSpliceController = LayoutTextSpliceBinding.bind(layoutTextSpliceController);

      id = R.id.loutFontEffectBack;
      ImageView loutFontEffectBack = ViewBindings.findChildViewById(rootView, id);
      if (loutFontEffectBack == null) {
        break missingId;
      }

      id = R.id.loutFontEffectClose;
      ImageView loutFontEffectClose = ViewBindings.findChildViewById(rootView, id);
      if (loutFontEffectClose == null) {
        break missingId;
      }

      id = R.id.loutFontEffectCurve;
      LinearLayout loutFontEffectCurve = ViewBindings.findChildViewById(rootView, id);
      if (loutFontEffectCurve == null) {
        break missingId;
      }

      id = R.id.loutFontEffectNormal;
      LinearLayout loutFontEffectNormal = ViewBindings.findChildViewById(rootView, id);
      if (loutFontEffectNormal == null) {
        break missingId;
      }

      id = R.id.loutFontEffectType;
      LinearLayout loutFontEffectType = ViewBindings.findChildViewById(rootView, id);
      if (loutFontEffectType == null) {
        break missingId;
      }

      // No lookup: the root itself fills this field, so this cast fails with ClassCastException if
      // the layout's root is not a RelativeLayout.
      RelativeLayout loutFontEffectView = (RelativeLayout) rootView;

      id = R.id.loutFontEffects;
      LinearLayout loutFontEffects = ViewBindings.findChildViewById(rootView, id);
      if (loutFontEffects == null) {
        break missingId;
      }

      id = R.id.tvFontEffectTitle;
      TextView tvFontEffectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFontEffectTitle == null) {
        break missingId;
      }

      // The cast here repeats the one above on the same object, so rootView and loutFontEffectView
      // end up identical in the new binding.
      return new LayoutFontEffectBinding((RelativeLayout) rootView, buttonGroupFontEffectType,
          ivFontEffectBg, ivFontEffectBgSetting, ivFontEffectCurve, ivFontEffectCurveSetting,
          ivFontEffectEcho, ivFontEffectEchoSetting, ivFontEffectGlitch, ivFontEffectGlitchSetting,
          ivFontEffectHollow, ivFontEffectHollowSetting, ivFontEffectLift, ivFontEffectLiftSetting,
          ivFontEffectNeon, ivFontEffectNeonSetting, ivFontEffectNone, ivFontEffectNormal,
          ivFontEffectShadow, ivFontEffectShadowSetting, ivFontEffectSplice, ivFontEffectSpliceSetting,
          binding_layoutCurveTextController, layoutFontShape, layoutFontStyle,
          binding_layoutTextBgController, binding_layoutTextEchoController,
          binding_layoutTextEffectColorController, binding_layoutTextGlitchController,
          binding_layoutTextHollowController, binding_layoutTextLiftController,
          binding_layoutTextNeonController, binding_layoutTextShadowController,
          binding_layoutTextSpliceController, loutFontEffectBack, loutFontEffectClose,
          loutFontEffectCurve, loutFontEffectNormal, loutFontEffectType, loutFontEffectView,
          loutFontEffects, tvFontEffectTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form so the message can name the view. The String local shares its name
    // with the label, which Java allows because labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException with that name appended, so a layout that lacks a view
    // fails at bind time rather than leaving a null field for later code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
