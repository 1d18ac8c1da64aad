/*
 * Keeps the selected image paths in the order they were picked; toggling a path adds it when
 * absent and removes it when present.
 */
package com.myapp.invitation.customGallery.models;

import java.util.ArrayList;

public class ImageListContent {
    public final ArrayList<String> SELECTED_IMAGES = new ArrayList<>();

    public void toggleImageSelected(String imagePath) {
        // Matching uses equals, so toggling never adds the same path twice.
        if (SELECTED_IMAGES.contains(imagePath)) {
            SELECTED_IMAGES.remove(imagePath);
        } else {
            SELECTED_IMAGES.add(imagePath);
        }
    }

    public boolean isImageSelected(String imagePath) {
        return SELECTED_IMAGES.contains(imagePath);
    }
}
