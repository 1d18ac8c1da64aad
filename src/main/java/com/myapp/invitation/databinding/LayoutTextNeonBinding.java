/*
 * Binds the neon settings layout, with typed fields for its root LinearLayout, the intensity
 * TwoSideSeekBar and its TextView. Callers either inflate R.layout.layout_text_neon through
 * inflate or pass an existing tree to bind. Both paths end in bind, which fails at once when a
 * required child id is missing.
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

public final class LayoutTextNeonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Alias of rootView; there is no separate container view.
   */
  @NonNull
  public final LinearLayout layoutTextNeon;

  @NonNull
  public final TwoSideSeekBar sbTextNeonIntensity;

  @NonNull
  public final TextView tvTextNeonIntensity;

  public LayoutTextNeonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutTextNeon,
      @NonNull TwoSideSeekBar sbTextNeonIntensity, @NonNull TextView tvTextNeonIntensity) {
    this.rootView = rootView;
    this.layoutTextNeon = layoutTextNeon;
    this.sbTextNeonIntensity = sbTextNeonIntensity;
    this.tvTextNeonIntensity = tvTextNeonIntensity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextNeonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextNeonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so that bind always receives the inflated root, not
    // parent.
    View root = inflater.inflate(R.layout.layout_text_neon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextNeonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout layoutTextNeon = (LinearLayout) rootView;

      // The seek bar is checked before the text view, so when both are missing the error names
      // sbTextNeonIntensity.
      id = R.id.sbTextNeonIntensity;
      TwoSideSeekBar sbTextNeonIntensity = ViewBindings.findChildViewById(rootView, id);
      if (sbTextNeonIntensity == null) {
        break missingId;
      }

      id = R.id.tvTextNeonIntensity;
      TextView tvTextNeonIntensity = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNeonIntensity == null) {
        break missingId;
      }

      return new LayoutTextNeonBinding((LinearLayout) rootView, layoutTextNeon, sbTextNeonIntensity,
          tvTextNeonIntensity);
    }
    // getResourceName gives a package-qualified name, which is much easier to trace than the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
