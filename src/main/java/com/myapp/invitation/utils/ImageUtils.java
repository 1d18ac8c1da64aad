package com.myapp.invitation.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.myapp.invitation.R;

import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {

    // Longest side gallery picks are decoded at (at least this, below twice this).
    private static final int PICK_MAX_SIZE = 1024;

    /**
     * Returns null when the asset is missing or not an image.
     */
    public static Bitmap getBitmapFromAsset(Context context, String assetPath) {
        try (InputStream in = context.getAssets().open(assetPath)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Decodes a content or file Uri down-sampled by a power of two. Returns null when the data is
     * not an image.
     */
    public static Bitmap getCompressedBitmap2(Uri uri, Context context) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight, PICK_MAX_SIZE);
        options.inJustDecodeBounds = false;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    /**
     * Decodes a file so its longer side stays at least maxSize where possible. Never null: an
     * unreadable file gives a 1x1 transparent bitmap.
     */
    public static Bitmap getSavedResampleBit(String filePath, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight, maxSize);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        return bitmap != null ? bitmap : Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    }

    // Largest power of two that keeps the longer side at or above maxSize.
    private static int sampleSize(int width, int height, int maxSize) {
        int sample = 1;
        while (Math.max(width, height) / (sample * 2) >= maxSize) {
            sample *= 2;
        }
        return sample;
    }

    /**
     * True when the Uri cannot be read or does not hold a decodable image.
     */
    public static boolean isNullBitmap(Uri uri, Context context) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            return true;
        }
        return options.outWidth <= 0 || options.outHeight <= 0;
    }

    /**
     * masked is original cut by a mask (same frame), so its alpha alone gives the bounds. Returns
     * a new bitmap; the caller recycles masked afterwards.
     */
    public static Bitmap TrimBitmap(Bitmap masked, Bitmap original) {
        return trimTransparent(masked);
    }

    public static Bitmap TrimBitmap2(Bitmap bitmap) {
        return trimTransparent(bitmap);
    }

    /**
     * Copies the bounding box of the non-transparent pixels into a new bitmap; a fully
     * transparent bitmap is copied whole.
     */
    private static Bitmap trimTransparent(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (pixels[y * width + x] >>> 24 != 0) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right < 0) {
            left = 0;
            top = 0;
            right = width - 1;
            bottom = height - 1;
        }
        int trimmedWidth = right - left + 1;
        int trimmedHeight = bottom - top + 1;
        Bitmap trimmed = Bitmap.createBitmap(trimmedWidth, trimmedHeight, Bitmap.Config.ARGB_8888);
        trimmed.setPixels(pixels, top * width + left, width, 0, 0, trimmedWidth, trimmedHeight);
        return trimmed;
    }

    /**
     * Box blur, three passes each way (close to a Gaussian). Radius below 1 returns the source.
     */
    public static Bitmap fastblur(Bitmap bitmap, int radius) {
        if (radius < 1) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        int[] buffer = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, height, width, 1, width, radius);
            boxBlur(buffer, pixels, width, height, width, 1, radius);
        }
        Bitmap blurred = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        blurred.setPixels(pixels, 0, width, 0, 0, width, height);
        return blurred;
    }

    /**
     * Running-sum blur along lines of length len (elements step apart, lines lineStep apart),
     * clamping at the edges.
     */
    private static void boxBlur(int[] src, int[] dst, int lines, int len, int step, int lineStep, int radius) {
        int div = 2 * radius + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = src[base + Math.min(Math.max(i, 0), len - 1) * step];
                a += p >>> 24;
                r += (p >> 16) & 0xFF;
                g += (p >> 8) & 0xFF;
                b += p & 0xFF;
            }
            for (int i = 0; i < len; i++) {
                dst[base + i * step] = (a / div) << 24 | (r / div) << 16 | (g / div) << 8 | b / div;
                int in = src[base + Math.min(i + radius + 1, len - 1) * step];
                int out = src[base + Math.max(i - radius, 0) * step];
                a += (in >>> 24) - (out >>> 24);
                r += ((in >> 16) & 0xFF) - ((out >> 16) & 0xFF);
                g += ((in >> 8) & 0xFF) - ((out >> 8) & 0xFF);
                b += (in & 0xFF) - (out & 0xFF);
            }
        }
    }

    /**
     * Repeats the bitmap from the top-left corner to fill width x height.
     */
    public static Bitmap getTiledBit(Context context, Bitmap bitmap, int width, int height) {
        Bitmap tiled = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        BitmapDrawable tile = new BitmapDrawable(context.getResources(), bitmap);
        tile.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        tile.setBounds(0, 0, width, height);
        tile.draw(new Canvas(tiled));
        return tiled;
    }

    /**
     * Transparent overlay with a vertical and a horizontal line through the centre, shown while a
     * sticker is nudged.
     */
    public static Bitmap drawlines_bitmap(Context context, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
        paint.setStrokeWidth(SizeUtils.dpToPx(context, 1));
        Canvas canvas = new Canvas(bitmap);
        canvas.drawLine(width / 2f, 0, width / 2f, height, paint);
        canvas.drawLine(0, height / 2f, width, height / 2f, paint);
        return bitmap;
    }

    /**
     * Snapshot of the view, background included, at its current size.
     */
    public static Bitmap getMainViewBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Keeps image only where mask is opaque (DST_IN). Null on failure, e.g. a null input.
     */
    public static Bitmap makeMask(Bitmap image, Bitmap mask) {
        try {
            Bitmap result = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(image, 0, 0, null);
            canvas.drawBitmap(mask, 0, 0, paint);
            return result;
        } catch (Exception e) {
            return null;
        }
    }
}
