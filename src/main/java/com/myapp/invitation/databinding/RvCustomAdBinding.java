/*
 * Binds a custom ad card: a CardView root holding an app icon and an app name. Bind looks up the
 * two children by ID and reuses the root as cardView. A missing child makes bind throw with that
 * child's resource name.
 */
package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myapp.invitation.R;

public final class RvCustomAdBinding implements ViewBinding {
  /**
   * Root of the card, cast from the view handed to bind, so the layout root must be a CardView.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  /**
   * The same object as rootView, exposed under the card's own ID.
   */
  @NonNull
  public final CardView cardView;

  public RvCustomAdBinding(@NonNull CardView rootView, @NonNull ImageView appIcon,
      @NonNull TextView appName, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvCustomAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvCustomAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the card itself; attaching happens by hand and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.rv_custom_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvCustomAdBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // If appIcon is found but appName is not, the break happens with id still on appName, and that
    // is the name reported.
    missingId: {
      id = R.id.appIcon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      // The root cannot be returned by findChildViewById, which searches children only, so it is
      // cast directly.
      CardView cardView = (CardView) rootView;

      return new RvCustomAdBinding((CardView) rootView, appIcon, appName, cardView);
    }
    // The exception message carries the readable resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
