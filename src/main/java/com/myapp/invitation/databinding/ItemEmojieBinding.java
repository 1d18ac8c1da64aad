/*
 * Holds direct references to the views of the item_emojie layout: a RelativeLayout root with an
 * ImageView and a nested RelativeLayout beneath it. Both inflate methods end in bind, which also
 * accepts a view inflated elsewhere. bind looks up the two children in a fixed order and throws on
 * the first one absent, so every instance it returns has non-null fields.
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

public final class ItemEmojieBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final RelativeLayout rel;

  public ItemEmojieBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageview,
      @NonNull RelativeLayout rel) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.rel = rel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmojieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmojieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the parent's layout params but leaves attaching to the addView
    // call below.
    View root = inflater.inflate(R.layout.item_emojie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmojieBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageview;
      // The generic lookup casts to the variable's type, so a view with this id but of another
      // class fails with ClassCastException.
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      // Reached only when imageview was found; if both children are absent, the message names
      // imageview, not rel.
      id = R.id.rel;
      RelativeLayout rel = ViewBindings.findChildViewById(rootView, id);
      if (rel == null) {
        break missingId;
      }

      return new ItemEmojieBinding((RelativeLayout) rootView, imageview, rel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
