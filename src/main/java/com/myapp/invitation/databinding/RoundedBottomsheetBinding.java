/*
 * Binds a bottom sheet layout: a LinearLayout root holding a title and two LinearLayout groups,
 * one for gallery and one for stickers. Inflating and binding both go through bind. Bind checks
 * the three children in order and throws on the first missing one.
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

public final class RoundedBottomsheetBinding implements ViewBinding {
  /**
   * Root of the sheet; bind casts the given view to LinearLayout, so other root types fail.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The gallery group is a plain LinearLayout, so any click handling is set on the container
   * itself.
   */
  @NonNull
  public final LinearLayout loutGallery;

  @NonNull
  public final LinearLayout loutSticker;

  @NonNull
  public final TextView title;

  public RoundedBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loutGallery, @NonNull LinearLayout loutSticker,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.loutGallery = loutGallery;
    this.loutSticker = loutSticker;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundedBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied until the caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundedBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the sheet root is returned; attaching afterwards
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.rounded_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundedBottomsheetBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // id is set before each search, so a break leaves it on the failed ID: with loutGallery
    // present and loutSticker absent, the error names loutSticker and title is never looked up.
    missingId: {
      id = R.id.loutGallery;
      LinearLayout loutGallery = ViewBindings.findChildViewById(rootView, id);
      if (loutGallery == null) {
        break missingId;
      }

      id = R.id.loutSticker;
      LinearLayout loutSticker = ViewBindings.findChildViewById(rootView, id);
      if (loutSticker == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RoundedBottomsheetBinding((LinearLayout) rootView, loutGallery, loutSticker,
          title);
    }
    // The resource name in the message identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
