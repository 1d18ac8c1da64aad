/*
 * Gives typed, non-null access to the views of the layout_sticker_trans tree: an ImageView, a
 * SeekBarFloat and a TextView, found by ID. The root is cast to RelativeLayout and stored twice.
 * inflate builds the tree and passes it to bind. bind either returns a fully filled binding or
 * throws a NullPointerException naming the first view it could not find.
 */
package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myapp.invitation.R;
import com.myapp.invitation.fy.seekbarex.SeekBarFloat;

public final class LayoutStickerTransBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView loutStickerTransClose;

  /**
   * The same object as rootView; bind passes the root cast to RelativeLayout for both.
   */
  @NonNull
  public final RelativeLayout loutStickerTransView;

  @NonNull
  public final SeekBarFloat sbStickerTrans;

  @NonNull
  public final TextView tvStickerTrans;

  public LayoutStickerTransBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView loutStickerTransClose, @NonNull RelativeLayout loutStickerTransView,
      @NonNull SeekBarFloat sbStickerTrans, @NonNull TextView tvStickerTrans) {
    this.rootView = rootView;
    this.loutStickerTransClose = loutStickerTransClose;
    this.loutStickerTransView = loutStickerTransView;
    this.sbStickerTrans = sbStickerTrans;
    this.tvStickerTrans = tvStickerTrans;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStickerTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStickerTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies LayoutParams; addView does the attach,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_sticker_trans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStickerTransBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the message after a break names the missing view.
    int id;
    // Lookups run in the order close, seek bar, text. If the close ImageView is missing, the block
    // exits at once and the exception names loutStickerTransClose, even when the others are also
    // missing.
    missingId: {
      id = R.id.loutStickerTransClose;
      ImageView loutStickerTransClose = ViewBindings.findChildViewById(rootView, id);
      if (loutStickerTransClose == null) {
        break missingId;
      }

      // Comes from the root by cast, not by lookup; a root that is not a RelativeLayout throws
      // ClassCastException.
      RelativeLayout loutStickerTransView = (RelativeLayout) rootView;

      id = R.id.sbStickerTrans;
      SeekBarFloat sbStickerTrans = ViewBindings.findChildViewById(rootView, id);
      if (sbStickerTrans == null) {
        break missingId;
      }

      id = R.id.tvStickerTrans;
      TextView tvStickerTrans = ViewBindings.findChildViewById(rootView, id);
      if (tvStickerTrans == null) {
        break missingId;
      }

      return new LayoutStickerTransBinding((RelativeLayout) rootView, loutStickerTransClose,
          loutStickerTransView, sbStickerTrans, tvStickerTrans);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
