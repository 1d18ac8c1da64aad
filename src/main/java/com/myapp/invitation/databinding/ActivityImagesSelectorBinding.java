/*
 * Binds the activity_images_selector layout, whose root is a LinearLayout, and exposes two
 * DragSelectRecyclerView lists, a confirm ImageView, three TextViews and two RelativeLayout
 * containers. inflate inflates the layout and hands the root to bind. bind checks the eight
 * required IDs in order and throws a NullPointerException naming the first missing one.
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
import com.myapp.invitation.customGallery.dragRv.DragSelectRecyclerView;

public final class ActivityImagesSelectorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomLy;

  /**
   * Both lists share the DragSelectRecyclerView type; the generic lookup in bind returns that
   * type, so a view of another type under image_recycerview or previewRv throws ClassCastException
   * when it is assigned.
   */
  @NonNull
  public final DragSelectRecyclerView imageRecycerview;

  @NonNull
  public final DragSelectRecyclerView previewRv;

  @NonNull
  public final ImageView selectorButtonConfirm;

  @NonNull
  public final TextView tvEmptyMsg;

  @NonNull
  public final RelativeLayout txt14Desc;

  @NonNull
  public final TextView txtmange;

  @NonNull
  public final TextView txtt;

  public ActivityImagesSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottomLy, @NonNull DragSelectRecyclerView imageRecycerview,
      @NonNull DragSelectRecyclerView previewRv, @NonNull ImageView selectorButtonConfirm,
      @NonNull TextView tvEmptyMsg, @NonNull RelativeLayout txt14Desc, @NonNull TextView txtmange,
      @NonNull TextView txtt) {
    this.rootView = rootView;
    this.bottomLy = bottomLy;
    this.imageRecycerview = imageRecycerview;
    this.previewRv = previewRv;
    this.selectorButtonConfirm = selectorButtonConfirm;
    this.tvEmptyMsg = tvEmptyMsg;
    this.txt14Desc = txt14Desc;
    this.txtmange = txtmange;
    this.txtt = txtt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagesSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagesSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; the root is attached afterwards when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_images_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagesSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the block with id set to the ID just searched, which the code after the
    // block turns into a resource name.
    missingId: {
      id = R.id.bottom_ly;
      RelativeLayout bottomLy = ViewBindings.findChildViewById(rootView, id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.image_recycerview;
      DragSelectRecyclerView imageRecycerview = ViewBindings.findChildViewById(rootView, id);
      if (imageRecycerview == null) {
        break missingId;
      }

      id = R.id.previewRv;
      DragSelectRecyclerView previewRv = ViewBindings.findChildViewById(rootView, id);
      if (previewRv == null) {
        break missingId;
      }

      id = R.id.selector_button_confirm;
      ImageView selectorButtonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (selectorButtonConfirm == null) {
        break missingId;
      }

      id = R.id.tv_empty_msg;
      TextView tvEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMsg == null) {
        break missingId;
      }

      id = R.id.txt14Desc;
      RelativeLayout txt14Desc = ViewBindings.findChildViewById(rootView, id);
      if (txt14Desc == null) {
        break missingId;
      }

      id = R.id.txtmange;
      TextView txtmange = ViewBindings.findChildViewById(rootView, id);
      if (txtmange == null) {
        break missingId;
      }

      id = R.id.txtt;
      TextView txtt = ViewBindings.findChildViewById(rootView, id);
      if (txtt == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException instead of
      // the missing-view error.
      return new ActivityImagesSelectorBinding((LinearLayout) rootView, bottomLy, imageRecycerview,
          previewRv, selectorButtonConfirm, tvEmptyMsg, txt14Desc, txtmange, txtt);
    }
    // Example: with the first six views found but txtmange absent, id holds R.id.txtmange and the
    // message ends with package:id/txtmange.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
