/*
 * Wraps the layout_font_position panel: ten LinearLayout children and a close ImageView under a
 * RelativeLayout root. Both inflate overloads inflate the layout and delegate to bind. bind looks
 * up all eleven child IDs in a fixed order before it constructs the instance, and it throws naming
 * the first ID it cannot find. Every field is final and non-null once bind succeeds, so callers
 * can use any reference without null checks.
 */
package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myapp.invitation.R;

public final class LayoutFontPositionBinding implements ViewBinding {
  /**
   * This is the same instance as loutFontPositionView, and getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout loutFontBack;

  @NonNull
  public final LinearLayout loutFontBackward;

  @NonNull
  public final LinearLayout loutFontBottom;

  @NonNull
  public final LinearLayout loutFontCenter;

  @NonNull
  public final LinearLayout loutFontForward;

  @NonNull
  public final LinearLayout loutFontFront;

  @NonNull
  public final LinearLayout loutFontLeftPos;

  @NonNull
  public final LinearLayout loutFontMiddle;

  @NonNull
  public final ImageView loutFontPositionClose;

  /**
   * bind fills this by casting the root, not by an ID search.
   */
  @NonNull
  public final RelativeLayout loutFontPositionView;

  @NonNull
  public final LinearLayout loutFontRightPos;

  @NonNull
  public final LinearLayout loutFontTop;

  /**
   * Arguments are stored unchecked. Only bind guarantees that all twelve references are non-null.
   */
  public LayoutFontPositionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout loutFontBack, @NonNull LinearLayout loutFontBackward,
      @NonNull LinearLayout loutFontBottom, @NonNull LinearLayout loutFontCenter,
      @NonNull LinearLayout loutFontForward, @NonNull LinearLayout loutFontFront,
      @NonNull LinearLayout loutFontLeftPos, @NonNull LinearLayout loutFontMiddle,
      @NonNull ImageView loutFontPositionClose, @NonNull RelativeLayout loutFontPositionView,
      @NonNull LinearLayout loutFontRightPos, @NonNull LinearLayout loutFontTop) {
    this.rootView = rootView;
    this.loutFontBack = loutFontBack;
    this.loutFontBackward = loutFontBackward;
    this.loutFontBottom = loutFontBottom;
    this.loutFontCenter = loutFontCenter;
    this.loutFontForward = loutFontForward;
    this.loutFontFront = loutFontFront;
    this.loutFontLeftPos = loutFontLeftPos;
    this.loutFontMiddle = loutFontMiddle;
    this.loutFontPositionClose = loutFontPositionClose;
    this.loutFontPositionView = loutFontPositionView;
    this.loutFontRightPos = loutFontRightPos;
    this.loutFontTop = loutFontTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFontPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFontPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated view, not parent, is the value returned. Attaching is
    // done below only when it is requested.
    View root = inflater.inflate(R.layout.layout_font_position, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFontPositionBinding bind(@NonNull View rootView) {
    // Each lookup updates id before it searches, so a break leaves id pointing at the lookup that
    // failed.
    int id;
    // The labeled block is a single exit for all eleven checks. Only a complete set of views
    // reaches the return inside it.
    missingId: {
      id = R.id.loutFontBack;
      LinearLayout loutFontBack = ViewBindings.findChildViewById(rootView, id);
      if (loutFontBack == null) {
        break missingId;
      }

      id = R.id.loutFontBackward;
      LinearLayout loutFontBackward = ViewBindings.findChildViewById(rootView, id);
      if (loutFontBackward == null) {
        break missingId;
      }

      id = R.id.loutFontBottom;
      LinearLayout loutFontBottom = ViewBindings.findChildViewById(rootView, id);
      if (loutFontBottom == null) {
        break missingId;
      }

      id = R.id.loutFontCenter;
      LinearLayout loutFontCenter = ViewBindings.findChildViewById(rootView, id);
      if (loutFontCenter == null) {
        break missingId;
      }

      id = R.id.loutFontForward;
      LinearLayout loutFontForward = ViewBindings.findChildViewById(rootView, id);
      if (loutFontForward == null) {
        break missingId;
      }

      id = R.id.loutFontFront;
      LinearLayout loutFontFront = ViewBindings.findChildViewById(rootView, id);
      if (loutFontFront == null) {
        break missingId;
      }

      id = R.id.loutFontLeftPos;
      LinearLayout loutFontLeftPos = ViewBindings.findChildViewById(rootView, id);
      if (loutFontLeftPos == null) {
        break missingId;
      }

      id = R.id.loutFontMiddle;
      LinearLayout loutFontMiddle = ViewBindings.findChildViewById(rootView, id);
      if (loutFontMiddle == null) {
        break missingId;
      }

      id = R.id.loutFontPositionClose;
      ImageView loutFontPositionClose = ViewBindings.findChildViewById(rootView, id);
      if (loutFontPositionClose == null) {
        break missingId;
      }

      // This line sits between lookups but does no search. A root that is not a RelativeLayout
      // throws ClassCastException here, after the first nine lookups have passed.
      RelativeLayout loutFontPositionView = (RelativeLayout) rootView;

      id = R.id.loutFontRightPos;
      LinearLayout loutFontRightPos = ViewBindings.findChildViewById(rootView, id);
      if (loutFontRightPos == null) {
        break missingId;
      }

      id = R.id.loutFontTop;
      LinearLayout loutFontTop = ViewBindings.findChildViewById(rootView, id);
      if (loutFontTop == null) {
        break missingId;
      }

      // rootView supplies both the root field and loutFontPositionView, so those two fields refer
      // to one object.
      return new LayoutFontPositionBinding((RelativeLayout) rootView, loutFontBack, loutFontBackward,
          loutFontBottom, loutFontCenter, loutFontForward, loutFontFront, loutFontLeftPos,
          loutFontMiddle, loutFontPositionClose, loutFontPositionView, loutFontRightPos,
          loutFontTop);
    }
    // For example, with loutFontTop absent and the rest present, id is R.id.loutFontTop, and its
    // resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
