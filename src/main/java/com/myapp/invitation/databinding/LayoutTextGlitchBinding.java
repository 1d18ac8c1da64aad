/*
 * Gives typed access to the views of the glitch settings layout: two image views, two
 * TwoSideSeekBar controls and two text views under a root LinearLayout. inflate builds the tree
 * from R.layout.layout_text_glitch and passes its root to bind, and bind can also be called on a
 * tree that already exists. bind looks up each required child by id in a fixed order and throws on
 * the first one that is missing. A binding it returns therefore has every field set.
 */
package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myapp.invitation.R;
import com.myapp.invitation.views.TwoSideSeekBar;

public final class LayoutTextGlitchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView cvTextGlitchColor1;

  @NonNull
  public final ImageView cvTextGlitchColor2;

  /**
   * Same object as rootView, because bind casts the root instead of searching for a child.
   */
  @NonNull
  public final LinearLayout layoutTextGlitch;

  @NonNull
  public final TwoSideSeekBar sbTextGlitchDirection;

  @NonNull
  public final TwoSideSeekBar sbTextGlitchOffset;

  @NonNull
  public final TextView tvTextGlitchDirection;

  @NonNull
  public final TextView tvTextGlitchOffset;

  public LayoutTextGlitchBinding(@NonNull LinearLayout rootView, @NonNull ImageView cvTextGlitchColor1,
      @NonNull ImageView cvTextGlitchColor2, @NonNull LinearLayout layoutTextGlitch,
      @NonNull TwoSideSeekBar sbTextGlitchDirection, @NonNull TwoSideSeekBar sbTextGlitchOffset,
      @NonNull TextView tvTextGlitchDirection, @NonNull TextView tvTextGlitchOffset) {
    this.rootView = rootView;
    this.cvTextGlitchColor1 = cvTextGlitchColor1;
    this.cvTextGlitchColor2 = cvTextGlitchColor2;
    this.layoutTextGlitch = layoutTextGlitch;
    this.sbTextGlitchDirection = sbTextGlitchDirection;
    this.sbTextGlitchOffset = sbTextGlitchOffset;
    this.tvTextGlitchDirection = tvTextGlitchDirection;
    this.tvTextGlitchOffset = tvTextGlitchOffset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextGlitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextGlitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root; with true it would return parent,
    // and bind would then search for these ids under the parent. parent is still passed so that
    // the root gets its layout params from it.
    View root = inflater.inflate(R.layout.layout_text_glitch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextGlitchBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break out of this labeled block leaves it holding the id
    // that was missing. For example, if cvTextGlitchColor2 is absent, the later lookups never run
    // and the message names cvTextGlitchColor2.
    missingId: {
      id = R.id.cvTextGlitchColor1;
      ImageView cvTextGlitchColor1 = ViewBindings.findChildViewById(rootView, id);
      if (cvTextGlitchColor1 == null) {
        break missingId;
      }

      id = R.id.cvTextGlitchColor2;
      ImageView cvTextGlitchColor2 = ViewBindings.findChildViewById(rootView, id);
      if (cvTextGlitchColor2 == null) {
        break missingId;
      }

      // A root of any other type fails this cast with a ClassCastException instead of the
      // missing-view error.
      LinearLayout layoutTextGlitch = (LinearLayout) rootView;

      id = R.id.sbTextGlitchDirection;
      TwoSideSeekBar sbTextGlitchDirection = ViewBindings.findChildViewById(rootView, id);
      if (sbTextGlitchDirection == null) {
        break missingId;
      }

      id = R.id.sbTextGlitchOffset;
      TwoSideSeekBar sbTextGlitchOffset = ViewBindings.findChildViewById(rootView, id);
      if (sbTextGlitchOffset == null) {
        break missingId;
      }

      id = R.id.tvTextGlitchDirection;
      TextView tvTextGlitchDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvTextGlitchDirection == null) {
        break missingId;
      }

      id = R.id.tvTextGlitchOffset;
      TextView tvTextGlitchOffset = ViewBindings.findChildViewById(rootView, id);
      if (tvTextGlitchOffset == null) {
        break missingId;
      }

      return new LayoutTextGlitchBinding((LinearLayout) rootView, cvTextGlitchColor1,
          cvTextGlitchColor2, layoutTextGlitch, sbTextGlitchDirection, sbTextGlitchOffset,
          tvTextGlitchDirection, tvTextGlitchOffset);
    }
    // Reached only through a break; the numeric id becomes its full resource name so the message
    // points at the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
