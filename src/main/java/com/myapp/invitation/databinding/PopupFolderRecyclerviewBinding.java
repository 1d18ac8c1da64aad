/*
 * Wraps the popup folder list layout: a CardView root with one RecyclerView inside it. Inflating
 * and binding both go through bind, which checks the list view and fails with its resource name if
 * it is absent.
 */
package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myapp.invitation.R;

public final class PopupFolderRecyclerviewBinding implements ViewBinding {
  /**
   * The card root, cast from the view given to bind, so bind only accepts a CardView root.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final RecyclerView folderRecyclerview;

  public PopupFolderRecyclerviewBinding(@NonNull CardView rootView,
      @NonNull RecyclerView folderRecyclerview) {
    this.rootView = rootView;
    this.folderRecyclerview = folderRecyclerview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFolderRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFolderRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the card itself is returned; attaching to parent
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_folder_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFolderRecyclerviewBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // The only lookup is folder_recyclerview, so if the block is left early, id is always that ID.
    missingId: {
      id = R.id.folder_recyclerview;
      RecyclerView folderRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (folderRecyclerview == null) {
        break missingId;
      }

      return new PopupFolderRecyclerviewBinding((CardView) rootView, folderRecyclerview);
    }
    // Turning the ID into its resource name makes the thrown message identify the missing view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
