/*
 * Binds the creation_layout screen's seven required children to final fields: an AppBarLayout, a
 * TabLayout, a RecyclerView, two TextViews, an ImageView and the tv_no_pic RelativeLayout. inflate
 * builds the tree and passes its root to bind. bind checks each child in a fixed order. It either
 * constructs the holder with the root cast to RelativeLayout or throws NullPointerException naming
 * the first absent ID. No field changes after construction.
 */
package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.myapp.invitation.R;

public final class CreationLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView emptyListMsg;

  @NonNull
  public final ImageView icontemp;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabHost;

  /**
   * Typed as RelativeLayout, not TextView, matching how bind reads tv_no_pic.
   */
  @NonNull
  public final RelativeLayout tvNoPic;

  @NonNull
  public final TextView txt14Desc;

  /**
   * Stores each reference without checks; bind supplies only non-null views.
   */
  public CreationLayoutBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull TextView emptyListMsg, @NonNull ImageView icontemp,
      @NonNull RecyclerView recyclerView, @NonNull TabLayout tabHost,
      @NonNull RelativeLayout tvNoPic, @NonNull TextView txt14Desc) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.emptyListMsg = emptyListMsg;
    this.icontemp = icontemp;
    this.recyclerView = recyclerView;
    this.tabHost = tabHost;
    this.tvNoPic = tvNoPic;
    this.txt14Desc = txt14Desc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater pick layout params for parent; the
    // addView below performs any attaching.
    View root = inflater.inflate(R.layout.creation_layout, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent would throw here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup leaves this block early, so the constructor runs only when all seven
    // views were found.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.empty_list_msg;
      TextView emptyListMsg = ViewBindings.findChildViewById(rootView, id);
      if (emptyListMsg == null) {
        break missingId;
      }

      id = R.id.icontemp;
      ImageView icontemp = ViewBindings.findChildViewById(rootView, id);
      if (icontemp == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tabHost;
      TabLayout tabHost = ViewBindings.findChildViewById(rootView, id);
      if (tabHost == null) {
        break missingId;
      }

      id = R.id.tv_no_pic;
      RelativeLayout tvNoPic = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPic == null) {
        break missingId;
      }

      id = R.id.txt14Desc;
      TextView txt14Desc = ViewBindings.findChildViewById(rootView, id);
      if (txt14Desc == null) {
        break missingId;
      }

      // Requires the layout's root element to be a RelativeLayout.
      return new CreationLayoutBinding((RelativeLayout) rootView, appbar, emptyListMsg, icontemp,
          recyclerView, tabHost, tvNoPic, txt14Desc);
    }
    // Example: if appbar, empty_list_msg, icontemp and recyclerView resolve but tabHost does not,
    // id equals R.id.tabHost. Its full resource name then goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
