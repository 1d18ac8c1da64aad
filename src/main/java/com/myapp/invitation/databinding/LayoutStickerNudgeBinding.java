/*
 * Binds the sticker nudge panel: its root, four direction images and a close image. The tree comes
 * either from one of the inflate methods or, as an included sub-layout, from
 * LayoutStickerControlBinding.bind. bind looks up each id in turn and throws with the name of the
 * first one missing.
 */
package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myapp.invitation.R;

public final class LayoutStickerNudgeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView loutStickerDown;

  @NonNull
  public final ImageView loutStickerLeft;

  @NonNull
  public final ImageView loutStickerNudgeClose;

  /**
   * This is the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout loutStickerNudgeView;

  @NonNull
  public final ImageView loutStickerRight;

  @NonNull
  public final ImageView loutStickerUp;

  public LayoutStickerNudgeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView loutStickerDown, @NonNull ImageView loutStickerLeft,
      @NonNull ImageView loutStickerNudgeClose, @NonNull RelativeLayout loutStickerNudgeView,
      @NonNull ImageView loutStickerRight, @NonNull ImageView loutStickerUp) {
    // Stores the given views as they are, with no lookups or checks.
    this.rootView = rootView;
    this.loutStickerDown = loutStickerDown;
    this.loutStickerLeft = loutStickerLeft;
    this.loutStickerNudgeClose = loutStickerNudgeClose;
    this.loutStickerNudgeView = loutStickerNudgeView;
    this.loutStickerRight = loutStickerRight;
    this.loutStickerUp = loutStickerUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStickerNudgeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStickerNudgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params without attaching the view. A true
    // attachToParent then adds the view explicitly and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_sticker_nudge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStickerNudgeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order down, left, close, right, up, and the first miss breaks out
    // with id still set to that view's id. For example, if only loutStickerUp is absent, all
    // earlier checks pass and the error names R.id.loutStickerUp.
    missingId: {
      id = R.id.loutStickerDown;
      ImageView loutStickerDown = ViewBindings.findChildViewById(rootView, id);
      if (loutStickerDown == null) {
        break missingId;
      }

      id = R.id.loutStickerLeft;
      ImageView loutStickerLeft = ViewBindings.findChildViewById(rootView, id);
      if (loutStickerLeft == null) {
        break missingId;
      }

      id = R.id.loutStickerNudgeClose;
      ImageView loutStickerNudgeClose = ViewBindings.findChildViewById(rootView, id);
      if (loutStickerNudgeClose == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with a ClassCastException, after the first
      // three lookups have succeeded.
      RelativeLayout loutStickerNudgeView = (RelativeLayout) rootView;

      id = R.id.loutStickerRight;
      ImageView loutStickerRight = ViewBindings.findChildViewById(rootView, id);
      if (loutStickerRight == null) {
        break missingId;
      }

      id = R.id.loutStickerUp;
      ImageView loutStickerUp = ViewBindings.findChildViewById(rootView, id);
      if (loutStickerUp == null) {
        break missingId;
      }

      // All five child lookups succeeded, so every constructor argument is non-null.
      return new LayoutStickerNudgeBinding((RelativeLayout) rootView, loutStickerDown,
          loutStickerLeft, loutStickerNudgeClose, loutStickerNudgeView, loutStickerRight,
          loutStickerUp);
    }
    // The numeric id is turned into its package:type/entry resource name, so the exception names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
