/*
 * Wraps the layout_font_trans panel: a close ImageView, a SeekBarFloat and a TextView under a
 * RelativeLayout root. Both inflate overloads inflate the layout and pass the root to bind. bind
 * finds the three children by ID and throws naming the first one missing, so a returned binding
 * has every field set.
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

public final class LayoutFontTransBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView loutFontTransClose;

  /**
   * bind sets this by casting the root, so it is the same instance as rootView.
   */
  @NonNull
  public final RelativeLayout loutFontTransView;

  @NonNull
  public final SeekBarFloat sbFontTrans;

  @NonNull
  public final TextView tvFontTrans;

  public LayoutFontTransBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView loutFontTransClose, @NonNull RelativeLayout loutFontTransView,
      @NonNull SeekBarFloat sbFontTrans, @NonNull TextView tvFontTrans) {
    this.rootView = rootView;
    this.loutFontTransClose = loutFontTransClose;
    this.loutFontTransView = loutFontTransView;
    this.sbFontTrans = sbFontTrans;
    this.tvFontTrans = tvFontTrans;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFontTransBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFontTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated view, not parent, is returned. Attaching is done
    // below only on request.
    View root = inflater.inflate(R.layout.layout_font_trans, parent, false);
    // parent must be non-null when this is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFontTransBinding bind(@NonNull View rootView) {
    int id;
    // id holds the current lookup's ID. For example, if tvFontTrans alone is missing, the break
    // leaves id at R.id.tvFontTrans and that view is reported.
    missingId: {
      id = R.id.loutFontTransClose;
      ImageView loutFontTransClose = ViewBindings.findChildViewById(rootView, id);
      if (loutFontTransClose == null) {
        break missingId;
      }

      // The root is cast here, not searched for. A root of another type throws ClassCastException.
      RelativeLayout loutFontTransView = (RelativeLayout) rootView;

      id = R.id.sbFontTrans;
      SeekBarFloat sbFontTrans = ViewBindings.findChildViewById(rootView, id);
      if (sbFontTrans == null) {
        break missingId;
      }

      id = R.id.tvFontTrans;
      TextView tvFontTrans = ViewBindings.findChildViewById(rootView, id);
      if (tvFontTrans == null) {
        break missingId;
      }

      return new LayoutFontTransBinding((RelativeLayout) rootView, loutFontTransClose,
          loutFontTransView, sbFontTrans, tvFontTrans);
    }
    // Resolves the failed ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
