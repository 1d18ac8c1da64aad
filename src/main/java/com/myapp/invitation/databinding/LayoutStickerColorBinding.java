/*
 * Wraps the sticker color panel layout and holds typed references to its root and four child
 * views, so callers do not need repeated findViewById calls. Both inflate methods create the view
 * tree and then hand it to bind. bind can also be called directly on an existing tree, and
 * LayoutStickerControlBinding does this with an included copy of this layout. bind looks up each
 * required child in a fixed order, then either builds the binding or throws, naming the first id
 * it could not find.
 */
package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myapp.invitation.R;

public final class LayoutStickerColorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout loutAddStickerColor;

  @NonNull
  public final ImageView loutStickerColorClose;

  /**
   * This is the same object as rootView, because bind fills both fields from the one root it
   * receives.
   */
  @NonNull
  public final RelativeLayout loutStickerColorView;

  @NonNull
  public final CardView stickerColorCv;

  @NonNull
  public final RecyclerView stickerColorRv;

  public LayoutStickerColorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout loutAddStickerColor, @NonNull ImageView loutStickerColorClose,
      @NonNull RelativeLayout loutStickerColorView, @NonNull CardView stickerColorCv,
      @NonNull RecyclerView stickerColorRv) {
    this.rootView = rootView;
    this.loutAddStickerColor = loutAddStickerColor;
    this.loutStickerColorClose = loutStickerColorClose;
    this.loutStickerColorView = loutStickerColorView;
    this.stickerColorCv = stickerColorCv;
    this.stickerColorRv = stickerColorRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStickerColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout params from a container until it is added
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStickerColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build layout params from
    // it while the view stays detached. Attaching then happens once, below. Passing true for
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_sticker_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStickerColorBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return. id still holds
    // the id that failed: if stickerColorCv is absent, id is left at R.id.stickerColorCv for the
    // message below.
    missingId: {
      id = R.id.loutAddStickerColor;
      RelativeLayout loutAddStickerColor = ViewBindings.findChildViewById(rootView, id);
      if (loutAddStickerColor == null) {
        break missingId;
      }

      id = R.id.loutStickerColorClose;
      ImageView loutStickerColorClose = ViewBindings.findChildViewById(rootView, id);
      if (loutStickerColorClose == null) {
        break missingId;
      }

      // The root itself serves as this view. The cast throws ClassCastException if the root is not
      // a RelativeLayout, but only once the two earlier lookups have succeeded.
      RelativeLayout loutStickerColorView = (RelativeLayout) rootView;

      id = R.id.stickerColorCv;
      CardView stickerColorCv = ViewBindings.findChildViewById(rootView, id);
      if (stickerColorCv == null) {
        break missingId;
      }

      id = R.id.stickerColorRv;
      RecyclerView stickerColorRv = ViewBindings.findChildViewById(rootView, id);
      if (stickerColorRv == null) {
        break missingId;
      }

      return new LayoutStickerColorBinding((RelativeLayout) rootView, loutAddStickerColor,
          loutStickerColorClose, loutStickerColorView, stickerColorCv, stickerColorRv);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the error message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
