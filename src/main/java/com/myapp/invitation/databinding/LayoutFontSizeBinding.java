/*
 * Wraps the layout_font_size panel: a close ImageView, a SeekBarFloat and a TextView under a
 * RelativeLayout root. inflate inflates the layout and passes the root to bind. bind finds the
 * three children by ID. It either returns the binding or throws naming the first one that is
 * missing.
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

public final class LayoutFontSizeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView loutFontSizeClose;

  /**
   * bind sets this by casting the root, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout loutFontSizeView;

  @NonNull
  public final SeekBarFloat sbFontSize;

  @NonNull
  public final TextView tvFontSize;

  public LayoutFontSizeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView loutFontSizeClose, @NonNull RelativeLayout loutFontSizeView,
      @NonNull SeekBarFloat sbFontSize, @NonNull TextView tvFontSize) {
    this.rootView = rootView;
    this.loutFontSizeClose = loutFontSizeClose;
    this.loutFontSizeView = loutFontSizeView;
    this.sbFontSize = sbFontSize;
    this.tvFontSize = tvFontSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFontSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller must place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFontSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated view, not parent, is returned. Adding it to parent is
    // done separately.
    View root = inflater.inflate(R.layout.layout_font_size, parent, false);
    // parent must be non-null when this is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFontSizeBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. For example, if sbFontSize is missing, the break leaves id
    // at R.id.sbFontSize and that view is reported.
    missingId: {
      id = R.id.loutFontSizeClose;
      ImageView loutFontSizeClose = ViewBindings.findChildViewById(rootView, id);
      if (loutFontSizeClose == null) {
        break missingId;
      }

      // The root is cast here, not searched for. A root of another type throws ClassCastException
      // here.
      RelativeLayout loutFontSizeView = (RelativeLayout) rootView;

      id = R.id.sbFontSize;
      SeekBarFloat sbFontSize = ViewBindings.findChildViewById(rootView, id);
      if (sbFontSize == null) {
        break missingId;
      }

      id = R.id.tvFontSize;
      TextView tvFontSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSize == null) {
        break missingId;
      }

      return new LayoutFontSizeBinding((RelativeLayout) rootView, loutFontSizeClose,
          loutFontSizeView, sbFontSize, tvFontSize);
    }
    // Converts the failed ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
