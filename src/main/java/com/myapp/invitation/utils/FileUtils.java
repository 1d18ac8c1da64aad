/*
 * Builds paths for font and template data files under the app cache directory, takes file names
 * from URLs, and creates or deletes files and folders. getSaveDir points instead at an app-named
 * folder inside the shared Pictures directory.
 */
package com.myapp.invitation.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Environment;

import com.myapp.invitation.R;

import java.io.File;

public class FileUtils {
    public static String fontDir = "fonts";
    public static String tempDataDir = "tempData";


    public static File getFontFile(Activity activity, String fontName) {
        File fontDir = new File(activity.getCacheDir(), FileUtils.fontDir);
        return new File(fontDir, fontName);
    }

    public static File getFontDir(Activity activity) {
        return new File(activity.getCacheDir(), fontDir);
    }

    public static File getTempDataDir(Activity activity) {
        return new File(activity.getCacheDir(), tempDataDir);
    }

    /**
     * A font counts as usable when Typeface.createFromFile succeeds on it. Any exception that call
     * throws yields false.
     */
    public static boolean checkFontFamily(Activity activity, String fontFamily) {
        File fontFile = new File(getFontDir(activity), fontFamily);
        try {
            Typeface.createFromFile(fontFile);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean checkTemplateExist(Activity activity, String url) {
        // The file name is everything after the last separator; for example, a URL ending in
        // /files/card.json gives card.json. With no separator, lastIndexOf returns -1 and the
        // whole string is used.
        String fileName = url.substring(url.lastIndexOf(File.separator) + 1);
        File file = new File(getTempDataDir(activity), fileName);
        return file.exists();
    }

    public static File getTemplateFile(Activity activity, String url) {
        String fileName = url.substring(url.lastIndexOf(File.separator) + 1);
        return new File(getTempDataDir(activity), fileName);
    }

    /**
     * mkdirs also creates any missing parent folders.
     */
    public static void createFolder(File folder) {
        if (!folder.exists())
            folder.mkdirs();
    }

    public static void deleteFile(File file) {
        if (file.exists())
            file.delete();
    }

    public static String getFileName(String url) {
        return url.substring(url.lastIndexOf(File.separator) + 1);
    }

    /**
     * Unlike the cache paths, this folder is built from external storage and the app_name string.
     * It is created on any call that finds it absent.
     */
    public static File getSaveDir(Context context) {
        File file = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_PICTURES +
                "/" + context.getString(R.string.app_name));
        if (!file.exists())
            file.mkdirs();
        return file;
    }
}
