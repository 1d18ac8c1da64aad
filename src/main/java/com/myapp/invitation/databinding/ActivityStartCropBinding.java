/*
 * Binds the activity_start_crop layout's five required children, including a CropImageView from
 * the simplecropview library, to final fields. inflate builds the tree and passes its root to
 * bind. bind looks up each child in order and either constructs the holder or throws
 * NullPointerException naming the first absent ID.
 */
package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.isseiaoki.simplecropview.CropImageView;
import com.myapp.invitation.R;

public final class ActivityStartCropBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout loutBack;

  @NonNull
  public final RelativeLayout loutRotate;

  @NonNull
  public final RelativeLayout loutSave;

  /**
   * Keeps the references as given without checking them; bind is the path that guarantees each one
   * is non-null.
   */
  public ActivityStartCropBinding(@NonNull RelativeLayout rootView,
      @NonNull CropImageView cropImageView, @NonNull RelativeLayout headerLayout,
      @NonNull RelativeLayout loutBack, @NonNull RelativeLayout loutRotate,
      @NonNull RelativeLayout loutSave) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
    this.headerLayout = headerLayout;
    this.loutBack = loutBack;
    this.loutRotate = loutRotate;
    this.loutSave = loutSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from parent; attaching
    // is handled just below.
    View root = inflater.inflate(R.layout.activity_start_crop, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartCropBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block, skipping the constructor; id then names the view
    // that failed.
    missingId: {
      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.loutBack;
      RelativeLayout loutBack = ViewBindings.findChildViewById(rootView, id);
      if (loutBack == null) {
        break missingId;
      }

      id = R.id.loutRotate;
      RelativeLayout loutRotate = ViewBindings.findChildViewById(rootView, id);
      if (loutRotate == null) {
        break missingId;
      }

      id = R.id.loutSave;
      RelativeLayout loutSave = ViewBindings.findChildViewById(rootView, id);
      if (loutSave == null) {
        break missingId;
      }

      // Assumes the layout's root element is a RelativeLayout; otherwise the cast throws
      // ClassCastException.
      return new ActivityStartCropBinding((RelativeLayout) rootView, cropImageView, headerLayout,
          loutBack, loutRotate, loutSave);
    }
    // Example: if cropImageView and headerLayout resolve but loutBack does not, id holds
    // R.id.loutBack and the exception message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
