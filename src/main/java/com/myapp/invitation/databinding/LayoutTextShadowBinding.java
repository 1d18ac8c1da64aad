/*
 * Gives typed access to the shadow settings layout under a root LinearLayout. It holds a CardView
 * for the color, four TwoSideSeekBar controls for alpha, blur, direction and offset, and a
 * TextView for each of them. inflate builds R.layout.layout_text_shadow and passes the root to
 * bind, and bind may also wrap an existing tree. bind runs nine id lookups in a fixed order and
 * either returns a fully populated binding or throws naming the first absent id.
 */
package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myapp.invitation.R;
import com.myapp.invitation.views.TwoSideSeekBar;

public final class LayoutTextShadowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cvTextShadowColor;

  /**
   * Same LinearLayout as rootView, taken from the cast in bind.
   */
  @NonNull
  public final LinearLayout layoutTextShadow;

  @NonNull
  public final TwoSideSeekBar sbTextShadowAlpha;

  @NonNull
  public final TwoSideSeekBar sbTextShadowBlur;

  @NonNull
  public final TwoSideSeekBar sbTextShadowDirection;

  @NonNull
  public final TwoSideSeekBar sbTextShadowOffset;

  @NonNull
  public final TextView tvTextShadowAlpha;

  @NonNull
  public final TextView tvTextShadowBlur;

  @NonNull
  public final TextView tvTextShadowDirection;

  @NonNull
  public final TextView tvTextShadowOffset;

  /**
   * Parameter order must match the call in bind. Several adjacent parameters share a type, so
   * swapping two would still compile but bind the wrong seek bar or label.
   */
  public LayoutTextShadowBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvTextShadowColor, @NonNull LinearLayout layoutTextShadow,
      @NonNull TwoSideSeekBar sbTextShadowAlpha, @NonNull TwoSideSeekBar sbTextShadowBlur,
      @NonNull TwoSideSeekBar sbTextShadowDirection, @NonNull TwoSideSeekBar sbTextShadowOffset,
      @NonNull TextView tvTextShadowAlpha, @NonNull TextView tvTextShadowBlur,
      @NonNull TextView tvTextShadowDirection, @NonNull TextView tvTextShadowOffset) {
    this.rootView = rootView;
    this.cvTextShadowColor = cvTextShadowColor;
    this.layoutTextShadow = layoutTextShadow;
    this.sbTextShadowAlpha = sbTextShadowAlpha;
    this.sbTextShadowBlur = sbTextShadowBlur;
    this.sbTextShadowDirection = sbTextShadowDirection;
    this.sbTextShadowOffset = sbTextShadowOffset;
    this.tvTextShadowAlpha = tvTextShadowAlpha;
    this.tvTextShadowBlur = tvTextShadowBlur;
    this.tvTextShadowDirection = tvTextShadowDirection;
    this.tvTextShadowOffset = tvTextShadowOffset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextShadowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root is added to parent after inflation; the returned binding
   * wraps the inflated root in both cases.
   */
  @NonNull
  public static LayoutTextShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_text_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextShadowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and id is updated before each one, so after a break id identifies
    // the failing view. For a layout that lacks only tvTextShadowBlur, six lookups succeed and the
    // seventh breaks with id = R.id.tvTextShadowBlur.
    missingId: {
      id = R.id.cvTextShadowColor;
      CardView cvTextShadowColor = ViewBindings.findChildViewById(rootView, id);
      if (cvTextShadowColor == null) {
        break missingId;
      }

      // The cast runs after the color card lookup, so a missing card is reported before a wrong
      // root type is.
      LinearLayout layoutTextShadow = (LinearLayout) rootView;

      id = R.id.sbTextShadowAlpha;
      TwoSideSeekBar sbTextShadowAlpha = ViewBindings.findChildViewById(rootView, id);
      if (sbTextShadowAlpha == null) {
        break missingId;
      }

      id = R.id.sbTextShadowBlur;
      TwoSideSeekBar sbTextShadowBlur = ViewBindings.findChildViewById(rootView, id);
      if (sbTextShadowBlur == null) {
        break missingId;
      }

      id = R.id.sbTextShadowDirection;
      TwoSideSeekBar sbTextShadowDirection = ViewBindings.findChildViewById(rootView, id);
      if (sbTextShadowDirection == null) {
        break missingId;
      }

      id = R.id.sbTextShadowOffset;
      TwoSideSeekBar sbTextShadowOffset = ViewBindings.findChildViewById(rootView, id);
      if (sbTextShadowOffset == null) {
        break missingId;
      }

      id = R.id.tvTextShadowAlpha;
      TextView tvTextShadowAlpha = ViewBindings.findChildViewById(rootView, id);
      if (tvTextShadowAlpha == null) {
        break missingId;
      }

      id = R.id.tvTextShadowBlur;
      TextView tvTextShadowBlur = ViewBindings.findChildViewById(rootView, id);
      if (tvTextShadowBlur == null) {
        break missingId;
      }

      id = R.id.tvTextShadowDirection;
      TextView tvTextShadowDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvTextShadowDirection == null) {
        break missingId;
      }

      id = R.id.tvTextShadowOffset;
      TextView tvTextShadowOffset = ViewBindings.findChildViewById(rootView, id);
      if (tvTextShadowOffset == null) {
        break missingId;
      }

      return new LayoutTextShadowBinding((LinearLayout) rootView, cvTextShadowColor, layoutTextShadow,
          sbTextShadowAlpha, sbTextShadowBlur, sbTextShadowDirection, sbTextShadowOffset,
          tvTextShadowAlpha, tvTextShadowBlur, tvTextShadowDirection, tvTextShadowOffset);
    }
    // Reached only via break; converts the int id to its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
