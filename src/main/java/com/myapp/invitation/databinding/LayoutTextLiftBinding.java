/*
 * Binds the lift settings layout: a root LinearLayout with a TwoSideSeekBar and a TextView for
 * intensity, exposed as final fields. Both static inflate overloads inflate
 * R.layout.layout_text_lift and delegate to bind. bind resolves the two children in order and
 * throws an exception naming the first missing id.
 */
package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myapp.invitation.R;
import com.myapp.invitation.views.TwoSideSeekBar;

public final class LayoutTextLiftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutTextLift;

  @NonNull
  public final TwoSideSeekBar sbTextLiftIntensity;

  @NonNull
  public final TextView tvTextLiftIntensity;

  public LayoutTextLiftBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutTextLift,
      @NonNull TwoSideSeekBar sbTextLiftIntensity, @NonNull TextView tvTextLiftIntensity) {
    this.rootView = rootView;
    this.layoutTextLift = layoutTextLift;
    this.sbTextLiftIntensity = sbTextLiftIntensity;
    this.tvTextLiftIntensity = tvTextLiftIntensity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static LayoutTextLiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextLiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_text_lift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextLiftBinding bind(@NonNull View rootView) {
    // The label lets each failed lookup jump straight to the error code below, with id naming the
    // absent view, without nesting the checks.
    int id;
    missingId: {
      LinearLayout layoutTextLift = (LinearLayout) rootView;

      id = R.id.sbTextLiftIntensity;
      TwoSideSeekBar sbTextLiftIntensity = ViewBindings.findChildViewById(rootView, id);
      if (sbTextLiftIntensity == null) {
        break missingId;
      }

      id = R.id.tvTextLiftIntensity;
      TextView tvTextLiftIntensity = ViewBindings.findChildViewById(rootView, id);
      if (tvTextLiftIntensity == null) {
        break missingId;
      }

      // Reached only once both lookups returned views, so no field of the new binding is null.
      return new LayoutTextLiftBinding((LinearLayout) rootView, layoutTextLift, sbTextLiftIntensity,
          tvTextLiftIntensity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
