/*
 * Binds the sticker control panel: its root layout, a set of option views, a color palette view,
 * and five nested bindings for the color, effect, nudge, position and trans sub-layouts. bind
 * checks every required id in a fixed order. It turns each included sub-layout into its own
 * binding by passing the found view to that binding's bind, so one call validates the whole tree.
 * A missing outer view throws naming its id, while a missing view inside a sub-layout makes the
 * nested bind throw with that sub-layout's id. The inflate methods only create the tree and
 * delegate to bind.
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

import com.myapp.invitation.R;
import com.myapp.invitation.views.ColorPaletteView;

public final class LayoutStickerControlBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView icStickerLock;

  @NonNull
  public final ImageView ivStickerColor;

  /**
   * Wraps the sub-tree found at R.id.layout_sticker_color_controller. Its own rootView is that
   * included view, not this binding's root.
   */
  @NonNull
  public final LayoutStickerColorBinding layoutStickerColorController;

  /**
   * Like the color field, each nested binding wraps the view found at its include id and is built
   * while this binding is bound.
   */
  @NonNull
  public final LayoutStickerEffectBinding layoutStickerEffectController;

  @NonNull
  public final LayoutStickerNudgeBinding layoutStickerNudgeController;

  @NonNull
  public final LayoutStickerPositionBinding layoutStickerPositionController;

  @NonNull
  public final LayoutStickerTransBinding layoutStickerTransController;

  @NonNull
  public final LinearLayout loutStickerColor;

  @NonNull
  public final RelativeLayout loutStickerColorPaletteView;

  @NonNull
  public final LinearLayout loutStickerDelete;

  @NonNull
  public final LinearLayout loutStickerDuplicate;

  @NonNull
  public final LinearLayout loutStickerEdit;

  @NonNull
  public final LinearLayout loutStickerEffect;

  @NonNull
  public final LinearLayout loutStickerLock;

  @NonNull
  public final LinearLayout loutStickerNudge;

  @NonNull
  public final LinearLayout loutStickerPosition;

  @NonNull
  public final LinearLayout loutStickerReplace;

  @NonNull
  public final LinearLayout loutStickerTrans;

  @NonNull
  public final LinearLayout lyShapesOp;

  @NonNull
  public final LinearLayout lyStickersOp;

  /**
   * This is the same object as rootView, because both come from the single root passed to bind.
   */
  @NonNull
  public final RelativeLayout relStickerMainContainer;

  /**
   * bind only checks that this id exists. The result is assigned as a ColorPaletteView, so a view
   * of another type under this id would fail with a ClassCastException.
   */
  @NonNull
  public final ColorPaletteView stickerColorPaletteView;

  @NonNull
  public final TextView tvStickerLock;

  /**
   * Only stores references and performs no checks, so code calling it directly must supply the
   * matching views itself.
   */
  public LayoutStickerControlBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icStickerLock, @NonNull ImageView ivStickerColor,
      @NonNull LayoutStickerColorBinding layoutStickerColorController,
      @NonNull LayoutStickerEffectBinding layoutStickerEffectController,
      @NonNull LayoutStickerNudgeBinding layoutStickerNudgeController,
      @NonNull LayoutStickerPositionBinding layoutStickerPositionController,
      @NonNull LayoutStickerTransBinding layoutStickerTransController,
      @NonNull LinearLayout loutStickerColor,
      @NonNull RelativeLayout loutStickerColorPaletteView, @NonNull LinearLayout loutStickerDelete,
      @NonNull LinearLayout loutStickerDuplicate, @NonNull LinearLayout loutStickerEdit,
      @NonNull LinearLayout loutStickerEffect, @NonNull LinearLayout loutStickerLock,
      @NonNull LinearLayout loutStickerNudge, @NonNull LinearLayout loutStickerPosition,
      @NonNull LinearLayout loutStickerReplace, @NonNull LinearLayout loutStickerTrans,
      @NonNull LinearLayout lyShapesOp, @NonNull LinearLayout lyStickersOp,
      @NonNull RelativeLayout relStickerMainContainer,
      @NonNull ColorPaletteView stickerColorPaletteView, @NonNull TextView tvStickerLock) {
    this.rootView = rootView;
    this.icStickerLock = icStickerLock;
    this.ivStickerColor = ivStickerColor;
    this.layoutStickerColorController = layoutStickerColorController;
    this.layoutStickerEffectController = layoutStickerEffectController;
    this.layoutStickerNudgeController = layoutStickerNudgeController;
    this.layoutStickerPositionController = layoutStickerPositionController;
    this.layoutStickerTransController = layoutStickerTransController;
    this.loutStickerColor = loutStickerColor;
    this.loutStickerColorPaletteView = loutStickerColorPaletteView;
    this.loutStickerDelete = loutStickerDelete;
    this.loutStickerDuplicate = loutStickerDuplicate;
    this.loutStickerEdit = loutStickerEdit;
    this.loutStickerEffect = loutStickerEffect;
    this.loutStickerLock = loutStickerLock;
    this.loutStickerNudge = loutStickerNudge;
    this.loutStickerPosition = loutStickerPosition;
    this.loutStickerReplace = loutStickerReplace;
    this.loutStickerTrans = loutStickerTrans;
    this.lyShapesOp = lyShapesOp;
    this.lyStickersOp = lyStickersOp;
    this.relStickerMainContainer = relStickerMainContainer;
    this.stickerColorPaletteView = stickerColorPaletteView;
    this.tvStickerLock = tvStickerLock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout type rather than a plain View, so callers can use the root's
    // layout methods without a cast.
    return rootView;
  }

  @NonNull
  public static LayoutStickerControlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStickerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built, with attach set to false; the view
    // is added explicitly below if asked. Passing true for attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_sticker_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStickerControlBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to the throw, leaving id set to the view that
    // failed. For example, if tvStickerLock is absent, the message names R.id.tvStickerLock.
    // Lookup order decides which view is reported when several are missing.
    missingId: {
      id = R.id.icStickerLock;
      ImageView icStickerLock = ViewBindings.findChildViewById(rootView, id);
      if (icStickerLock == null) {
        break missingId;
      }

      id = R.id.ivStickerColor;
      ImageView ivStickerColor = ViewBindings.findChildViewById(rootView, id);
      if (ivStickerColor == null) {
        break missingId;
      }

      // The include's root is fetched as a plain View, because this step only checks that it is
      // present. Its concrete type is handled by the nested bind.
      id = R.id.layout_sticker_color_controller;
      View layoutStickerColorController = ViewBindings.findChildViewById(rootView, id);
      if (layoutStickerColorController == null) {
        break missingId;
      }
      // The nested bind runs at once, so a sub-layout missing one of its own children aborts the
      // whole bind before the remaining outer ids are checked. Its exception names the inner id,
      // not the include id.
      LayoutStickerColorBinding binding_layoutStickerColorController = LayoutStickerColorBinding.bind(layoutStickerColorController);

      // The remaining four includes follow the same find, check and nested-bind pattern, in this
      // order: effect, nudge, position, trans.
      id = R.id.layout_sticker_effect_controller;
      View layoutStickerEffectController = ViewBindings.findChildViewById(rootView, id);
      if (layoutStickerEffectController == null) {
        break missingId;
      }
      LayoutStickerEffectBinding binding_layoutStickerEffectController = LayoutStickerEffectBinding.bind(layoutStickerEffectController);

      id = R.id.layout_sticker_nudge_controller;
      View layoutStickerNudgeController = ViewBindings.findChildViewById(rootView, id);
      if (layoutStickerNudgeController == null) {
        break missingId;
      }
      LayoutStickerNudgeBinding binding_layoutStickerNudgeController = LayoutStickerNudgeBinding.bind(layoutStickerNudgeController);

      id = R.id.layout_sticker_position_controller;
      View layoutStickerPositionController = ViewBindings.findChildViewById(rootView, id);
      if (layoutStickerPositionController == null) {
        break missingId;
      }
      LayoutStickerPositionBinding binding_layoutStickerPositionController = LayoutStickerPositionBinding.bind(layoutStickerPositionController);

      id = R.id.layout_sticker_trans_controller;
      View layoutStickerTransController = ViewBindings.findChildViewById(rootView, id);
      if (layoutStickerTransController == null) {
        break missingId;
      }
      LayoutStickerTransBinding binding_layoutStickerTransController = LayoutStickerTransBinding.bind(layoutStickerTransController);

      // Plain child views start here. findChildViewById searches every level below the root, so
      // these views need not be direct children of the root.
      id = R.id.loutStickerColor;
      LinearLayout loutStickerColor = ViewBindings.findChildViewById(rootView, id);
      if (loutStickerColor == null) {
        break missingId;
      }

      id = R.id.loutStickerColorPaletteView;
      RelativeLayout loutStickerColorPaletteView = ViewBindings.findChildViewById(rootView, id);
      if (loutStickerColorPaletteView == null) {
        break missingId;
      }

      id = R.id.loutStickerDelete;
      LinearLayout loutStickerDelete = ViewBindings.findChildViewById(rootView, id);
      if (loutStickerDelete == null) {
        break missingId;
      }

      id = R.id.loutStickerDuplicate;
      LinearLayout loutStickerDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (loutStickerDuplicate == null) {
        break missingId;
      }

      id = R.id.loutStickerEdit;
      LinearLayout loutStickerEdit = ViewBindings.findChildViewById(rootView, id);
      if (loutStickerEdit == null) {
        break missingId;
      }

      id = R.id.loutStickerEffect;
      LinearLayout loutStickerEffect = ViewBindings.findChildViewById(rootView, id);
      if (loutStickerEffect == null) {
        break missingId;
      }

      id = R.id.loutStickerLock;
      LinearLayout loutStickerLock = ViewBindings.findChildViewById(rootView, id);
      if (loutStickerLock == null) {
        break missingId;
      }

      id = R.id.loutStickerNudge;
      LinearLayout loutStickerNudge = ViewBindings.findChildViewById(rootView, id);
      if (loutStickerNudge == null) {
        break missingId;
      }

      id = R.id.loutStickerPosition;
      LinearLayout loutStickerPosition = ViewBindings.findChildViewById(rootView, id);
      if (loutStickerPosition == null) {
        break missingId;
      }

      id = R.id.loutStickerReplace;
      LinearLayout loutStickerReplace = ViewBindings.findChildViewById(rootView, id);
      if (loutStickerReplace == null) {
        break missingId;
      }

      id = R.id.loutStickerTrans;
      LinearLayout loutStickerTrans = ViewBindings.findChildViewById(rootView, id);
      if (loutStickerTrans == null) {
        break missingId;
      }

      id = R.id.ly_shapes_op;
      LinearLayout lyShapesOp = ViewBindings.findChildViewById(rootView, id);
      if (lyShapesOp == null) {
        break missingId;
      }

      id = R.id.ly_stickers_op;
      LinearLayout lyStickersOp = ViewBindings.findChildViewById(rootView, id);
      if (lyStickersOp == null) {
        break missingId;
      }

      // The root doubles as the main container. A root that is not a RelativeLayout fails here
      // with a ClassCastException, but only after all the earlier lookups have passed.
      RelativeLayout relStickerMainContainer = (RelativeLayout) rootView;

      id = R.id.stickerColorPaletteView;
      ColorPaletteView stickerColorPaletteView = ViewBindings.findChildViewById(rootView, id);
      if (stickerColorPaletteView == null) {
        break missingId;
      }

      id = R.id.tvStickerLock;
      TextView tvStickerLock = ViewBindings.findChildViewById(rootView, id);
      if (tvStickerLock == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, so every constructor argument is non-null,
      // matching the @NonNull fields.
      return new LayoutStickerControlBinding((RelativeLayout) rootView, icStickerLock,
          ivStickerColor, binding_layoutStickerColorController,
          binding_layoutStickerEffectController, binding_layoutStickerNudgeController,
          binding_layoutStickerPositionController, binding_layoutStickerTransController,
          loutStickerColor, loutStickerColorPaletteView, loutStickerDelete, loutStickerDuplicate,
          loutStickerEdit, loutStickerEffect, loutStickerLock, loutStickerNudge, loutStickerPosition,
          loutStickerReplace, loutStickerTrans, lyShapesOp, lyStickersOp, relStickerMainContainer,
          stickerColorPaletteView, tvStickerLock);
    }
    // Converts the failing numeric id into its package:type/entry resource name, so the exception
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
