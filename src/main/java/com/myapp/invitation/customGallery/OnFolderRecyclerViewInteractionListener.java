/*
 * Callback for a tapped folder; the selector activity switches the grid's folder.
 */
package com.myapp.invitation.customGallery;

import com.myapp.invitation.customGallery.models.FolderItem;

public interface OnFolderRecyclerViewInteractionListener {

    void onFolderItemInteraction(FolderItem item);
}
