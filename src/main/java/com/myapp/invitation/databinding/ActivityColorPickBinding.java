/*
 * Wraps the activity_color_pick layout and exposes the back and done buttons, two image views and
 * a container as non-null fields. The static inflate methods build the view tree and hand it to
 * bind. bind resolves btn_back, btn_done, img_base, img_putcolor and ll in that order. It stops at
 * the first null lookup with a NullPointerException that carries that view's resource name.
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

public final class ActivityColorPickBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final RelativeLayout btnDone;

  @NonNull
  public final ImageView imgBase;

  @NonNull
  public final ImageView imgPutcolor;

  @NonNull
  public final RelativeLayout ll;

  public ActivityColorPickBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull RelativeLayout btnDone, @NonNull ImageView imgBase,
      @NonNull ImageView imgPutcolor, @NonNull RelativeLayout ll) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDone = btnDone;
    this.imgBase = imgBase;
    this.imgPutcolor = imgPutcolor;
    this.ll = ll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same instance passed to the constructor, so it is the root that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityColorPickBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the one-argument form never
    // attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColorPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root even when a
    // parent is given, which lets bind cast it.
    View root = inflater.inflate(R.layout.activity_color_pick, parent, false);
    if (attachToParent) {
      // Adding here, after inflation, attaches the same root that is then bound; a null parent
      // with true throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColorPickBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_done;
      RelativeLayout btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.img_base;
      ImageView imgBase = ViewBindings.findChildViewById(rootView, id);
      if (imgBase == null) {
        break missingId;
      }

      id = R.id.img_putcolor;
      ImageView imgPutcolor = ViewBindings.findChildViewById(rootView, id);
      if (imgPutcolor == null) {
        break missingId;
      }

      id = R.id.ll;
      RelativeLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new ActivityColorPickBinding((RelativeLayout) rootView, btnBack, btnDone, imgBase,
          imgPutcolor, ll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
