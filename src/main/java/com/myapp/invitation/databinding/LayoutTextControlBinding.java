/*
 * Binds the views of the layout_text_control layout into one holder of typed references, so
 * callers can reach each control without repeated lookups. Either inflate builds the view tree
 * from R.layout.layout_text_control and hands its root to bind. bind finds every required child by
 * ID, wraps the nine included sub-layouts in their own binding objects, and passes everything to
 * the constructor. A child that cannot be found stops bind with a NullPointerException naming that
 * ID, so a binding returned from bind has every field set. Nothing is kept in static state, and
 * each call builds a fresh instance.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myapp.invitation.R;
import com.myapp.invitation.views.ColorPaletteView;

/**
 * Implements ViewBinding so getRoot exposes the top view; every field is public and final, set
 * once in the constructor and never reassigned.
 */
public final class LayoutTextControlBinding implements ViewBinding {
  /**
   * The layout's top RelativeLayout, returned by getRoot; when built through bind it is also the
   * object stored in relTextMainContainer.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ColorPaletteView fontColorPaletteView;

  @NonNull
  public final ImageView icFontLock;

  /**
   * These nine fields hold child bindings rather than Views: bind finds each sub-layout's root by
   * ID and wraps it with that binding type's own bind, so the sub-layout's inner views are reached
   * through these fields.
   */
  @NonNull
  public final LayoutFontColorBinding layoutFontColorController;

  @NonNull
  public final LayoutFontEffectBinding layoutFontEffectController;

  @NonNull
  public final LayoutFontFamilyBinding layoutFontFamilyController;

  @NonNull
  public final LayoutFontFormatBinding layoutFontFormatController;

  @NonNull
  public final LayoutFontNudgeBinding layoutFontNudgeController;

  @NonNull
  public final LayoutFontPositionBinding layoutFontPositionController;

  @NonNull
  public final LayoutFontSizeBinding layoutFontSizeController;

  @NonNull
  public final LayoutFontSpaceBinding layoutFontSpaceController;

  @NonNull
  public final LayoutFontTransBinding layoutFontTransController;

  /**
   * The LinearLayouts here and the RelativeLayout after them are looked up under the root by an ID
   * whose name matches the field name.
   */
  @NonNull
  public final LinearLayout loutFontColor;

  @NonNull
  public final RelativeLayout loutFontColorPaletteView;

  @NonNull
  public final LinearLayout loutFontEffect;

  @NonNull
  public final LinearLayout loutFontFamily;

  @NonNull
  public final LinearLayout loutFontFormat;

  @NonNull
  public final LinearLayout loutFontLock;

  @NonNull
  public final LinearLayout loutFontNudge;

  @NonNull
  public final LinearLayout loutFontPosition;

  @NonNull
  public final LinearLayout loutFontSize;

  @NonNull
  public final LinearLayout loutFontSpacing;

  @NonNull
  public final LinearLayout loutFontTrans;

  @NonNull
  public final LinearLayout loutKeyboard;

  @NonNull
  public final LinearLayout loutTextDelete;

  @NonNull
  public final LinearLayout loutTextDuplicate;

  /**
   * Not a separate child: bind fills this with the root view itself, so with bind it and rootView
   * always refer to one object.
   */
  @NonNull
  public final RelativeLayout relTextMainContainer;

  @NonNull
  public final CardView sFontColorCv;

  @NonNull
  public final TextView tvFontLock;

  public LayoutTextControlBinding(@NonNull RelativeLayout rootView,
      @NonNull ColorPaletteView fontColorPaletteView, @NonNull ImageView icFontLock,
      @NonNull LayoutFontColorBinding layoutFontColorController,
      @NonNull LayoutFontEffectBinding layoutFontEffectController,
      @NonNull LayoutFontFamilyBinding layoutFontFamilyController,
      @NonNull LayoutFontFormatBinding layoutFontFormatController,
      @NonNull LayoutFontNudgeBinding layoutFontNudgeController,
      @NonNull LayoutFontPositionBinding layoutFontPositionController,
      @NonNull LayoutFontSizeBinding layoutFontSizeController,
      @NonNull LayoutFontSpaceBinding layoutFontSpaceController,
      @NonNull LayoutFontTransBinding layoutFontTransController,
      @NonNull LinearLayout loutFontColor, @NonNull RelativeLayout loutFontColorPaletteView,
      @NonNull LinearLayout loutFontEffect, @NonNull LinearLayout loutFontFamily,
      @NonNull LinearLayout loutFontFormat, @NonNull LinearLayout loutFontLock,
      @NonNull LinearLayout loutFontNudge, @NonNull LinearLayout loutFontPosition,
      @NonNull LinearLayout loutFontSize, @NonNull LinearLayout loutFontSpacing,
      @NonNull LinearLayout loutFontTrans, @NonNull LinearLayout loutKeyboard,
      @NonNull LinearLayout loutTextDelete, @NonNull LinearLayout loutTextDuplicate,
      @NonNull RelativeLayout relTextMainContainer, @NonNull CardView sFontColorCv,
      @NonNull TextView tvFontLock) {
    this.rootView = rootView;
    this.fontColorPaletteView = fontColorPaletteView;
    this.icFontLock = icFontLock;
    this.layoutFontColorController = layoutFontColorController;
    this.layoutFontEffectController = layoutFontEffectController;
    this.layoutFontFamilyController = layoutFontFamilyController;
    this.layoutFontFormatController = layoutFontFormatController;
    this.layoutFontNudgeController = layoutFontNudgeController;
    this.layoutFontPositionController = layoutFontPositionController;
    this.layoutFontSizeController = layoutFontSizeController;
    this.layoutFontSpaceController = layoutFontSpaceController;
    this.layoutFontTransController = layoutFontTransController;
    this.loutFontColor = loutFontColor;
    this.loutFontColorPaletteView = loutFontColorPaletteView;
    this.loutFontEffect = loutFontEffect;
    this.loutFontFamily = loutFontFamily;
    this.loutFontFormat = loutFontFormat;
    this.loutFontLock = loutFontLock;
    this.loutFontNudge = loutFontNudge;
    this.loutFontPosition = loutFontPosition;
    this.loutFontSize = loutFontSize;
    this.loutFontSpacing = loutFontSpacing;
    this.loutFontTrans = loutFontTrans;
    this.loutKeyboard = loutKeyboard;
    this.loutTextDelete = loutTextDelete;
    this.loutTextDuplicate = loutTextDuplicate;
    this.relTextMainContainer = relTextMainContainer;
    this.sFontColorCv = sFontColorCv;
    this.tvFontLock = tvFontLock;
  }

