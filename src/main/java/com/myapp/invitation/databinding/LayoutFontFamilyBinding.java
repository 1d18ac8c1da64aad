/*
 * Binds R.layout.layout_font_family: inflate builds the tree, and bind finds a RecyclerView and an
 * ImageView under the root and stores them with the root in final fields. The first view not found
 * stops bind with a NullPointerException that names its id, the same flow as
 * LayoutFontEffectBinding.
 */
package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myapp.invitation.R;

public final class LayoutFontFamilyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView fontFamilyRv;

  @NonNull
  public final ImageView loutFontFamilyClose;

  @NonNull
  public final RelativeLayout loutFontFamilyView;

  public LayoutFontFamilyBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView fontFamilyRv, @NonNull ImageView loutFontFamilyClose,
      @NonNull RelativeLayout loutFontFamilyView) {
    this.rootView = rootView;
    this.fontFamilyRv = fontFamilyRv;
    this.loutFontFamilyClose = loutFontFamilyClose;
    this.loutFontFamilyView = loutFontFamilyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFontFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFontFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand after inflating so bind always receives the layout root; attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_font_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFontFamilyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fontFamilyRv;
      RecyclerView fontFamilyRv = ViewBindings.findChildViewById(rootView, id);
      if (fontFamilyRv == null) {
        break missingId;
      }

      id = R.id.loutFontFamilyClose;
      ImageView loutFontFamilyClose = ViewBindings.findChildViewById(rootView, id);
      if (loutFontFamilyClose == null) {
        break missingId;
      }

      // The root itself fills this field, so loutFontFamilyView and rootView are the same object;
      // a root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout loutFontFamilyView = (RelativeLayout) rootView;

      return new LayoutFontFamilyBinding((RelativeLayout) rootView, fontFamilyRv, loutFontFamilyClose,
          loutFontFamilyView);
    }
    // Reached only when a lookup breaks out; id still holds that lookup's value, for example
    // R.id.loutFontFamilyClose if the close view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
