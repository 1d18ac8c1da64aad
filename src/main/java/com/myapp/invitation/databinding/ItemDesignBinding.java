/*
 * Holds direct references to the views of the item_design layout: a CardView root and one
 * ImageView beneath it. Both inflate methods end in bind, which can also take a view inflated
 * elsewhere. bind looks up each child once by id and throws if it is absent, so every instance it
 * returns has non-null fields.
 */
package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myapp.invitation.R;

public final class ItemDesignBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView allRel;

  @NonNull
  public final ImageView imageView1;

  /**
   * allRel and rootView receive the same object when built by bind.
   */
  public ItemDesignBinding(@NonNull CardView rootView, @NonNull CardView allRel,
      @NonNull ImageView imageView1) {
    this.rootView = rootView;
    this.allRel = allRel;
    this.imageView1 = imageView1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can take layout params from it without
    // attaching; addView then attaches only when asked.
    View root = inflater.inflate(R.layout.item_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDesignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a CardView fails here with ClassCastException, before any child is
      // looked up.
      CardView allRel = (CardView) rootView;

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      return new ItemDesignBinding((CardView) rootView, allRel, imageView1);
    }
    // id still holds the last id tried, so a missing imageView1 yields its resource name, of the
    // form package:id/imageView1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
