/*
 * Binds the activity_first layout, exposing its RelativeLayout root and one required LinearLayout;
 * inflate inflates the layout and calls bind, which throws a NullPointerException naming lin_lay
 * if that view is absent.
 */
package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myapp.invitation.R;

public final class ActivityFirstBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linLay;

  /**
   * Same object as rootView, because bind passes the cast root view for both arguments.
   */
  @NonNull
  public final RelativeLayout mainLl;

  public ActivityFirstBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout linLay,
      @NonNull RelativeLayout mainLl) {
    this.rootView = rootView;
    this.linLay = linLay;
    this.mainLl = mainLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstBinding bind(@NonNull View rootView) {
    int id;
    // Only lin_lay is looked up, so the error path can only ever report that ID.
    missingId: {
      id = R.id.lin_lay;
      LinearLayout linLay = ViewBindings.findChildViewById(rootView, id);
      if (linLay == null) {
        break missingId;
      }

      RelativeLayout mainLl = (RelativeLayout) rootView;

      return new ActivityFirstBinding((RelativeLayout) rootView, linLay, mainLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