  /**
   * Returns the stored root without any new lookup.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout width and height attributes get no container
   * to turn them into layout params; the caller attaches or shows the view itself.
   */
  @NonNull
  public static LayoutTextControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, so inflate returns this layout's root
    // rather than parent, while parent, if given, still supplies layout params from the root's
    // attributes; attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_text_control, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextControlBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Each lookup sets id first and breaks out on null; only when all succeed does the block
    // return, otherwise control falls through to the throw after the block.
    missingId: {
      id = R.id.fontColorPaletteView;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants but
      // not rootView itself, and returns null when nothing matches; this is why the root is taken
      // by a cast further down.
      ColorPaletteView fontColorPaletteView = ViewBindings.findChildViewById(rootView, id);
      if (fontColorPaletteView == null) {
        break missingId;
      }

      id = R.id.icFontLock;
      ImageView icFontLock = ViewBindings.findChildViewById(rootView, id);
      if (icFontLock == null) {
        break missingId;
      }

      id = R.id.layout_font_color_controller;
      View layoutFontColorController = ViewBindings.findChildViewById(rootView, id);
      if (layoutFontColorController == null) {
        break missingId;
      }
      // Only the included layout's root is found here; that layout's inner views are resolved by
      // LayoutFontColorBinding.bind, not by this block.
      LayoutFontColorBinding binding_layoutFontColorController = LayoutFontColorBinding.bind(layoutFontColorController);

      id = R.id.layout_font_effect_controller;
      View layoutFontEffectController = ViewBindings.findChildViewById(rootView, id);
      if (layoutFontEffectController == null) {
        break missingId;
      }
      LayoutFontEffectBinding binding_layoutFontEffectController = LayoutFontEffectBinding.bind(layoutFontEffectController);

      id = R.id.layout_font_family_controller;
      View layoutFontFamilyController = ViewBindings.findChildViewById(rootView, id);
      if (layoutFontFamilyController == null) {
        break missingId;
      }
      LayoutFontFamilyBinding binding_layoutFontFamilyController = LayoutFontFamilyBinding.bind(layoutFontFamilyController);

      id = R.id.layout_font_format_controller;
      View layoutFontFormatController = ViewBindings.findChildViewById(rootView, id);
      if (layoutFontFormatController == null) {
        break missingId;
      }
      LayoutFontFormatBinding binding_layoutFontFormatController = LayoutFontFormatBinding.bind(layoutFontFormatController);

      id = R.id.layout_font_nudge_controller;
      View layoutFontNudgeController = ViewBindings.findChildViewById(rootView, id);
      if (layoutFontNudgeController == null) {
        break missingId;
      }
      LayoutFontNudgeBinding binding_layoutFontNudgeController = LayoutFontNudgeBinding.bind(layoutFontNudgeController);

      id = R.id.layout_font_position_controller;
      View layoutFontPositionController = ViewBindings.findChildViewById(rootView, id);
      if (layoutFontPositionController == null) {
        break missingId;
      }
      LayoutFontPositionBinding binding_layoutFontPositionController = LayoutFontPositionBinding.bind(layoutFontPositionController);

      id = R.id.layout_font_size_controller;
      View layoutFontSizeController = ViewBindings.findChildViewById(rootView, id);
      if (layoutFontSizeController == null) {
        break missingId;
      }
      LayoutFontSizeBinding binding_layoutFontSizeController = LayoutFontSizeBinding.bind(layoutFontSizeController);

      id = R.id.layout_font_space_controller;
      View layoutFontSpaceController = ViewBindings.findChildViewById(rootView, id);
      if (layoutFontSpaceController == null) {
        break missingId;
      }
      LayoutFontSpaceBinding binding_layoutFontSpaceController = LayoutFontSpaceBinding.bind(layoutFontSpaceController);

      id = R.id.layout_font_trans_controller;
      View layoutFontTransController = ViewBindings.findChildViewById(rootView, id);
      if (layoutFontTransController == null) {
        break missingId;
      }
      LayoutFontTransBinding binding_layoutFontTransController = LayoutFontTransBinding.bind(layoutFontTransController);

      id = R.id.loutFontColor;
      LinearLayout loutFontColor = ViewBindings.findChildViewById(rootView, id);
      if (loutFontColor == null) {
        break missingId;
      }

      id = R.id.loutFontColorPaletteView;
      RelativeLayout loutFontColorPaletteView = ViewBindings.findChildViewById(rootView, id);
      if (loutFontColorPaletteView == null) {
        break missingId;
      }

      id = R.id.loutFontEffect;
      LinearLayout loutFontEffect = ViewBindings.findChildViewById(rootView, id);
      if (loutFontEffect == null) {
        break missingId;
      }

      id = R.id.loutFontFamily;
      LinearLayout loutFontFamily = ViewBindings.findChildViewById(rootView, id);
      if (loutFontFamily == null) {
        break missingId;
      }

      id = R.id.loutFontFormat;
      LinearLayout loutFontFormat = ViewBindings.findChildViewById(rootView, id);
      if (loutFontFormat == null) {
        break missingId;
      }

      id = R.id.loutFontLock;
      LinearLayout loutFontLock = ViewBindings.findChildViewById(rootView, id);
      if (loutFontLock == null) {
        break missingId;
      }

      id = R.id.loutFontNudge;
      LinearLayout loutFontNudge = ViewBindings.findChildViewById(rootView, id);
      if (loutFontNudge == null) {
        break missingId;
      }

      id = R.id.loutFontPosition;
      LinearLayout loutFontPosition = ViewBindings.findChildViewById(rootView, id);
      if (loutFontPosition == null) {
        break missingId;
      }

      id = R.id.loutFontSize;
      LinearLayout loutFontSize = ViewBindings.findChildViewById(rootView, id);
      if (loutFontSize == null) {
        break missingId;
      }

      id = R.id.loutFontSpacing;
      LinearLayout loutFontSpacing = ViewBindings.findChildViewById(rootView, id);
      if (loutFontSpacing == null) {
        break missingId;
      }

      id = R.id.loutFontTrans;
      LinearLayout loutFontTrans = ViewBindings.findChildViewById(rootView, id);
      if (loutFontTrans == null) {
        break missingId;
      }

      id = R.id.loutKeyboard;
      LinearLayout loutKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (loutKeyboard == null) {
        break missingId;
      }

      id = R.id.loutTextDelete;
      LinearLayout loutTextDelete = ViewBindings.findChildViewById(rootView, id);
      if (loutTextDelete == null) {
        break missingId;
      }

      id = R.id.loutTextDuplicate;
      LinearLayout loutTextDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (loutTextDuplicate == null) {
        break missingId;
      }

      // The root is cast instead of searched because the child search never matches rootView
      // itself; a root that is not a RelativeLayout fails here with ClassCastException, not with
      // the missing-ID message.
      RelativeLayout relTextMainContainer = (RelativeLayout) rootView;

      id = R.id.sFontColorCv;
      CardView sFontColorCv = ViewBindings.findChildViewById(rootView, id);
      if (sFontColorCv == null) {
        break missingId;
      }

      id = R.id.tvFontLock;
      TextView tvFontLock = ViewBindings.findChildViewById(rootView, id);
      if (tvFontLock == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; rootView is cast again, so the same root
      // is passed twice, once as rootView and once as relTextMainContainer.
      return new LayoutTextControlBinding((RelativeLayout) rootView, fontColorPaletteView,
          icFontLock, binding_layoutFontColorController, binding_layoutFontEffectController,
          binding_layoutFontFamilyController, binding_layoutFontFormatController,
          binding_layoutFontNudgeController, binding_layoutFontPositionController,
          binding_layoutFontSizeController, binding_layoutFontSpaceController,
          binding_layoutFontTransController, loutFontColor, loutFontColorPaletteView,
          loutFontEffect, loutFontFamily, loutFontFormat, loutFontLock, loutFontNudge,
          loutFontPosition, loutFontSize, loutFontSpacing, loutFontTrans, loutKeyboard,
          loutTextDelete, loutTextDuplicate, relTextMainContainer, sFontColorCv, tvFontLock);
    }
    // Reached only through a break. Example: if the layout lacks loutFontLock, id holds
    // R.id.loutFontLock, getResourceName returns its full name in package:type/entry form ending
    // in id/loutFontLock, and the exception message is "Missing required view with ID: " followed
    // by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
