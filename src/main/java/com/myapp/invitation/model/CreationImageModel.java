package com.myapp.invitation.model;

import android.net.Uri;

/**
 * One saved creation: its MediaStore content Uri and pixel size.
 */
public class CreationImageModel {
    public Uri uri;
    public int width;
    public int height;

    public CreationImageModel(Uri uri, int width, int height) {
        this.uri = uri;
        this.width = width;
        this.height = height;
    }
}
