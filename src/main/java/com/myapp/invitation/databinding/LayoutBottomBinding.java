/*
 * Holds direct references to the views of the layout_bottom layout: a RelativeLayout root and five
 * LinearLayout children named as footers. Both inflate methods end in bind, which also accepts a
 * view inflated elsewhere. bind looks up the footers in a fixed order, rel_bg_footer first and
 * rel_text_footer last, and casts the root after the first lookup. It throws on the first footer
 * absent, so every instance it returns has non-null fields.
 */
package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myapp.invitation.R;

public final class LayoutBottomBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout relBgFooter;

  /**
   * Same object as rootView when built by bind.
   */
  @NonNull
  public final RelativeLayout relBottomContainer;

  @NonNull
  public final LinearLayout relDesignFooter;

  @NonNull
  public final LinearLayout relPhotoFooter;

  @NonNull
  public final LinearLayout relStickerFooter;

  @NonNull
  public final LinearLayout relTextFooter;

  /**
   * The constructor stores the references unchecked; only bind guarantees they belong to one
   * inflated tree.
   */
  public LayoutBottomBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout relBgFooter,
      @NonNull RelativeLayout relBottomContainer, @NonNull LinearLayout relDesignFooter,
      @NonNull LinearLayout relPhotoFooter, @NonNull LinearLayout relStickerFooter,
      @NonNull LinearLayout relTextFooter) {
    this.rootView = rootView;
    this.relBgFooter = relBgFooter;
    this.relBottomContainer = relBottomContainer;
    this.relDesignFooter = relDesignFooter;
    this.relPhotoFooter = relPhotoFooter;
    this.relStickerFooter = relStickerFooter;
    this.relTextFooter = relTextFooter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false takes the parent's layout params without attaching; addView does the
    // attaching only when requested.
    View root = inflater.inflate(R.layout.layout_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rel_bg_footer;
      // The lookup casts to LinearLayout, so a view with this id but of another class throws
      // ClassCastException.
      LinearLayout relBgFooter = ViewBindings.findChildViewById(rootView, id);
      if (relBgFooter == null) {
        break missingId;
      }

      // The cast runs after the rel_bg_footer lookup. A root that is not a RelativeLayout
      // therefore reports a missing rel_bg_footer if that footer is absent, and a
      // ClassCastException otherwise.
      RelativeLayout relBottomContainer = (RelativeLayout) rootView;

      id = R.id.rel_design_footer;
      LinearLayout relDesignFooter = ViewBindings.findChildViewById(rootView, id);
      if (relDesignFooter == null) {
        break missingId;
      }

      id = R.id.rel_photo_footer;
      LinearLayout relPhotoFooter = ViewBindings.findChildViewById(rootView, id);
      if (relPhotoFooter == null) {
        break missingId;
      }

      id = R.id.rel_sticker_footer;
      LinearLayout relStickerFooter = ViewBindings.findChildViewById(rootView, id);
      if (relStickerFooter == null) {
        break missingId;
      }

      // Checked last. If rel_sticker_footer and rel_text_footer are both absent, the block is left
      // at rel_sticker_footer and the message names only that view.
      id = R.id.rel_text_footer;
      LinearLayout relTextFooter = ViewBindings.findChildViewById(rootView, id);
      if (relTextFooter == null) {
        break missingId;
      }

      return new LayoutBottomBinding((RelativeLayout) rootView, relBgFooter, relBottomContainer,
          relDesignFooter, relPhotoFooter, relStickerFooter, relTextFooter);
    }
    // id is whichever footer id was being looked up when the block was left, so the message reads,
    // for example, package:id/rel_photo_footer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
