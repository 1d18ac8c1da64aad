/*
 * Binds the activity_text layout's five required children, among them an AutoFitEditText, to the
 * final fields of an immutable holder. Either inflate overload builds the view tree and passes the
 * root to bind. bind looks up each child in a fixed order and returns a holder only when all are
 * present; otherwise it throws NullPointerException naming the first absent ID.
 */
package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myapp.invitation.R;
import com.myapp.invitation.views.AutoFitEditText;

public final class ActivityTextBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AutoFitEditText autoFitEditText;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RelativeLayout loutBack;

  @NonNull
  public final RelativeLayout loutDone;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the references without null checks; bind is what ensures they are present.
   */
  public ActivityTextBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoFitEditText autoFitEditText, @NonNull RelativeLayout header,
      @NonNull RelativeLayout loutBack, @NonNull RelativeLayout loutDone,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.autoFitEditText = autoFitEditText;
    this.header = header;
    this.loutBack = loutBack;
    this.loutDone = loutDone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach set to false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields layout params fitted to parent; attaching,
    // if asked for, follows.
    View root = inflater.inflate(R.layout.activity_text, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true would fail on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, while id keeps
    // the failing value.
    missingId: {
      id = R.id.auto_fit_edit_text;
      AutoFitEditText autoFitEditText = ViewBindings.findChildViewById(rootView, id);
      if (autoFitEditText == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loutBack;
      RelativeLayout loutBack = ViewBindings.findChildViewById(rootView, id);
      if (loutBack == null) {
        break missingId;
      }

      id = R.id.loutDone;
      RelativeLayout loutDone = ViewBindings.findChildViewById(rootView, id);
      if (loutDone == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a RelativeLayout.
      return new ActivityTextBinding((RelativeLayout) rootView, autoFitEditText, header, loutBack,
          loutDone, tvTitle);
    }
    // Example: with auto_fit_edit_text, header and loutBack found but loutDone absent, id equals
    // R.id.loutDone and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
