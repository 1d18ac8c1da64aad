package com.myapp.invitation.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.myapp.invitation.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

public class SaveUtils {

    // Columns read by the creations grid.
    public static String[] projections = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT
    };

    /**
     * Saves a sticker image where FileUtils.getTemplateFile resolves it (cache/tempData/name) and
     * returns its absolute path.
     */
    public static String saveFileToInternal(Activity activity, String fileName, Bitmap bitmap) {
        FileUtils.createFolder(FileUtils.getTempDataDir(activity));
        return writePng(FileUtils.getTemplateFile(activity, fileName), bitmap);
    }

    /**
     * Saves a cropped background into the cache and returns its absolute path.
     */
    public static String saveImageToInternalStorage(Context context, Bitmap bitmap) {
        return writePng(new File(context.getCacheDir(), TimeUtil.getTimeStamp() + ".png"), bitmap);
    }

    private static String writePng(File file, Bitmap bitmap) {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return file.getAbsolutePath();
    }

    /**
     * Publishes the image in Pictures/<app_name> through MediaStore and returns its content Uri
     * string (the same form the creations screen passes on), or null on failure.
     */
    public static String saveFileToExternal(Context context, String fileName, Bitmap bitmap) {
        boolean isJpeg = fileName.toLowerCase().endsWith(".jpg") || fileName.toLowerCase().endsWith(".jpeg");
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, isJpeg ? "image/jpeg" : "image/png");
        values.put(MediaStore.Images.Media.WIDTH, bitmap.getWidth());
        values.put(MediaStore.Images.Media.HEIGHT, bitmap.getHeight());
        // The creations list finds images by DATA LIKE "%Pictures/<app_name>%". From API 29 the
        // provider derives DATA from RELATIVE_PATH and rejects it in values; before, DATA is the path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + "/" + context.getString(R.string.app_name));
        } else {
            values.put(MediaStore.Images.Media.DATA, new File(FileUtils.getSaveDir(context), fileName).getAbsolutePath());
        }
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            bitmap.compress(isJpeg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            resolver.delete(uri, null, null);
            return null;
        }
        return uri.toString();
    }
}
