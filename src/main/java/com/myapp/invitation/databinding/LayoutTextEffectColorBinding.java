/*
 * Holds typed references to the views of layout_text_effect_color: a RecyclerView, a CardView and
 * a RelativeLayout under a LinearLayout root that is also exposed as layoutTextEffectColor.
 * inflate creates the tree and passes the root to bind, which checks the three children by ID and
 * throws a NullPointerException naming the first one absent.
 */
package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myapp.invitation.R;

public final class LayoutTextEffectColorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutTextEffectColor;

  @NonNull
  public final RelativeLayout loutAddTextEffectColor;

  @NonNull
  public final CardView textEffectColorCv;

  @NonNull
  public final RecyclerView textEffectColorRv;

  public LayoutTextEffectColorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTextEffectColor,
      @NonNull RelativeLayout loutAddTextEffectColor, @NonNull CardView textEffectColorCv,
      @NonNull RecyclerView textEffectColorRv) {
    this.rootView = rootView;
    this.layoutTextEffectColor = layoutTextEffectColor;
    this.loutAddTextEffectColor = loutAddTextEffectColor;
    this.textEffectColorCv = textEffectColorCv;
    this.textEffectColorRv = textEffectColorRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextEffectColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextEffectColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_text_effect_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextEffectColorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup while id is still unassigned, which compiles because no break can
      // happen before the first id assignment; a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-ID message.
      LinearLayout layoutTextEffectColor = (LinearLayout) rootView;

      id = R.id.loutAddTextEffectColor;
      RelativeLayout loutAddTextEffectColor = ViewBindings.findChildViewById(rootView, id);
      if (loutAddTextEffectColor == null) {
        break missingId;
      }

      id = R.id.textEffectColorCv;
      CardView textEffectColorCv = ViewBindings.findChildViewById(rootView, id);
      if (textEffectColorCv == null) {
        break missingId;
      }

      id = R.id.textEffectColorRv;
      RecyclerView textEffectColorRv = ViewBindings.findChildViewById(rootView, id);
      if (textEffectColorRv == null) {
        break missingId;
      }

      return new LayoutTextEffectColorBinding((LinearLayout) rootView, layoutTextEffectColor,
          loutAddTextEffectColor, textEffectColorCv, textEffectColorRv);
    }
    // Example: if textEffectColorRv is absent, id holds R.id.textEffectColorRv when the block
    // breaks, and the exception message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
