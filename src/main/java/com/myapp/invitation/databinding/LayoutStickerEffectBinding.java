/*
 * Binds the sticker effect panel, keeping its root, a close image and a RecyclerView. Both inflate
 * methods create the layout and pass it to bind. LayoutStickerControlBinding also calls bind
 * directly on an included copy of this layout. bind throws naming the first required id it cannot
 * find.
 */
package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myapp.invitation.R;

public final class LayoutStickerEffectBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView loutStickerEffectClose;

  /**
   * This is the same object as rootView, because both are set from the one root given to bind.
   */
  @NonNull
  public final RelativeLayout loutStickerEffectView;

  @NonNull
  public final RecyclerView stickerEffectRv;

  public LayoutStickerEffectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView loutStickerEffectClose, @NonNull RelativeLayout loutStickerEffectView,
      @NonNull RecyclerView stickerEffectRv) {
    this.rootView = rootView;
    this.loutStickerEffectClose = loutStickerEffectClose;
    this.loutStickerEffectView = loutStickerEffectView;
    this.stickerEffectRv = stickerEffectRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStickerEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStickerEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, since attach is false. The view is added below
    // if requested, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_sticker_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStickerEffectBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, the break skips the return and id keeps the failing value. If stickerEffectRv is
    // absent, id is still R.id.stickerEffectRv when control reaches the throw.
    missingId: {
      id = R.id.loutStickerEffectClose;
      ImageView loutStickerEffectClose = ViewBindings.findChildViewById(rootView, id);
      if (loutStickerEffectClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a RelativeLayout, and is reached
      // only after the close image was found.
      RelativeLayout loutStickerEffectView = (RelativeLayout) rootView;

      id = R.id.stickerEffectRv;
      RecyclerView stickerEffectRv = ViewBindings.findChildViewById(rootView, id);
      if (stickerEffectRv == null) {
        break missingId;
      }

      return new LayoutStickerEffectBinding((RelativeLayout) rootView, loutStickerEffectClose,
          loutStickerEffectView, stickerEffectRv);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
