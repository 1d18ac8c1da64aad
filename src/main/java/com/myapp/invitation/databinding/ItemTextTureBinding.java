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
 * Typed references into item_text_ture. Its CardView root is exposed both as rootView and as
 * allRel.
 */
public final class ItemTextTureBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView allRel;

  @NonNull
  public final ImageView itemImage;

  public ItemTextTureBinding(@NonNull CardView rootView, @NonNull CardView allRel,
      @NonNull ImageView itemImage) {
    this.rootView = rootView;
    this.allRel = allRel;
    this.itemImage = itemImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextTureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextTureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is always the root. attachToParent is
    // honoured by addView below.
    View root = inflater.inflate(R.layout.item_text_ture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextTureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root must be a CardView, or this throws ClassCastException before item_image is looked
      // up.
      CardView allRel = (CardView) rootView;

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      return new ItemTextTureBinding((CardView) rootView, allRel, itemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
