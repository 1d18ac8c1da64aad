/*
 * Wraps the layout_font_space panel: two SeekBarFloat and TextView pairs for letter height and
 * letter space, plus a close ImageView, under a RelativeLayout root. The inflate overloads inflate
 * the layout and hand the root to bind. bind resolves the five children by ID in field order and
 * throws on the first missing one, so a returned binding never holds a null reference.
 */
package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myapp.invitation.R;
import com.myapp.invitation.fy.seekbarex.SeekBarFloat;

public final class LayoutFontSpaceBinding implements ViewBinding {
  /**
   * This is the same object as loutFontSpaceView, and getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView loutFontSpaceClose;

  /**
   * bind fills this by casting the root, not by an ID lookup.
   */
  @NonNull
  public final RelativeLayout loutFontSpaceView;

  @NonNull
  public final SeekBarFloat sbLetterHeight;

  @NonNull
  public final SeekBarFloat sbLetterSpace;

  @NonNull
  public final TextView tvLetterHeight;

  @NonNull
  public final TextView tvLetterSpace;

  public LayoutFontSpaceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView loutFontSpaceClose, @NonNull RelativeLayout loutFontSpaceView,
      @NonNull SeekBarFloat sbLetterHeight, @NonNull SeekBarFloat sbLetterSpace,
      @NonNull TextView tvLetterHeight, @NonNull TextView tvLetterSpace) {
    this.rootView = rootView;
    this.loutFontSpaceClose = loutFontSpaceClose;
    this.loutFontSpaceView = loutFontSpaceView;
    this.sbLetterHeight = sbLetterHeight;
    this.sbLetterSpace = sbLetterSpace;
    this.tvLetterHeight = tvLetterHeight;
    this.tvLetterSpace = tvLetterSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFontSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with no attach, so the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFontSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and the inflated view is what
    // gets returned.
    View root = inflater.inflate(R.layout.layout_font_space, parent, false);
    // When this flag is true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFontSpaceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. For example, if tvLetterHeight and tvLetterSpace are both
    // missing, only tvLetterHeight is named, because its check runs first.
    missingId: {
      id = R.id.loutFontSpaceClose;
      ImageView loutFontSpaceClose = ViewBindings.findChildViewById(rootView, id);
      if (loutFontSpaceClose == null) {
        break missingId;
      }

      // The root is cast here, not looked up. A non-RelativeLayout root throws ClassCastException
      // after the close icon has been found.
      RelativeLayout loutFontSpaceView = (RelativeLayout) rootView;

      id = R.id.sbLetterHeight;
      SeekBarFloat sbLetterHeight = ViewBindings.findChildViewById(rootView, id);
      if (sbLetterHeight == null) {
        break missingId;
      }

      id = R.id.sbLetterSpace;
      SeekBarFloat sbLetterSpace = ViewBindings.findChildViewById(rootView, id);
      if (sbLetterSpace == null) {
        break missingId;
      }

      id = R.id.tvLetterHeight;
      TextView tvLetterHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterHeight == null) {
        break missingId;
      }

      id = R.id.tvLetterSpace;
      TextView tvLetterSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterSpace == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new LayoutFontSpaceBinding((RelativeLayout) rootView, loutFontSpaceClose,
          loutFontSpaceView, sbLetterHeight, sbLetterSpace, tvLetterHeight, tvLetterSpace);
    }
    // Turns the failed ID into its resource name, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
