/*
 * Wraps the layout_font_nudge panel: four directional ImageViews (up, down, left, right) and a
 * close icon under a RelativeLayout root. The inflate overloads inflate the layout and pass the
 * root to bind. bind finds each child by ID in field order. It either returns a fully populated
 * binding or throws on the first missing view.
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

public final class LayoutFontNudgeBinding implements ViewBinding {
  /**
   * This is the same instance as loutFontNudgeView, and getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView loutFontDown;

  @NonNull
  public final ImageView loutFontLeft;

  @NonNull
  public final ImageView loutFontNudgeClose;

  /**
   * bind fills this by casting the root, so it is the same object as rootView and not a separate
   * child.
   */
  @NonNull
  public final RelativeLayout loutFontNudgeView;

  @NonNull
  public final ImageView loutFontRight;

  @NonNull
  public final ImageView loutFontUp;

  public LayoutFontNudgeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView loutFontDown,
      @NonNull ImageView loutFontLeft, @NonNull ImageView loutFontNudgeClose,
      @NonNull RelativeLayout loutFontNudgeView, @NonNull ImageView loutFontRight,
      @NonNull ImageView loutFontUp) {
    this.rootView = rootView;
    this.loutFontDown = loutFontDown;
    this.loutFontLeft = loutFontLeft;
    this.loutFontNudgeClose = loutFontNudgeClose;
    this.loutFontNudgeView = loutFontNudgeView;
    this.loutFontRight = loutFontRight;
    this.loutFontUp = loutFontUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFontNudgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFontNudgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params. The optional addView below
    // keeps the inflated view as the returned root.
    View root = inflater.inflate(R.layout.layout_font_nudge, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFontNudgeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return. id then still holds the ID of the view that was
    // null. For example, it is R.id.loutFontLeft if loutFontDown was found but loutFontLeft was
    // not.
    missingId: {
      id = R.id.loutFontDown;
      ImageView loutFontDown = ViewBindings.findChildViewById(rootView, id);
      if (loutFontDown == null) {
        break missingId;
      }

      id = R.id.loutFontLeft;
      ImageView loutFontLeft = ViewBindings.findChildViewById(rootView, id);
      if (loutFontLeft == null) {
        break missingId;
      }

      id = R.id.loutFontNudgeClose;
      ImageView loutFontNudgeClose = ViewBindings.findChildViewById(rootView, id);
      if (loutFontNudgeClose == null) {
        break missingId;
      }

      // The root is cast here, not looked up. A root of another type throws ClassCastException
      // after the first three lookups have passed.
      RelativeLayout loutFontNudgeView = (RelativeLayout) rootView;

      id = R.id.loutFontRight;
      ImageView loutFontRight = ViewBindings.findChildViewById(rootView, id);
      if (loutFontRight == null) {
        break missingId;
      }

      id = R.id.loutFontUp;
      ImageView loutFontUp = ViewBindings.findChildViewById(rootView, id);
      if (loutFontUp == null) {
        break missingId;
      }

      return new LayoutFontNudgeBinding((RelativeLayout) rootView, loutFontDown, loutFontLeft,
          loutFontNudgeClose, loutFontNudgeView, loutFontRight, loutFontUp);
    }
    // Resolves the failed ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
