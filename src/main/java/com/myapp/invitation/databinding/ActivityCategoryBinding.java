/*
 * Binds the activity_category layout to typed fields: a native ad view, the header, the back
 * container, the list and the category-name text. Inflation goes through bind, which checks the
 * children in field order. It throws NullPointerException naming the first absent id, so a layout
 * missing several views reports only the earliest one.
 */
package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrirex.googlead.GoogleNativeAdView;
import com.myapp.invitation.R;

public final class ActivityCategoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final GoogleNativeAdView adView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RelativeLayout loutBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCatName;

  public ActivityCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull GoogleNativeAdView adView, @NonNull RelativeLayout header,
      @NonNull RelativeLayout loutBack, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCatName) {
    this.rootView = rootView;
    this.adView = adView;
    this.header = header;
    this.loutBack = loutBack;
    this.recyclerView = recyclerView;
    this.tvCatName = tvCatName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.activity_category, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ad view is checked first, so its absence is reported even when later views are also
      // missing.
      id = R.id.adView;
      GoogleNativeAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loutBack;
      RelativeLayout loutBack = ViewBindings.findChildViewById(rootView, id);
      if (loutBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cat_name;
      TextView tvCatName = ViewBindings.findChildViewById(rootView, id);
      if (tvCatName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout.
      return new ActivityCategoryBinding((RelativeLayout) rootView, adView, header, loutBack,
          recyclerView, tvCatName);
    }
    // getResourceName itself throws Resources.NotFoundException if the id has no name in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
