/*
 * Holds direct references to the views of the item_font layout: a ShimmerFrameLayout root
 * containing two CardViews and two ImageViews. Both inflate methods end in bind, which also
 * accepts a view inflated elsewhere. bind looks up the four children in a fixed order, cv_first,
 * cv_second, ic_thumb and then iv_check, and stops at the first one absent. Only after all four
 * are found is the root cast, so every instance it returns has non-null fields and shimmerLayout
 * is the root.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.myapp.invitation.R;

public final class ItemFontBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final CardView cvFirst;

  @NonNull
  public final CardView cvSecond;

  @NonNull
  public final ImageView icThumb;

  @NonNull
  public final ImageView ivCheck;

  /**
   * Same object as rootView when built by bind.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  public ItemFontBinding(@NonNull ShimmerFrameLayout rootView, @NonNull CardView cvFirst,
      @NonNull CardView cvSecond, @NonNull ImageView icThumb, @NonNull ImageView ivCheck,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.cvFirst = cvFirst;
    this.cvSecond = cvSecond;
    this.icThumb = icThumb;
    this.ivCheck = ivCheck;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false takes layout params from the parent without attaching it; addView
    // attaches only on request.
    View root = inflater.inflate(R.layout.item_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFontBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cv_first;
      // The generic lookup casts to CardView here; a view with this id but of another class fails
      // with ClassCastException.
      CardView cvFirst = ViewBindings.findChildViewById(rootView, id);
      if (cvFirst == null) {
        break missingId;
      }

      id = R.id.cv_second;
      CardView cvSecond = ViewBindings.findChildViewById(rootView, id);
      if (cvSecond == null) {
        break missingId;
      }

      id = R.id.ic_thumb;
      ImageView icThumb = ViewBindings.findChildViewById(rootView, id);
      if (icThumb == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root of the wrong type with a missing child reports
      // the missing id first, not a ClassCastException.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

      return new ItemFontBinding((ShimmerFrameLayout) rootView, cvFirst, cvSecond, icThumb, ivCheck,
          shimmerLayout);
    }
    // For example, if ic_thumb and iv_check are both absent, id holds ic_thumb, and only that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
