/*
 * Wraps the settings screen layout in one object whose final fields give typed access to its ad
 * view, six icon image views, a back image, six clickable rows, a top container and a title text
 * view. Each inflate method turns the layout resource into a view tree without attaching it, adds
 * it to the parent by hand when asked, then calls bind. bind finds each child by ID in a fixed
 * order, casts the root to LinearLayout and passes all references to the constructor. If any
 * lookup finds nothing, bind throws and names the first missing ID, so no binding with null fields
 * is ever returned.
 */
package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrirex.googlead.GoogleNativeAdView;
import com.myapp.invitation.R;

/**
 * Fields are final and set only in the constructor, so an instance keeps pointing at the views
 * found in the tree it was bound to.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GoogleNativeAdView adView;

  /**
   * The six icn fields are looked up one after another in bind in numeric order, so if several are
   * missing the error names the one with the lowest number.
   */
  @NonNull
  public final AppCompatImageView icn0;

  @NonNull
  public final AppCompatImageView icn1;

  @NonNull
  public final AppCompatImageView icn2;

  @NonNull
  public final AppCompatImageView icn3;

  @NonNull
  public final AppCompatImageView icn4;

  @NonNull
  public final AppCompatImageView icn5;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final RelativeLayout rlCleardata;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlMoreApp;

  @NonNull
  public final RelativeLayout rlPrivacyPolicy;

  @NonNull
  public final RelativeLayout rlRateus;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each reference without checking it; bind is the path that confirms every view exists
   * before calling this.
   */
  public ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull GoogleNativeAdView adView,
      @NonNull AppCompatImageView icn0, @NonNull AppCompatImageView icn1,
      @NonNull AppCompatImageView icn2, @NonNull AppCompatImageView icn3,
      @NonNull AppCompatImageView icn4, @NonNull AppCompatImageView icn5,
      @NonNull AppCompatImageView imgBack, @NonNull RelativeLayout rlCleardata,
      @NonNull RelativeLayout rlFeedback, @NonNull RelativeLayout rlMoreApp,
      @NonNull RelativeLayout rlPrivacyPolicy, @NonNull RelativeLayout rlRateus,
      @NonNull RelativeLayout rlShare, @NonNull RelativeLayout topLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adView = adView;
    this.icn0 = icn0;
    this.icn1 = icn1;
    this.icn2 = icn2;
    this.icn3 = icn3;
    this.icn4 = icn4;
    this.icn5 = icn5;
    this.imgBack = imgBack;
    this.rlCleardata = rlCleardata;
    this.rlFeedback = rlFeedback;
    this.rlMoreApp = rlMoreApp;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.rlRateus = rlRateus;
    this.rlShare = rlShare;
    this.topLayout = topLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the result is always the layout root, which
    // bind needs to cast it to LinearLayout; a true flag with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // id is set before every lookup so that, after a break, it still holds the ID of the view that
    // was not found.
    int id;
    missingId: {
      // Each lookup casts to the local variable's type, so a view with the right ID but another
      // class throws ClassCastException instead of reaching the break.
      id = R.id.adView;
      GoogleNativeAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.icn0;
      AppCompatImageView icn0 = ViewBindings.findChildViewById(rootView, id);
      if (icn0 == null) {
        break missingId;
      }

      id = R.id.icn1;
      AppCompatImageView icn1 = ViewBindings.findChildViewById(rootView, id);
      if (icn1 == null) {
        break missingId;
      }

      id = R.id.icn2;
      AppCompatImageView icn2 = ViewBindings.findChildViewById(rootView, id);
      if (icn2 == null) {
        break missingId;
      }

      id = R.id.icn3;
      AppCompatImageView icn3 = ViewBindings.findChildViewById(rootView, id);
      if (icn3 == null) {
        break missingId;
      }

      id = R.id.icn4;
      AppCompatImageView icn4 = ViewBindings.findChildViewById(rootView, id);
      if (icn4 == null) {
        break missingId;
      }

      id = R.id.icn5;
      AppCompatImageView icn5 = ViewBindings.findChildViewById(rootView, id);
      if (icn5 == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rl_Cleardata;
      RelativeLayout rlCleardata = ViewBindings.findChildViewById(rootView, id);
      if (rlCleardata == null) {
        break missingId;
      }

      id = R.id.rl_Feedback;
      RelativeLayout rlFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.rl_MoreApp;
      RelativeLayout rlMoreApp = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreApp == null) {
        break missingId;
      }

      id = R.id.rl_PrivacyPolicy;
      RelativeLayout rlPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.rl_Rateus;
      RelativeLayout rlRateus = ViewBindings.findChildViewById(rootView, id);
      if (rlRateus == null) {
        break missingId;
      }

      id = R.id.rl_Share;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen child lookups succeeded; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, adView, icn0, icn1, icn2, icn3,
          icn4, icn5, imgBack, rlCleardata, rlFeedback, rlMoreApp, rlPrivacyPolicy, rlRateus,
          rlShare, topLayout, tvTitle);
    }
    // Turns the numeric ID of the first missing view into its resource name so the
    // NullPointerException message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
