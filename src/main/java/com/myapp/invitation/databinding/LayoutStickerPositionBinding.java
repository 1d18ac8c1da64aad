/*
 * Gives typed, non-null access to the views of the layout_sticker_position tree. inflate builds
 * the tree and passes it to bind. bind looks up eleven required children by ID and stores them,
 * with the root, in final fields. bind throws rather than return a partial binding, so every field
 * of an existing instance is set. The root must be a RelativeLayout, because both rootView and
 * loutStickerPositionView come from casting it.
 */
package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myapp.invitation.R;

public final class LayoutStickerPositionBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as loutStickerPositionView, since bind passes the
   * root for both.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout loutStickerBack;

  @NonNull
  public final LinearLayout loutStickerBackward;

  @NonNull
  public final LinearLayout loutStickerBottom;

  @NonNull
  public final LinearLayout loutStickerCenter;

  @NonNull
  public final LinearLayout loutStickerForward;

  @NonNull
  public final LinearLayout loutStickerFront;

  @NonNull
  public final LinearLayout loutStickerLeftPos;

  @NonNull
  public final LinearLayout loutStickerMiddle;

  @NonNull
  public final ImageView loutStickerPositionClose;

  /**
   * Not found by ID: bind fills this with the root view itself, so changing it changes rootView
   * too.
   */
  @NonNull
  public final RelativeLayout loutStickerPositionView;

  @NonNull
  public final LinearLayout loutStickerRightPos;

  @NonNull
  public final LinearLayout loutStickerTop;

  /**
   * Stores the references as given and checks nothing; bind is the path that checks each view
   * exists before calling this.
   */
  public LayoutStickerPositionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout loutStickerBack, @NonNull LinearLayout loutStickerBackward,
      @NonNull LinearLayout loutStickerBottom, @NonNull LinearLayout loutStickerCenter,
      @NonNull LinearLayout loutStickerForward, @NonNull LinearLayout loutStickerFront,
      @NonNull LinearLayout loutStickerLeftPos, @NonNull LinearLayout loutStickerMiddle,
      @NonNull ImageView loutStickerPositionClose,
      @NonNull RelativeLayout loutStickerPositionView,
      @NonNull LinearLayout loutStickerRightPos, @NonNull LinearLayout loutStickerTop) {
    this.rootView = rootView;
    this.loutStickerBack = loutStickerBack;
    this.loutStickerBackward = loutStickerBackward;
    this.loutStickerBottom = loutStickerBottom;
    this.loutStickerCenter = loutStickerCenter;
    this.loutStickerForward = loutStickerForward;
    this.loutStickerFront = loutStickerFront;
    this.loutStickerLeftPos = loutStickerLeftPos;
    this.loutStickerMiddle = loutStickerMiddle;
    this.loutStickerPositionClose = loutStickerPositionClose;
    this.loutStickerPositionView = loutStickerPositionView;
    this.loutStickerRightPos = loutStickerRightPos;
    this.loutStickerTop = loutStickerTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStickerPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build LayoutParams from, so the root's
    // layout_ attributes from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStickerPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent still supplies
    // LayoutParams; the attach is done by addView below. parent must be non-null when
    // attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_sticker_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStickerPositionBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, skipping the
    // constructor. Lookups run in a fixed order, so only the first missing view is reported. For
    // example, if loutStickerBack exists and loutStickerBackward does not, id still holds
    // R.id.loutStickerBackward when the break happens.
    missingId: {
      id = R.id.loutStickerBack;
      LinearLayout loutStickerBack = ViewBindings.findChildViewById(rootView, id);
      if (loutStickerBack == null) {
        break missingId;
      }

      id = R.id.loutStickerBackward;
      LinearLayout loutStickerBackward = ViewBindings.findChildViewById(rootView, id);
      if (loutStickerBackward == null) {
        break missingId;
      }

      id = R.id.loutStickerBottom;
      LinearLayout loutStickerBottom = ViewBindings.findChildViewById(rootView, id);
      if (loutStickerBottom == null) {
        break missingId;
      }

      id = R.id.loutStickerCenter;
      LinearLayout loutStickerCenter = ViewBindings.findChildViewById(rootView, id);
      if (loutStickerCenter == null) {
        break missingId;
      }

      id = R.id.loutStickerForward;
      LinearLayout loutStickerForward = ViewBindings.findChildViewById(rootView, id);
      if (loutStickerForward == null) {
        break missingId;
      }

      id = R.id.loutStickerFront;
      LinearLayout loutStickerFront = ViewBindings.findChildViewById(rootView, id);
      if (loutStickerFront == null) {
        break missingId;
      }

      id = R.id.loutStickerLeftPos;
      LinearLayout loutStickerLeftPos = ViewBindings.findChildViewById(rootView, id);
      if (loutStickerLeftPos == null) {
        break missingId;
      }

      id = R.id.loutStickerMiddle;
      LinearLayout loutStickerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (loutStickerMiddle == null) {
        break missingId;
      }

      id = R.id.loutStickerPositionClose;
      ImageView loutStickerPositionClose = ViewBindings.findChildViewById(rootView, id);
      if (loutStickerPositionClose == null) {
        break missingId;
      }

      // Taken by cast rather than lookup because this is the root itself; a root of any other type
      // throws ClassCastException here.
      RelativeLayout loutStickerPositionView = (RelativeLayout) rootView;

      id = R.id.loutStickerRightPos;
      LinearLayout loutStickerRightPos = ViewBindings.findChildViewById(rootView, id);
      if (loutStickerRightPos == null) {
        break missingId;
      }

      id = R.id.loutStickerTop;
      LinearLayout loutStickerTop = ViewBindings.findChildViewById(rootView, id);
      if (loutStickerTop == null) {
        break missingId;
      }

      return new LayoutStickerPositionBinding((RelativeLayout) rootView, loutStickerBack,
          loutStickerBackward, loutStickerBottom, loutStickerCenter, loutStickerForward,
          loutStickerFront, loutStickerLeftPos, loutStickerMiddle, loutStickerPositionClose,
          loutStickerPositionView, loutStickerRightPos, loutStickerTop);
    }
    // getResourceName returns the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/loutStickerTop".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
