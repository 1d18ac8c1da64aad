/*
 * Holds typed references to the views of one popup folder row: a cover image, name, path, size and
 * a selection indicator. Both inflate overloads end in bind. Bind looks up each child by ID in a
 * fixed order and stops at the first one that is missing, so a returned binding always has all
 * five views filled.
 */
package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myapp.invitation.R;

public final class PopupFolderItemBinding implements ViewBinding {
  /**
   * Root of the row, which bind casts to RelativeLayout; a root of any other type makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView folderCoverImage;

  @NonNull
  public final TextView folderName;

  @NonNull
  public final TextView folderPath;

  @NonNull
  public final ImageView folderSelectedIndicator;

  @NonNull
  public final TextView folderSize;

  public PopupFolderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView folderCoverImage, @NonNull TextView folderName,
      @NonNull TextView folderPath, @NonNull ImageView folderSelectedIndicator,
      @NonNull TextView folderSize) {
    this.rootView = rootView;
    this.folderCoverImage = folderCoverImage;
    this.folderName = folderName;
    this.folderPath = folderPath;
    this.folderSelectedIndicator = folderSelectedIndicator;
    this.folderSize = folderSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to resolve against, so
    // whoever adds the view later supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout root rather than the parent, while
    // parent still shapes the layout params; attaching is done by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_folder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFolderItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Each step sets id before searching, so a break leaves id on the failed lookup: if
    // folder_cover_image is found but folder_name is not, the block exits at the second check and
    // the message names folder_name.
    missingId: {
      id = R.id.folder_cover_image;
      ImageView folderCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (folderCoverImage == null) {
        break missingId;
      }

      id = R.id.folder_name;
      TextView folderName = ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      id = R.id.folder_path;
      TextView folderPath = ViewBindings.findChildViewById(rootView, id);
      if (folderPath == null) {
        break missingId;
      }

      id = R.id.folder_selected_indicator;
      ImageView folderSelectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (folderSelectedIndicator == null) {
        break missingId;
      }

      id = R.id.folder_size;
      TextView folderSize = ViewBindings.findChildViewById(rootView, id);
      if (folderSize == null) {
        break missingId;
      }

      return new PopupFolderItemBinding((RelativeLayout) rootView, folderCoverImage, folderName,
          folderPath, folderSelectedIndicator, folderSize);
    }
    // getResourceName returns the full package:type/entry form of the ID, so the message points at
    // the exact entry the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
