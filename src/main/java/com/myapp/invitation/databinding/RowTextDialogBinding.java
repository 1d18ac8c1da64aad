/*
 * Binds an editable text row: a RelativeLayout root holding an AppCompatEditText, an edit icon and
 * a label. Bind looks up the three children by ID in order and takes the root itself as
 * rootLayout. As a result, rootView and rootLayout are the same object, and a missing child stops
 * binding with its resource name.
 */
package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myapp.invitation.R;

public final class RowTextDialogBinding implements ViewBinding {
  /**
   * Root of the row; bind casts the given view to RelativeLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText etText;

  @NonNull
  public final AppCompatImageView imgEdit;

  @NonNull
  public final TextView labelEditable;

  /**
   * Refers to the same view as rootView. It exists because the root carries its own ID, but
   * findChildViewById cannot return the root.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  public RowTextDialogBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatEditText etText,
      @NonNull AppCompatImageView imgEdit, @NonNull TextView labelEditable,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.etText = etText;
    this.imgEdit = imgEdit;
    this.labelEditable = labelEditable;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the row root; when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.row_text_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTextDialogBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // The order of lookups is etText, imgEdit, then label_editable. id always holds the ID being
    // searched, so the first one missing is the one reported.
    missingId: {
      id = R.id.etText;
      AppCompatEditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      AppCompatImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.label_editable;
      TextView labelEditable = ViewBindings.findChildViewById(rootView, id);
      if (labelEditable == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById only searches descendants of the root, so the root is
      // obtained by a cast rather than by a lookup.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new RowTextDialogBinding((RelativeLayout) rootView, etText, imgEdit, labelEditable,
          rootLayout);
    }
    // Resolving the ID to its package:type/entry name makes the exception point at the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
