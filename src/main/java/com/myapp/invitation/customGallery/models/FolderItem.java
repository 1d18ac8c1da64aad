package com.myapp.invitation.customGallery.models;

import java.util.ArrayList;

/**
 * A folder of images, shown in the folder popup with its cover image and image count.
 */
public class FolderItem {
    public final String name;
    public final String path;
    public final String coverImageUri;
    public final ArrayList<ImageItem> mImages = new ArrayList<>();

    public FolderItem(String name, String path, String coverImageUri) {
        this.name = name;
        this.path = path;
        this.coverImageUri = coverImageUri;
    }

    public void addImageItem(ImageItem imageItem) {
        mImages.add(imageItem);
    }
}
