/*
 * Wraps the inflated layout_font_format panel with typed references to its alignment button group,
 * its close icon and six style ImageViews under a RelativeLayout root. Both inflate overloads
 * inflate the layout and hand the root to bind. bind finds every child by ID in a fixed order and
 * builds the instance, and it can also be called on a view inflated elsewhere. All fields are
 * final and set once in the constructor. A missing child makes bind throw instead of returning a
 * partial binding.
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

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.myapp.invitation.R;

public final class LayoutFontFormatBinding implements ViewBinding {
  /**
   * This is the same object as loutFontFormatView, and getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SegmentedButtonGroup buttonGroupFontAlign;

  @NonNull
  public final ImageView loutFontBold;

  @NonNull
  public final ImageView loutFontBullet;

  @NonNull
  public final ImageView loutFontCase;

  @NonNull
  public final ImageView loutFontFormatClose;

  /**
   * bind does not look this up by ID. It sets it by casting the root view, so it is the same
   * instance as rootView.
   */
  @NonNull
  public final RelativeLayout loutFontFormatView;

  @NonNull
  public final ImageView loutFontItalic;

  @NonNull
  public final ImageView loutFontNumeric;

  @NonNull
  public final ImageView loutFontUnderline;

  /**
   * Arguments are stored as given with no checks. Only bind guarantees that none of them is null.
   */
  public LayoutFontFormatBinding(@NonNull RelativeLayout rootView,
      @NonNull SegmentedButtonGroup buttonGroupFontAlign, @NonNull ImageView loutFontBold,
      @NonNull ImageView loutFontBullet, @NonNull ImageView loutFontCase,
      @NonNull ImageView loutFontFormatClose, @NonNull RelativeLayout loutFontFormatView,
      @NonNull ImageView loutFontItalic, @NonNull ImageView loutFontNumeric,
      @NonNull ImageView loutFontUnderline) {
    this.rootView = rootView;
    this.buttonGroupFontAlign = buttonGroupFontAlign;
    this.loutFontBold = loutFontBold;
    this.loutFontBullet = loutFontBullet;
    this.loutFontCase = loutFontCase;
    this.loutFontFormatClose = loutFontFormatClose;
    this.loutFontFormatView = loutFontFormatView;
    this.loutFontItalic = loutFontItalic;
    this.loutFontNumeric = loutFontNumeric;
    this.loutFontUnderline = loutFontUnderline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFontFormatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container, and the
    // caller must add getRoot() to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFontFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and the inflated view, not
    // parent, is returned. Attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_font_format, parent, false);
    // When this flag is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFontFormatBinding bind(@NonNull View rootView) {
    // Each lookup updates id before it searches, so after a break id names exactly the view that
    // was not found.
    int id;
    // Checks run in field order and stop at the first missing view. For example, if loutFontBold
    // and loutFontCase are both absent, id stays at R.id.loutFontBold and only that view is
    // reported.
    missingId: {
      id = R.id.buttonGroup_fontAlign;
      SegmentedButtonGroup buttonGroupFontAlign = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroupFontAlign == null) {
        break missingId;
      }

      id = R.id.loutFontBold;
      ImageView loutFontBold = ViewBindings.findChildViewById(rootView, id);
      if (loutFontBold == null) {
        break missingId;
      }

      id = R.id.loutFontBullet;
      ImageView loutFontBullet = ViewBindings.findChildViewById(rootView, id);
      if (loutFontBullet == null) {
        break missingId;
      }

      id = R.id.loutFontCase;
      ImageView loutFontCase = ViewBindings.findChildViewById(rootView, id);
      if (loutFontCase == null) {
        break missingId;
      }

      id = R.id.loutFontFormatClose;
      ImageView loutFontFormatClose = ViewBindings.findChildViewById(rootView, id);
      if (loutFontFormatClose == null) {
        break missingId;
      }

      // The root is taken by cast, not by ID search. A root that is not a RelativeLayout fails
      // here with ClassCastException instead of the missing-ID error.
      RelativeLayout loutFontFormatView = (RelativeLayout) rootView;

      id = R.id.loutFontItalic;
      ImageView loutFontItalic = ViewBindings.findChildViewById(rootView, id);
      if (loutFontItalic == null) {
        break missingId;
      }

      id = R.id.loutFontNumeric;
      ImageView loutFontNumeric = ViewBindings.findChildViewById(rootView, id);
      if (loutFontNumeric == null) {
        break missingId;
      }

      id = R.id.loutFontUnderline;
      ImageView loutFontUnderline = ViewBindings.findChildViewById(rootView, id);
      if (loutFontUnderline == null) {
        break missingId;
      }

      // Only reached when all eight child lookups succeeded. rootView is passed twice, as the root
      // and as loutFontFormatView.
      return new LayoutFontFormatBinding((RelativeLayout) rootView, buttonGroupFontAlign,
          loutFontBold, loutFontBullet, loutFontCase, loutFontFormatClose, loutFontFormatView,
          loutFontItalic, loutFontNumeric, loutFontUnderline);
    }
    // Turns the numeric ID into its full resource name, so the message names the view instead of
    // printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
