/*
 * Binds the views of the activity_shape_crop layout to typed fields, so callers reach them without
 * their own ID lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up each of the twelve required children in a fixed order and passes them, with the
 * root cast to RelativeLayout, to the constructor. If any child is absent, bind throws
 * NullPointerException naming the first ID that failed, so no half-filled instance is ever
 * returned. Every field is final, so an instance stays tied to the one tree it was built from.
 */
package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myapp.invitation.R;
import com.myapp.invitation.views.AspectRatioRelativeLayout;
import com.myapp.invitation.views.MaskShapeView;

/**
 * Each field is assigned once in the constructor and never changed afterwards.
 */
public final class ActivityShapeCropBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is the same object given to bind, seen as a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AspectRatioRelativeLayout aspectRatioRelativeLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final MaskShapeView ivSticker;

  @NonNull
  public final RelativeLayout loutBack;

  @NonNull
  public final HorizontalScrollView loutBottom;

  @NonNull
  public final LinearLayout loutFlipH;

  @NonNull
  public final LinearLayout loutFlipV;

  @NonNull
  public final RelativeLayout loutProgress;

  @NonNull
  public final LinearLayout loutRotate;

  @NonNull
  public final RelativeLayout loutSave;

  @NonNull
  public final RelativeLayout maskLayout;

  public ActivityShapeCropBinding(@NonNull RelativeLayout rootView,
      @NonNull AspectRatioRelativeLayout aspectRatioRelativeLayout,
      @NonNull RelativeLayout headerLayout, @NonNull ImageView ivMain,
      @NonNull MaskShapeView ivSticker, @NonNull RelativeLayout loutBack,
      @NonNull HorizontalScrollView loutBottom, @NonNull LinearLayout loutFlipH,
      @NonNull LinearLayout loutFlipV, @NonNull RelativeLayout loutProgress,
      @NonNull LinearLayout loutRotate, @NonNull RelativeLayout loutSave,
      @NonNull RelativeLayout maskLayout) {
    this.rootView = rootView;
    this.aspectRatioRelativeLayout = aspectRatioRelativeLayout;
    this.headerLayout = headerLayout;
    this.ivMain = ivMain;
    this.ivSticker = ivSticker;
    this.loutBack = loutBack;
    this.loutBottom = loutBottom;
    this.loutFlipH = loutFlipH;
    this.loutFlipV = loutFlipV;
    this.loutProgress = loutProgress;
    this.loutRotate = loutRotate;
    this.loutSave = loutSave;
    this.maskLayout = maskLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root, narrowing the ViewBinding return type to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityShapeCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShapeCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the inflater build layout params
    // suited to parent. Whether to attach is decided in the next step.
    View root = inflater.inflate(R.layout.activity_shape_crop, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShapeCropBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path below. The return
    // inside is reached only when all twelve views exist.
    missingId: {
      id = R.id.aspectRatioRelativeLayout;
      // Lookups run in this order and stop at the first null, so which ID gets reported depends on
      // this sequence.
      AspectRatioRelativeLayout aspectRatioRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (aspectRatioRelativeLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.iv_main;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.iv_sticker;
      MaskShapeView ivSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker == null) {
        break missingId;
      }

      id = R.id.loutBack;
      RelativeLayout loutBack = ViewBindings.findChildViewById(rootView, id);
      if (loutBack == null) {
        break missingId;
      }

      id = R.id.loutBottom;
      HorizontalScrollView loutBottom = ViewBindings.findChildViewById(rootView, id);
      if (loutBottom == null) {
        break missingId;
      }

      id = R.id.loutFlipH;
      LinearLayout loutFlipH = ViewBindings.findChildViewById(rootView, id);
      if (loutFlipH == null) {
        break missingId;
      }

      id = R.id.loutFlipV;
      LinearLayout loutFlipV = ViewBindings.findChildViewById(rootView, id);
      if (loutFlipV == null) {
        break missingId;
      }

      id = R.id.loutProgress;
      RelativeLayout loutProgress = ViewBindings.findChildViewById(rootView, id);
      if (loutProgress == null) {
        break missingId;
      }

      id = R.id.loutRotate;
      LinearLayout loutRotate = ViewBindings.findChildViewById(rootView, id);
      if (loutRotate == null) {
        break missingId;
      }

      id = R.id.loutSave;
      RelativeLayout loutSave = ViewBindings.findChildViewById(rootView, id);
      if (loutSave == null) {
        break missingId;
      }

      id = R.id.mask_layout;
      RelativeLayout maskLayout = ViewBindings.findChildViewById(rootView, id);
      if (maskLayout == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a RelativeLayout; any other root type
      // fails here with ClassCastException.
      return new ActivityShapeCropBinding((RelativeLayout) rootView, aspectRatioRelativeLayout,
          headerLayout, ivMain, ivSticker, loutBack, loutBottom, loutFlipH, loutFlipV, loutProgress,
          loutRotate, loutSave, maskLayout);
    }
    // Example: if aspectRatioRelativeLayout and headerLayout are found but iv_main is not, id
    // still equals R.id.iv_main here. getResourceName then turns it into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
