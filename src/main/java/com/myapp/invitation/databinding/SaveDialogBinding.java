/*
 * Binds a save dialog: a LinearLayout root with two buttons, one to save the design and one to
 * save a picture. Both inflate overloads hand the root to bind. Bind finds each button by ID and
 * stops with the name of the first one missing.
 */
package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myapp.invitation.R;

public final class SaveDialogBinding implements ViewBinding {
  /**
   * Root of the dialog; bind casts the given view to LinearLayout, so other root types fail.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button saveDesign;

  @NonNull
  public final Button savePic;

  public SaveDialogBinding(@NonNull LinearLayout rootView, @NonNull Button saveDesign,
      @NonNull Button savePic) {
    this.rootView = rootView;
    this.saveDesign = saveDesign;
    this.savePic = savePic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the dialog root; attachToParent true then requires
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.save_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveDialogBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // save_design is checked before save_pic, and id follows each lookup, so a break always leaves
    // id on the button that was not found.
    missingId: {
      id = R.id.save_design;
      Button saveDesign = ViewBindings.findChildViewById(rootView, id);
      if (saveDesign == null) {
        break missingId;
      }

      id = R.id.save_pic;
      Button savePic = ViewBindings.findChildViewById(rootView, id);
      if (savePic == null) {
        break missingId;
      }

      return new SaveDialogBinding((LinearLayout) rootView, saveDesign, savePic);
    }
    // getResourceName gives the package:type/entry form, so the message names the missing button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
