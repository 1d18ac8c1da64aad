/*
 * Wraps the activity_edit_poster layout in one object whose final fields hold each required child
 * view, so callers reach views without repeated lookups. Either inflate method inflates the layout
 * and hands the root to bind. bind looks up every required ID in a fixed order and builds the
 * object in a single constructor call. Included sub-layouts are exposed as their own binding
 * objects, built from the child view found under their ID. The first ID that cannot be found ends
 * binding with a NullPointerException naming that ID, so a partly filled binding is never
 * returned.
 */
package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myapp.invitation.R;
import com.myapp.invitation.views.AspectRatioRelativeLayout;
import com.myapp.invitation.views.CanvasView;

/**
 * Instances cannot change once built, because every field is final and is assigned only in the
 * constructor.
 */
public final class ActivityEditPosterBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind casts the passed view to RelativeLayout, so the
   * layout's root must be of that type.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CanvasView canvasView;

  @NonNull
  public final AspectRatioRelativeLayout centerRel;

  @NonNull
  public final ImageView drawlines;

  /**
   * Nested binding for an included layout, created by EditableTextContainerBinding.bind on the
   * child view found under editable_text_container; the four controller fields below follow the
   * same pattern.
   */
  @NonNull
  public final EditableTextContainerBinding editableTextContainer;

  @NonNull
  public final FrameLayout frameLayeringContainer;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivRedo;

  @NonNull
  public final ImageView ivUndo;

  @NonNull
  public final LayoutBgContainerBinding layoutBgController;

  @NonNull
  public final LayoutBottomBinding layoutBottomController;

  @NonNull
  public final LayoutStickerControlBinding layoutStickerController;

  @NonNull
  public final LayoutTextControlBinding layoutTextController;

  @NonNull
  public final RelativeLayout loutBack;

  @NonNull
  public final RelativeLayout loutBottom;

  @NonNull
  public final RelativeLayout loutDone;

  @NonNull
  public final RelativeLayout loutLayers;

  @NonNull
  public final RelativeLayout relMainLay;

  /**
   * Holds the same object as rootView, because bind passes the cast root view for both arguments.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Stores the references as given without checking them; going through bind is what guarantees
   * every one was found.
   */
  public ActivityEditPosterBinding(@NonNull RelativeLayout rootView, @NonNull CanvasView canvasView,
      @NonNull AspectRatioRelativeLayout centerRel, @NonNull ImageView drawlines,
      @NonNull EditableTextContainerBinding editableTextContainer,
      @NonNull FrameLayout frameLayeringContainer, @NonNull RelativeLayout header,
      @NonNull ImageView ivBackground, @NonNull ImageView ivRedo, @NonNull ImageView ivUndo,
      @NonNull LayoutBgContainerBinding layoutBgController,
      @NonNull LayoutBottomBinding layoutBottomController,
      @NonNull LayoutStickerControlBinding layoutStickerController,
      @NonNull LayoutTextControlBinding layoutTextController, @NonNull RelativeLayout loutBack,
      @NonNull RelativeLayout loutBottom, @NonNull RelativeLayout loutDone,
      @NonNull RelativeLayout loutLayers, @NonNull RelativeLayout relMainLay,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.canvasView = canvasView;
    this.centerRel = centerRel;
    this.drawlines = drawlines;
    this.editableTextContainer = editableTextContainer;
    this.frameLayeringContainer = frameLayeringContainer;
    this.header = header;
    this.ivBackground = ivBackground;
    this.ivRedo = ivRedo;
    this.ivUndo = ivUndo;
    this.layoutBgController = layoutBgController;
    this.layoutBottomController = layoutBottomController;
    this.layoutStickerController = layoutStickerController;
    this.layoutTextController = layoutTextController;
    this.loutBack = loutBack;
    this.loutBottom = loutBottom;
    this.loutDone = loutDone;
    this.loutLayers = loutLayers;
    this.relMainLay = relMainLay;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root gets no layout params
   * from a parent.
   */
  @NonNull
  public static ActivityEditPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params for the
    // root from the parent while leaving it detached; the next step attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_edit_poster, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPosterBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before each lookup, so after any break it
    // still holds the ID that was not found.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path
    // below; the block can only end normally by returning.
    missingId: {
      id = R.id.canvasView;
      // findChildViewById searches under rootView and returns null when no view has the ID; its
      // generic return takes the type of the variable it is assigned to.
      CanvasView canvasView = ViewBindings.findChildViewById(rootView, id);
      if (canvasView == null) {
        break missingId;
      }

      id = R.id.center_rel;
      AspectRatioRelativeLayout centerRel = ViewBindings.findChildViewById(rootView, id);
      if (centerRel == null) {
        break missingId;
      }

      id = R.id.drawlines;
      ImageView drawlines = ViewBindings.findChildViewById(rootView, id);
      if (drawlines == null) {
        break missingId;
      }

      id = R.id.editable_text_container;
      View editableTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (editableTextContainer == null) {
        break missingId;
      }
      // The nested binding is built right after its root is found and before later IDs are
      // checked, so lookup order decides which failure is reported first.
      EditableTextContainerBinding binding_editableTextContainer = EditableTextContainerBinding.bind(editableTextContainer);

      id = R.id.frame_layering_container;
      FrameLayout frameLayeringContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayeringContainer == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_redo;
      ImageView ivRedo = ViewBindings.findChildViewById(rootView, id);
      if (ivRedo == null) {
        break missingId;
      }

      id = R.id.iv_undo;
      ImageView ivUndo = ViewBindings.findChildViewById(rootView, id);
      if (ivUndo == null) {
        break missingId;
      }

      id = R.id.layout_bg_controller;
      View layoutBgController = ViewBindings.findChildViewById(rootView, id);
      if (layoutBgController == null) {
        break missingId;
      }
      LayoutBgContainerBinding binding_layoutBgController = LayoutBgContainerBinding.bind(layoutBgController);

      id = R.id.layout_bottom_controller;
      View layoutBottomController = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomController == null) {
        break missingId;
      }
      LayoutBottomBinding binding_layoutBottomController = LayoutBottomBinding.bind(layoutBottomController);

      id = R.id.layout_sticker_controller;
      View layoutStickerController = ViewBindings.findChildViewById(rootView, id);
      if (layoutStickerController == null) {
        break missingId;
      }
      LayoutStickerControlBinding binding_layoutStickerController = LayoutStickerControlBinding.bind(layoutStickerController);

      id = R.id.layout_text_controller;
      View layoutTextController = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextController == null) {
        break missingId;
      }
      LayoutTextControlBinding binding_layoutTextController = LayoutTextControlBinding.bind(layoutTextController);

      id = R.id.loutBack;
      RelativeLayout loutBack = ViewBindings.findChildViewById(rootView, id);
      if (loutBack == null) {
        break missingId;
      }

      id = R.id.loutBottom;
      RelativeLayout loutBottom = ViewBindings.findChildViewById(rootView, id);
      if (loutBottom == null) {
        break missingId;
      }

      id = R.id.loutDone;
      RelativeLayout loutDone = ViewBindings.findChildViewById(rootView, id);
      if (loutDone == null) {
        break missingId;
      }

      id = R.id.loutLayers;
      RelativeLayout loutLayers = ViewBindings.findChildViewById(rootView, id);
      if (loutLayers == null) {
        break missingId;
      }

      id = R.id.rel_main_lay;
      RelativeLayout relMainLay = ViewBindings.findChildViewById(rootView, id);
      if (relMainLay == null) {
        break missingId;
      }

      // The root is not looked up by ID; the passed view itself is cast, so a root that is not a
      // RelativeLayout fails with ClassCastException instead of the missing-view error.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new ActivityEditPosterBinding((RelativeLayout) rootView, canvasView, centerRel,
          drawlines, binding_editableTextContainer, frameLayeringContainer, header, ivBackground,
          ivRedo, ivUndo, binding_layoutBgController, binding_layoutBottomController,
          binding_layoutStickerController, binding_layoutTextController, loutBack, loutBottom,
          loutDone, loutLayers, relMainLay, rootLayout);
    }
    // Example: if iv_redo is the first missing view, id still equals R.id.iv_redo, getResourceName
    // gives its full name in package:id/iv_redo form, and the exception message ends with that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
