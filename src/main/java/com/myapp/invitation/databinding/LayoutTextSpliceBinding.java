/*
 * Exposes the splice settings layout as typed fields under a root LinearLayout. It holds a color
 * CardView, three TwoSideSeekBar controls for direction, offset and thickness, and a TextView
 * beside each control. Both inflate overloads inflate R.layout.layout_text_splice and delegate to
 * bind, which also accepts a tree that is already inflated. bind makes seven id lookups in order
 * and either builds the binding with every view present or throws naming the first one missing.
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

public final class LayoutTextSpliceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cvTextSpliceColor;

  /**
   * Not a separate child: bind fills it with the root cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutTextSplice;

  @NonNull
  public final TwoSideSeekBar sbTextSpliceDirection;

  @NonNull
  public final TwoSideSeekBar sbTextSpliceOffset;

  @NonNull
  public final TwoSideSeekBar sbTextSpliceThickness;

  @NonNull
  public final TextView tvTextSpliceDirection;

  @NonNull
  public final TextView tvTextSpliceOffset;

  @NonNull
  public final TextView tvTextSpliceThickness;

  public LayoutTextSpliceBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvTextSpliceColor, @NonNull LinearLayout layoutTextSplice,
      @NonNull TwoSideSeekBar sbTextSpliceDirection, @NonNull TwoSideSeekBar sbTextSpliceOffset,
      @NonNull TwoSideSeekBar sbTextSpliceThickness, @NonNull TextView tvTextSpliceDirection,
      @NonNull TextView tvTextSpliceOffset, @NonNull TextView tvTextSpliceThickness) {
    this.rootView = rootView;
    this.cvTextSpliceColor = cvTextSpliceColor;
    this.layoutTextSplice = layoutTextSplice;
    this.sbTextSpliceDirection = sbTextSpliceDirection;
    this.sbTextSpliceOffset = sbTextSpliceOffset;
    this.sbTextSpliceThickness = sbTextSpliceThickness;
    this.tvTextSpliceDirection = tvTextSpliceDirection;
    this.tvTextSpliceOffset = tvTextSpliceOffset;
    this.tvTextSpliceThickness = tvTextSpliceThickness;
  }

  /**
   * Returns the top LinearLayout, which is the view to place in a container or screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextSpliceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextSpliceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent is, so the inflater returns the new root and not
    // parent. Attaching happens next, and only when asked for.
    View root = inflater.inflate(R.layout.layout_text_splice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextSpliceBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out with id still set to that lookup. If only tvTextSpliceOffset is
    // absent, five lookups succeed, the sixth breaks, and tvTextSpliceThickness is never searched.
    missingId: {
      id = R.id.cvTextSpliceColor;
      CardView cvTextSpliceColor = ViewBindings.findChildViewById(rootView, id);
      if (cvTextSpliceColor == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the color card was
      // found.
      LinearLayout layoutTextSplice = (LinearLayout) rootView;

      id = R.id.sbTextSpliceDirection;
      TwoSideSeekBar sbTextSpliceDirection = ViewBindings.findChildViewById(rootView, id);
      if (sbTextSpliceDirection == null) {
        break missingId;
      }

      id = R.id.sbTextSpliceOffset;
      TwoSideSeekBar sbTextSpliceOffset = ViewBindings.findChildViewById(rootView, id);
      if (sbTextSpliceOffset == null) {
        break missingId;
      }

      id = R.id.sbTextSpliceThickness;
      TwoSideSeekBar sbTextSpliceThickness = ViewBindings.findChildViewById(rootView, id);
      if (sbTextSpliceThickness == null) {
        break missingId;
      }

      id = R.id.tvTextSpliceDirection;
      TextView tvTextSpliceDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSpliceDirection == null) {
        break missingId;
      }

      id = R.id.tvTextSpliceOffset;
      TextView tvTextSpliceOffset = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSpliceOffset == null) {
        break missingId;
      }

      id = R.id.tvTextSpliceThickness;
      TextView tvTextSpliceThickness = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSpliceThickness == null) {
        break missingId;
      }

      return new LayoutTextSpliceBinding((LinearLayout) rootView, cvTextSpliceColor,
          layoutTextSplice, sbTextSpliceDirection, sbTextSpliceOffset, sbTextSpliceThickness,
          tvTextSpliceDirection, tvTextSpliceOffset, tvTextSpliceThickness);
    }
    // getResourceName turns the stored int into a readable name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
