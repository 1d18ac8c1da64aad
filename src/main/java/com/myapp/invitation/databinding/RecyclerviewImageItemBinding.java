/*
 * Binds one image cell of a list: an AspectRatioRelativeLayout root holding a single ImageView.
 * Bind looks up the image by ID and reuses the root as parentView, so both root fields point to
 * the same view.
 */
package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myapp.invitation.R;
import com.myapp.invitation.views.AspectRatioRelativeLayout;

public final class RecyclerviewImageItemBinding implements ViewBinding {
  /**
   * Root of the cell. Because bind casts the given view, the root must be an
   * AspectRatioRelativeLayout.
   */
  @NonNull
  public final AspectRatioRelativeLayout rootView;

  @NonNull
  public final ImageView imageDrawee;

  @NonNull
  public final AspectRatioRelativeLayout parentView;

  public RecyclerviewImageItemBinding(@NonNull AspectRatioRelativeLayout rootView,
      @NonNull ImageView imageDrawee, @NonNull AspectRatioRelativeLayout parentView) {
    this.rootView = rootView;
    this.imageDrawee = imageDrawee;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public AspectRatioRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the cell root; a manual addView follows only on
    // request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.recyclerview_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewImageItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Only image_drawee is searched for, so a missing-view error can only ever name that ID.
    missingId: {
      id = R.id.image_drawee;
      ImageView imageDrawee = ViewBindings.findChildViewById(rootView, id);
      if (imageDrawee == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches the root's children and not the root itself, so
      // the root is taken by casting rather than by lookup; parentView and rootView end up as the
      // same object.
      AspectRatioRelativeLayout parentView = (AspectRatioRelativeLayout) rootView;

      return new RecyclerviewImageItemBinding((AspectRatioRelativeLayout) rootView, imageDrawee,
          parentView);
    }
    // The resource name gives the message a readable ID in place of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
