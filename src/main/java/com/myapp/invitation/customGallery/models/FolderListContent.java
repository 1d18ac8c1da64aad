/*
 * Keeps the folders in insertion order plus selectedFolderIndex, a position in FOLDERS that starts
 * at 0. getItem scans the list with TextUtils.equals, so a null path matches a null path.
 */
package com.myapp.invitation.customGallery.models;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class FolderListContent {
    public final List<FolderItem> FOLDERS = new ArrayList<>();
    public int selectedFolderIndex;

    public void addItem(FolderItem item) {
        FOLDERS.add(item);
    }

    /**
     * Returns the folder with this path, or null when there is none yet.
     */
    public FolderItem getItem(String path) {
        for (FolderItem folder : FOLDERS) {
            if (TextUtils.equals(folder.path, path)) {
                return folder;
            }
        }
        return null;
    }

    public FolderItem getSelectedFolder() {
        // Throws when the index lies outside FOLDERS, for example while the list is still empty.
        return FOLDERS.get(selectedFolderIndex);
    }
}
