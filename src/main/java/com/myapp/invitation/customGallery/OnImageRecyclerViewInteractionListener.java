/*
 * Callback for an image interaction; the selector refreshes its button and counter.
 */
package com.myapp.invitation.customGallery;

import com.myapp.invitation.customGallery.models.ImageItem;

public interface OnImageRecyclerViewInteractionListener {

    void onImageItemInteraction(ImageItem item);
}
