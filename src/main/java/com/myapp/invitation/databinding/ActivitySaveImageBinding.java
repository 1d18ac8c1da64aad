/*
 * Wraps the save image screen layout, giving typed access to its ad view, two layout containers,
 * the image view and the share button. The inflate methods turn the layout resource into a view
 * tree with attaching done by hand, then call bind. bind finds each of the five children by ID in
 * a fixed order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrirex.googlead.GoogleNativeAdView;
import com.myapp.invitation.R;

public final class ActivitySaveImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as the ad library's GoogleNativeAdView, so the layout must declare a view of that class
   * under this ID or bind fails on the cast.
   */
  @NonNull
  public final GoogleNativeAdView adView;

  @NonNull
  public final RelativeLayout buttonBack;

  @NonNull
  public final RelativeLayout homeRel;

  @NonNull
  public final ImageView saveImgView;

  @NonNull
  public final Button share;

  public ActivitySaveImageBinding(@NonNull LinearLayout rootView,
      @NonNull GoogleNativeAdView adView, @NonNull RelativeLayout buttonBack,
      @NonNull RelativeLayout homeRel, @NonNull ImageView saveImgView, @NonNull Button share) {
    this.rootView = rootView;
    this.adView = adView;
    this.buttonBack = buttonBack;
    this.homeRel = homeRel;
    this.saveImgView = saveImgView;
    this.share = share;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaveImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back; when attachToParent is true
    // it is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_save_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaveImageBinding bind(@NonNull View rootView) {
    int id;
    // Any break out of this block skips the return and goes to the throw; id always holds the ID
    // of the lookup that failed.
    missingId: {
      id = R.id.adView;
      GoogleNativeAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.button_back;
      RelativeLayout buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.home_rel;
      RelativeLayout homeRel = ViewBindings.findChildViewById(rootView, id);
      if (homeRel == null) {
        break missingId;
      }

      id = R.id.save_img_view;
      ImageView saveImgView = ViewBindings.findChildViewById(rootView, id);
      if (saveImgView == null) {
        break missingId;
      }

      id = R.id.share;
      Button share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // Reached only when all five children were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivitySaveImageBinding((LinearLayout) rootView, adView, buttonBack, homeRel,
          saveImgView, share);
    }
    // Turns the failed numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
