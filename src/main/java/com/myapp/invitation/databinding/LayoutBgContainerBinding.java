/*
 * Holds direct references to the views of the layout_bg_container layout: a RelativeLayout root
 * containing a colour palette view, a RecyclerView, a float seek bar, and several nested layouts
 * and close icons. Both inflate methods end in bind, which also accepts a view inflated elsewhere.
 * bind looks up thirteen children in a fixed order and casts the root between the twelfth and the
 * last lookup. It throws on the first child absent, so every instance it returns has non-null
 * fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myapp.invitation.R;
import com.myapp.invitation.fy.seekbarex.SeekBarFloat;
import com.myapp.invitation.views.ColorPaletteView;

public final class LayoutBgContainerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ColorPaletteView bgColorPaletteView;

  @NonNull
  public final RecyclerView bgColorRv;

  @NonNull
  public final RelativeLayout layoutBgColor;

  @NonNull
  public final RelativeLayout layoutBlur;

  @NonNull
  public final RelativeLayout loutAddBgColor;

  @NonNull
  public final LinearLayout loutBackground;

  @NonNull
  public final LinearLayout loutBgColor;

  @NonNull
  public final ImageView loutBgColorClose;

  @NonNull
  public final RelativeLayout loutBgColorPaletteView;

  @NonNull
  public final LinearLayout loutBlur;

  @NonNull
  public final ImageView loutBlurClose;

  @NonNull
  public final LinearLayout loutGallery;

  /**
   * Same object as rootView when built by bind; the constructor does not check that.
   */
  @NonNull
  public final RelativeLayout relBgContainer;

  @NonNull
  public final SeekBarFloat sbBlur;

  /**
   * The constructor takes the fifteen references as given; only bind guarantees they come from one
   * inflated tree.
   */
  public LayoutBgContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull ColorPaletteView bgColorPaletteView, @NonNull RecyclerView bgColorRv,
      @NonNull RelativeLayout layoutBgColor, @NonNull RelativeLayout layoutBlur,
      @NonNull RelativeLayout loutAddBgColor, @NonNull LinearLayout loutBackground,
      @NonNull LinearLayout loutBgColor, @NonNull ImageView loutBgColorClose,
      @NonNull RelativeLayout loutBgColorPaletteView, @NonNull LinearLayout loutBlur,
      @NonNull ImageView loutBlurClose, @NonNull LinearLayout loutGallery,
      @NonNull RelativeLayout relBgContainer, @NonNull SeekBarFloat sbBlur) {
    this.rootView = rootView;
    this.bgColorPaletteView = bgColorPaletteView;
    this.bgColorRv = bgColorRv;
    this.layoutBgColor = layoutBgColor;
    this.layoutBlur = layoutBlur;
    this.loutAddBgColor = loutAddBgColor;
    this.loutBackground = loutBackground;
    this.loutBgColor = loutBgColor;
    this.loutBgColorClose = loutBgColorClose;
    this.loutBgColorPaletteView = loutBgColorPaletteView;
    this.loutBlur = loutBlur;
    this.loutBlurClose = loutBlurClose;
    this.loutGallery = loutGallery;
    this.relBgContainer = relBgContainer;
    this.sbBlur = sbBlur;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBgContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBgContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply layout params while leaving attachment to
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bg_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBgContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bgColorPaletteView;
      // Each lookup casts to its variable's type, so a view found under an id but of a different
      // class throws ClassCastException instead of reaching the missing-id path.
      ColorPaletteView bgColorPaletteView = ViewBindings.findChildViewById(rootView, id);
      if (bgColorPaletteView == null) {
        break missingId;
      }

      id = R.id.bgColorRv;
      RecyclerView bgColorRv = ViewBindings.findChildViewById(rootView, id);
      if (bgColorRv == null) {
        break missingId;
      }

      id = R.id.layoutBgColor;
      RelativeLayout layoutBgColor = ViewBindings.findChildViewById(rootView, id);
      if (layoutBgColor == null) {
        break missingId;
      }

      id = R.id.layoutBlur;
      RelativeLayout layoutBlur = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlur == null) {
        break missingId;
      }

      id = R.id.loutAddBgColor;
      RelativeLayout loutAddBgColor = ViewBindings.findChildViewById(rootView, id);
      if (loutAddBgColor == null) {
        break missingId;
      }

      id = R.id.loutBackground;
      LinearLayout loutBackground = ViewBindings.findChildViewById(rootView, id);
      if (loutBackground == null) {
        break missingId;
      }

      id = R.id.loutBgColor;
      LinearLayout loutBgColor = ViewBindings.findChildViewById(rootView, id);
      if (loutBgColor == null) {
        break missingId;
      }

      id = R.id.loutBgColorClose;
      ImageView loutBgColorClose = ViewBindings.findChildViewById(rootView, id);
      if (loutBgColorClose == null) {
        break missingId;
      }

      id = R.id.loutBgColorPaletteView;
      RelativeLayout loutBgColorPaletteView = ViewBindings.findChildViewById(rootView, id);
      if (loutBgColorPaletteView == null) {
        break missingId;
      }

      // Lookups run strictly in this order; if loutBlur and sbBlur are both absent, id holds
      // loutBlur when the block is left, and the message names only that view.
      id = R.id.loutBlur;
      LinearLayout loutBlur = ViewBindings.findChildViewById(rootView, id);
      if (loutBlur == null) {
        break missingId;
      }

      id = R.id.loutBlurClose;
      ImageView loutBlurClose = ViewBindings.findChildViewById(rootView, id);
      if (loutBlurClose == null) {
        break missingId;
      }

      id = R.id.loutGallery;
      LinearLayout loutGallery = ViewBindings.findChildViewById(rootView, id);
      if (loutGallery == null) {
        break missingId;
      }

      // Placed after the loutGallery lookup and before sbBlur. A root that is not a RelativeLayout
      // therefore passes the first twelve lookups and fails here with ClassCastException, even
      // when sbBlur is also missing.
      RelativeLayout relBgContainer = (RelativeLayout) rootView;

      // Last lookup; it runs only when every earlier child was found and the root cast succeeded.
      id = R.id.sbBlur;
      SeekBarFloat sbBlur = ViewBindings.findChildViewById(rootView, id);
      if (sbBlur == null) {
        break missingId;
      }

      return new LayoutBgContainerBinding((RelativeLayout) rootView, bgColorPaletteView, bgColorRv,
          layoutBgColor, layoutBlur, loutAddBgColor, loutBackground, loutBgColor, loutBgColorClose,
          loutBgColorPaletteView, loutBlur, loutBlurClose, loutGallery, relBgContainer, sbBlur);
    }
    // getResourceName turns the stored id into a name of the form package:id/entry, for example
    // package:id/sbBlur when only the seek bar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
