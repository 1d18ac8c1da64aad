package com.myapp.invitation.customGallery.models;

/**
 * One media-store image: display name, content URI string and DATE_ADDED.
 */
public class ImageItem {
    public final String name;
    public final String uri;
    public final long dateAdded;

    public ImageItem(String name, String uri, long dateAdded) {
        this.name = name;
        this.uri = uri;
        this.dateAdded = dateAdded;
    }
}
