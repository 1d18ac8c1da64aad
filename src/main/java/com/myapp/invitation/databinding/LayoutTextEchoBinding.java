/*
 * Holds typed references to the views of layout_text_echo: two TwoSideSeekBar controls, two
 * TextViews and a CardView under a LinearLayout root. inflate builds the tree and passes its root
 * to bind, which looks up each child by ID and throws a NullPointerException naming the first ID
 * not found, so a binding returned from bind never has a null field.
 */
package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myapp.invitation.R;
import com.myapp.invitation.views.TwoSideSeekBar;

public final class LayoutTextEchoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cvTextEchoColor;

  @NonNull
  public final LinearLayout layoutTextEcho;

  @NonNull
  public final TwoSideSeekBar sbTextEchoDirection;

  @NonNull
  public final TwoSideSeekBar sbTextEchoOffset;

  @NonNull
  public final TextView tvTextEchoDirection;

  @NonNull
  public final TextView tvTextEchoOffset;

  public LayoutTextEchoBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvTextEchoColor, @NonNull LinearLayout layoutTextEcho,
      @NonNull TwoSideSeekBar sbTextEchoDirection, @NonNull TwoSideSeekBar sbTextEchoOffset,
      @NonNull TextView tvTextEchoDirection, @NonNull TextView tvTextEchoOffset) {
    this.rootView = rootView;
    this.cvTextEchoColor = cvTextEchoColor;
    this.layoutTextEcho = layoutTextEcho;
    this.sbTextEchoDirection = sbTextEchoDirection;
    this.sbTextEchoOffset = sbTextEchoOffset;
    this.tvTextEchoDirection = tvTextEchoDirection;
    this.tvTextEchoOffset = tvTextEchoOffset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextEchoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextEchoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_text_echo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextEchoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cvTextEchoColor;
      CardView cvTextEchoColor = ViewBindings.findChildViewById(rootView, id);
      if (cvTextEchoColor == null) {
        break missingId;
      }

      // layoutTextEcho is the root itself, because the child search skips rootView; this cast
      // leaves id unchanged, and a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout layoutTextEcho = (LinearLayout) rootView;

      id = R.id.sbTextEchoDirection;
      TwoSideSeekBar sbTextEchoDirection = ViewBindings.findChildViewById(rootView, id);
      if (sbTextEchoDirection == null) {
        break missingId;
      }

      id = R.id.sbTextEchoOffset;
      TwoSideSeekBar sbTextEchoOffset = ViewBindings.findChildViewById(rootView, id);
      if (sbTextEchoOffset == null) {
        break missingId;
      }

      id = R.id.tvTextEchoDirection;
      TextView tvTextEchoDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvTextEchoDirection == null) {
        break missingId;
      }

      id = R.id.tvTextEchoOffset;
      TextView tvTextEchoOffset = ViewBindings.findChildViewById(rootView, id);
      if (tvTextEchoOffset == null) {
        break missingId;
      }

      return new LayoutTextEchoBinding((LinearLayout) rootView, cvTextEchoColor, layoutTextEcho,
          sbTextEchoDirection, sbTextEchoOffset, tvTextEchoDirection, tvTextEchoOffset);
    }
    // Example: with no sbTextEchoOffset in the tree, the lookups of cvTextEchoColor and
    // sbTextEchoDirection pass, the third lookup breaks, and the message ends with the resource
    // name of sbTextEchoOffset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
