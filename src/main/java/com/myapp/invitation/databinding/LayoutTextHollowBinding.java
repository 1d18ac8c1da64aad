/*
 * Binds the hollow-text settings layout, whose root LinearLayout holds one TwoSideSeekBar and one
 * TextView for thickness. inflate builds R.layout.layout_text_hollow and hands its root to bind,
 * which checks both children by id and throws if either is absent.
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

public final class LayoutTextHollowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout layoutTextHollow;

  @NonNull
  public final TwoSideSeekBar sbTextHollowThickness;

  @NonNull
  public final TextView tvTextHollowThickness;

  public LayoutTextHollowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTextHollow, @NonNull TwoSideSeekBar sbTextHollowThickness,
      @NonNull TextView tvTextHollowThickness) {
    this.rootView = rootView;
    this.layoutTextHollow = layoutTextHollow;
    this.sbTextHollowThickness = sbTextHollowThickness;
    this.tvTextHollowThickness = tvTextHollowThickness;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextHollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextHollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater returns the new root itself. The optional
    // addView below then attaches it.
    View root = inflater.inflate(R.layout.layout_text_hollow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextHollowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root that is not a LinearLayout fails here before any id is
      // checked.
      LinearLayout layoutTextHollow = (LinearLayout) rootView;

      id = R.id.sbTextHollowThickness;
      TwoSideSeekBar sbTextHollowThickness = ViewBindings.findChildViewById(rootView, id);
      if (sbTextHollowThickness == null) {
        break missingId;
      }

      id = R.id.tvTextHollowThickness;
      TextView tvTextHollowThickness = ViewBindings.findChildViewById(rootView, id);
      if (tvTextHollowThickness == null) {
        break missingId;
      }

      return new LayoutTextHollowBinding((LinearLayout) rootView, layoutTextHollow,
          sbTextHollowThickness, tvTextHollowThickness);
    }
    // id still holds the lookup that broke out, for example R.id.tvTextHollowThickness when only
    // the seek bar was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
