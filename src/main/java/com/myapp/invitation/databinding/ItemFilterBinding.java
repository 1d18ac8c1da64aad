/*
 * Holds direct references to the views of the item_filter layout: a CardView root with an
 * ImageView and a TextView beneath it. Both inflate methods end in bind, which also accepts a view
 * inflated elsewhere. bind casts the root first, then looks up the two children in order and
 * throws on the first one absent, so every instance it returns has non-null fields.
 */
package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myapp.invitation.R;

public final class ItemFilterBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView filterRel;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView txtEffect;

  public ItemFilterBinding(@NonNull CardView rootView, @NonNull CardView filterRel,
      @NonNull ImageView imageView, @NonNull TextView txtEffect) {
    this.rootView = rootView;
    this.filterRel = filterRel;
    this.imageView = imageView;
    this.txtEffect = txtEffect;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the parent's layout params; attaching happens only through
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // filterRel is the root itself, so a root that is not a CardView fails here with
      // ClassCastException before any lookup.
      CardView filterRel = (CardView) rootView;

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Checked only after imageView was found; with both absent, the message names imageView.
      id = R.id.txt_effect;
      TextView txtEffect = ViewBindings.findChildViewById(rootView, id);
      if (txtEffect == null) {
        break missingId;
      }

      return new ItemFilterBinding((CardView) rootView, filterRel, imageView, txtEffect);
    }
    // id is the id whose lookup failed, so the message reads, for example, package:id/txt_effect
    // when only the TextView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
