/*
 * Binds one color swatch cell: a RelativeLayout root with two CardViews, an outer border and an
 * inner color. Bind finds both cards by ID and takes the root as parentView. Because of that,
 * rootView and parentView are always the same view.
 */
package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myapp.invitation.R;

public final class RvFontColorBinding implements ViewBinding {
  /**
   * Root of the swatch; bind casts the given view to RelativeLayout, so another root type fails
   * with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The border card is looked up before the color card, so when both are missing, colorBorderView
   * is the one reported.
   */
  @NonNull
  public final CardView colorBorderView;

  @NonNull
  public final CardView colorView;

  @NonNull
  public final RelativeLayout parentView;

  public RvFontColorBinding(@NonNull RelativeLayout rootView, @NonNull CardView colorBorderView,
      @NonNull CardView colorView, @NonNull RelativeLayout parentView) {
    this.rootView = rootView;
    this.colorBorderView = colorBorderView;
    this.colorView = colorView;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvFontColorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved until the caller adds the view
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvFontColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the swatch root; attaching by hand needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.rv_font_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvFontColorBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // id is set before each search, so after a break it identifies exactly the card that was not
    // found.
    missingId: {
      id = R.id.colorBorderView;
      CardView colorBorderView = ViewBindings.findChildViewById(rootView, id);
      if (colorBorderView == null) {
        break missingId;
      }

      id = R.id.colorView;
      CardView colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      // The root is cast instead of looked up, because findChildViewById only searches below the
      // root.
      RelativeLayout parentView = (RelativeLayout) rootView;

      return new RvFontColorBinding((RelativeLayout) rootView, colorBorderView, colorView,
          parentView);
    }
    // The resource name turns the integer ID into a readable entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
