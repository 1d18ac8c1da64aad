/*
 * Returns the last path segment by delegating to FileUtils.getFileName.
 */
package com.myapp.invitation.customGallery.utilities;

import com.myapp.invitation.utils.FileUtils;

public class CustomGalleryStringUtils {

    public static String getLastPathSegment(String path) {
        return FileUtils.getFileName(path);
    }
}
