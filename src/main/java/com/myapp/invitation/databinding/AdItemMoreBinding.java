/*
 * Binds the ad_item_more layout, whose root is a CardView, to final fields: an icon, a name text,
 * a call-action layout, an item layout and the card itself. inflate builds the tree and calls
 * bind. bind resolves the four child IDs in order and throws NullPointerException naming the first
 * one it cannot find. The card is taken from the root rather than looked up, so rootView and
 * cardViewMore refer to the same object.
 */
package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myapp.invitation.R;

public final class AdItemMoreBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView appIconMore;

  @NonNull
  public final AppCompatTextView appNameMore;

  @NonNull
  public final LinearLayout callActionLayout;

  @NonNull
  public final CardView cardViewMore;

  @NonNull
  public final RelativeLayout itemLayout;

  /**
   * References are stored without checks; on the bind path, cardViewMore and rootView are the same
   * instance.
   */
  public AdItemMoreBinding(@NonNull CardView rootView, @NonNull AppCompatImageView appIconMore,
      @NonNull AppCompatTextView appNameMore, @NonNull LinearLayout callActionLayout,
      @NonNull CardView cardViewMore, @NonNull RelativeLayout itemLayout) {
    this.rootView = rootView;
    this.appIconMore = appIconMore;
    this.appNameMore = appNameMore;
    this.callActionLayout = callActionLayout;
    this.cardViewMore = cardViewMore;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdItemMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that parent only supplies layout params; addView below attaches when
    // asked.
    View root = inflater.inflate(R.layout.ad_item_more, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdItemMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appIconMore;
      AppCompatImageView appIconMore = ViewBindings.findChildViewById(rootView, id);
      if (appIconMore == null) {
        break missingId;
      }

      id = R.id.appNameMore;
      AppCompatTextView appNameMore = ViewBindings.findChildViewById(rootView, id);
      if (appNameMore == null) {
        break missingId;
      }

      id = R.id.callActionLayout;
      LinearLayout callActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (callActionLayout == null) {
        break missingId;
      }

      // The card view is the layout's root itself
      CardView cardViewMore = (CardView) rootView;

      // This lookup comes after the card assignment, which needs no ID check. A failure here
      // therefore reports itemLayout.
      id = R.id.itemLayout;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as cardViewMore, and both are the same
      // CardView.
      return new AdItemMoreBinding((CardView) rootView, appIconMore, appNameMore, callActionLayout,
          cardViewMore, itemLayout);
    }
    // Example: if appIconMore and appNameMore resolve but callActionLayout does not, id holds
    // R.id.callActionLayout when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
