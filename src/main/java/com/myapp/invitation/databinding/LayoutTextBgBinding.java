/*
 * Gives typed, non-null access to the views of the layout_text_bg tree, whose root is a
 * LinearLayout. bind looks up seven required children by ID: one CardView, three TwoSideSeekBar
 * views and three TextView labels. It stores them in final fields, and layoutTextBg is the root
 * itself. inflate builds the tree and passes it to bind. bind either returns a complete binding or
 * throws a NullPointerException naming the first view it could not find.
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

public final class LayoutTextBgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cvTextBgColor;

  /**
   * Refers to the same LinearLayout as rootView; bind supplies the root for both.
   */
  @NonNull
  public final LinearLayout layoutTextBg;

  @NonNull
  public final TwoSideSeekBar sbTextBgAlpha;

  @NonNull
  public final TwoSideSeekBar sbTextBgRoundness;

  @NonNull
  public final TwoSideSeekBar sbTextBgSpread;

  @NonNull
  public final TextView tvTextBgAlpha;

  @NonNull
  public final TextView tvTextBgRoundness;

  @NonNull
  public final TextView tvTextBgSpread;

  /**
   * Assigns the references without checks; bind is what makes sure each one was found.
   */
  public LayoutTextBgBinding(@NonNull LinearLayout rootView, @NonNull CardView cvTextBgColor,
      @NonNull LinearLayout layoutTextBg, @NonNull TwoSideSeekBar sbTextBgAlpha,
      @NonNull TwoSideSeekBar sbTextBgRoundness, @NonNull TwoSideSeekBar sbTextBgSpread,
      @NonNull TextView tvTextBgAlpha, @NonNull TextView tvTextBgRoundness,
      @NonNull TextView tvTextBgSpread) {
    this.rootView = rootView;
    this.cvTextBgColor = cvTextBgColor;
    this.layoutTextBg = layoutTextBg;
    this.sbTextBgAlpha = sbTextBgAlpha;
    this.sbTextBgRoundness = sbTextBgRoundness;
    this.sbTextBgSpread = sbTextBgSpread;
    this.tvTextBgAlpha = tvTextBgAlpha;
    this.tvTextBgRoundness = tvTextBgRoundness;
    this.tvTextBgSpread = tvTextBgSpread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextBgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams are built for the root, and the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply LayoutParams without attaching. The
    // explicit addView then attaches, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_text_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextBgBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it always holds the ID of the view being checked when a break
    // occurs.
    int id;
    // Order of checks: cvTextBgColor, then the three seek bars, then the three labels. If both
    // sbTextBgSpread and tvTextBgAlpha are absent, the break happens at sbTextBgSpread and only
    // that ID is reported.
    missingId: {
      id = R.id.cvTextBgColor;
      CardView cvTextBgColor = ViewBindings.findChildViewById(rootView, id);
      if (cvTextBgColor == null) {
        break missingId;
      }

      // The root is used directly instead of being looked up; a root of any type but LinearLayout
      // throws ClassCastException.
      LinearLayout layoutTextBg = (LinearLayout) rootView;

      id = R.id.sbTextBgAlpha;
      TwoSideSeekBar sbTextBgAlpha = ViewBindings.findChildViewById(rootView, id);
      if (sbTextBgAlpha == null) {
        break missingId;
      }

      id = R.id.sbTextBgRoundness;
      TwoSideSeekBar sbTextBgRoundness = ViewBindings.findChildViewById(rootView, id);
      if (sbTextBgRoundness == null) {
        break missingId;
      }

      id = R.id.sbTextBgSpread;
      TwoSideSeekBar sbTextBgSpread = ViewBindings.findChildViewById(rootView, id);
      if (sbTextBgSpread == null) {
        break missingId;
      }

      id = R.id.tvTextBgAlpha;
      TextView tvTextBgAlpha = ViewBindings.findChildViewById(rootView, id);
      if (tvTextBgAlpha == null) {
        break missingId;
      }

      id = R.id.tvTextBgRoundness;
      TextView tvTextBgRoundness = ViewBindings.findChildViewById(rootView, id);
      if (tvTextBgRoundness == null) {
        break missingId;
      }

      id = R.id.tvTextBgSpread;
      TextView tvTextBgSpread = ViewBindings.findChildViewById(rootView, id);
      if (tvTextBgSpread == null) {
        break missingId;
      }

      return new LayoutTextBgBinding((LinearLayout) rootView, cvTextBgColor, layoutTextBg,
          sbTextBgAlpha, sbTextBgRoundness, sbTextBgSpread, tvTextBgAlpha, tvTextBgRoundness,
          tvTextBgSpread);
    }
    // Turns the numeric ID into its package:id/entry name, so the message names the missing view
    // in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
