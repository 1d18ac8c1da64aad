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

/**
 * Typed references into item_main_bg. Its CardView root is exposed both as rootView and as allRel.
 */
public final class ItemMainBgBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView allRel;

  @NonNull
  public final ImageView imageView1;

  public ItemMainBgBinding(@NonNull CardView rootView, @NonNull CardView allRel,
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
  public static ItemMainBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout params but defers attaching. This ensures bind
    // receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.item_main_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainBgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root must be a CardView, or this throws ClassCastException before imageView1 is looked
      // up.
      CardView allRel = (CardView) rootView;

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      return new ItemMainBgBinding((CardView) rootView, allRel, imageView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
