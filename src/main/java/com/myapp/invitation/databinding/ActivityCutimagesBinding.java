/*
 * Gives typed access to the six required children of activity_cutimages, three image views and
 * three RelativeLayouts, and to its RelativeLayout root. Both inflate overloads finish in bind, so
 * a tree built either way passes the same id checks. Any missing child surfaces as a
 * NullPointerException rather than as a null field.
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

public final class ActivityCutimagesBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnlayout;

  @NonNull
  public final ImageView cropcancle;

  @NonNull
  public final ImageView cropdone;

  @NonNull
  public final RelativeLayout croplayout;

  @NonNull
  public final ImageView croprecet;

  @NonNull
  public final RelativeLayout header;

  /**
   * Each argument is stored as given; the constructor does no null checks, so only bind ensures
   * every view exists.
   */
  public ActivityCutimagesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnlayout, @NonNull ImageView cropcancle, @NonNull ImageView cropdone,
      @NonNull RelativeLayout croplayout, @NonNull ImageView croprecet,
      @NonNull RelativeLayout header) {
    this.rootView = rootView;
    this.btnlayout = btnlayout;
    this.cropcancle = cropcancle;
    this.cropdone = cropdone;
    this.croplayout = croplayout;
    this.croprecet = croprecet;
    this.header = header;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCutimagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the result is unattached, and its root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCutimagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching waits for the flag check
    // below.
    View root = inflater.inflate(R.layout.activity_cutimages, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails with NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCutimagesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup first stores its id, so the label exit has it for the error message.
      id = R.id.btnlayout;
      RelativeLayout btnlayout = ViewBindings.findChildViewById(rootView, id);
      if (btnlayout == null) {
        break missingId;
      }

      id = R.id.cropcancle;
      ImageView cropcancle = ViewBindings.findChildViewById(rootView, id);
      if (cropcancle == null) {
        break missingId;
      }

      id = R.id.cropdone;
      ImageView cropdone = ViewBindings.findChildViewById(rootView, id);
      if (cropdone == null) {
        break missingId;
      }

      id = R.id.croplayout;
      RelativeLayout croplayout = ViewBindings.findChildViewById(rootView, id);
      if (croplayout == null) {
        break missingId;
      }

      id = R.id.croprecet;
      ImageView croprecet = ViewBindings.findChildViewById(rootView, id);
      if (croprecet == null) {
        break missingId;
      }

      // The header is looked up last, after the crop views, so it is reported only when all five
      // views before it are present.
      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      return new ActivityCutimagesBinding((RelativeLayout) rootView, btnlayout, cropcancle, cropdone,
          croplayout, croprecet, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
