/*
 * applyEffect copies the bitmap's pixels into an ARGB int array, changes them with the routine
 * chosen by name, and writes them into a new ARGB_8888 bitmap; only Blur is handed to
 * ImageUtils.fastblur instead. Filters that are a single colour matrix are built in colorMatrix
 * and run by applyMatrix. The others have their own loops, and some of those share convolve. Every
 * channel written goes through argb, which rounds it and clamps it to 0..255.
 */
package com.myapp.invitation.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

import com.myapp.invitation.utils.ColorFilterGenerator;
import com.myapp.invitation.utils.ImageUtils;

/**
 * Sticker filters computed on the CPU (GL is not available everywhere this runs). The names are
 * those of MaskCropActivity.filterName and double as asset previews filters/<name>.jpg; each
 * filter approximates the GPUImage filter MaskCropActivity.applyFilter uses for that name.
 */
public class FilterUtils {

    /**
     * Every name except Original has a branch in applyEffect or colorMatrix; Original reaches
     * colorMatrix's default and comes back as src.
     */
    public static String[] filterNameList = {"Original", "Gamma", "Blur", "Gray", "Exposure", "Hue", "Vignette", "Sepia",
            "Red", "Green", "Blue", "Mono", "Sharpen", "Emboss", "Lookup", "Haze", "Sketch", "Invert"};

    // 3x3 kernels, row by row.
    private static final float[] SHARPEN = {0, -2, 0, -2, 9, -2, 0, -2, 0};
    /**
     * The sharpen and emboss weights both sum to 1, so flat areas keep their colour and only edges
     * change.
     */
    private static final float[] EMBOSS = {-2, -1, 0, -1, 1, 1, 0, 1, 2};
    /**
     * The Sobel weights sum to 0, so a flat area yields just the offset passed to convolve.
     */
    private static final float[] SOBEL_X = {-1, 0, 1, -2, 0, 2, -1, 0, 1};
    private static final float[] SOBEL_Y = {-1, -2, -1, 0, 0, 0, 1, 2, 1};

    /**
     * Returns a new bitmap with the named filter applied; "Original" (and an unknown name) returns
     * src itself. Alpha is kept.
     */
    public static Bitmap applyEffect(String name, Bitmap src, Context context) {
        if (name.equals("Blur")) {
            // The radius is the longer side divided by 150, with a minimum of 2: 3000x2000 gives
            // 20, and 200x200 gives 1, which is raised to 2.
            return ImageUtils.fastblur(src, Math.max(2, Math.max(src.getWidth(), src.getHeight()) / 150));
        }
        int width = src.getWidth();
        int height = src.getHeight();
        int[] pixels = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        switch (name) {
            case "Gamma":
                for (int i = 0; i < pixels.length; i++) {
                    // Squares the normalised channel: 128 becomes 64, while 0 and 255 stay where
                    // they are, so midtones darken.
                    pixels[i] = mapRgb(pixels[i], c -> c * c / 255f);
                }
                break;
            case "Vignette":
                vignette(pixels, width, height);
                break;
            case "Mono":
                mono(pixels);
                break;
            case "Sharpen":
                // convolve returns a new array, so pixels is replaced rather than edited in place.
                pixels = convolve(pixels, width, height, SHARPEN, 0);
                break;
            case "Emboss":
                pixels = convolve(pixels, width, height, EMBOSS, 0);
                break;
            case "Sketch":
                sketch(pixels, width, height);
                break;
            default:
                ColorMatrix matrix = colorMatrix(name);
                if (matrix == null) {
                    return src;
                }
                applyMatrix(pixels, matrix.getArray());
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    // The filters that are a single colour matrix; null for the others.
    private static ColorMatrix colorMatrix(String name) {
        ColorMatrix matrix = new ColorMatrix();
        switch (name) {
            case "Gray":
                matrix.setSaturation(0);
                break;
            case "Exposure":
                // A gain of the square root of 2 brightens by half a stop: 100 becomes 141, and
                // 180 and above reach 255.
                float gain = (float) Math.pow(2, 0.5);
                matrix.setScale(gain, gain, gain, 1);
                break;
            case "Hue":
                ColorFilterGenerator.adjustHue(matrix, 20);
                break;
            case "Sepia":
                // The green row holds the luminance weights, red is 1.2 times them and blue 0.8
                // times them, so white comes out as 255, 255, 204.
                matrix.set(new float[]{
                        0.3588f, 0.7044f, 0.1368f, 0, 0,
                        0.2990f, 0.5870f, 0.1140f, 0, 0,
                        0.2392f, 0.4696f, 0.0912f, 0, 0,
                        0, 0, 0, 1, 0});
                break;
            case "Red":
                // A 20% boost: 200 becomes 240, and 213 or more clips to 255.
                matrix.setScale(1.2f, 1, 1, 1);
                break;
            case "Green":
                matrix.setScale(1, 1.2f, 1, 1);
                break;
            case "Blue":
                matrix.setScale(1, 1, 1.2f, 1);
                break;
            case "Lookup":
                // A warm, slightly faded film look.
                matrix.setSaturation(0.8f);
                // postConcat runs this offset matrix after the saturation step, so mid grey 128
                // ends as about 145, 133, 117 and black as 30, 20, 15.
                matrix.postConcat(new ColorMatrix(new float[]{
                        0.9f, 0, 0, 0, 30,
                        0, 0.88f, 0, 0, 20,
                        0, 0, 0.8f, 0, 15,
                        0, 0, 0, 1, 0}));
                break;
            case "Haze":
                // Removes a 20% white haze: (c - 0.2 * 255) / 0.8.
                matrix.set(new float[]{
                        1.25f, 0, 0, 0, -63.75f,
                        0, 1.25f, 0, 0, -63.75f,
                        0, 0, 1.25f, 0, -63.75f,
                        0, 0, 0, 1, 0});
                break;
            case "Invert":
                // Each colour becomes 255 minus itself, while alpha keeps its own row.
                matrix.set(new float[]{
                        -1, 0, 0, 0, 255,
                        0, -1, 0, 0, 255,
                        0, 0, -1, 0, 255,
                        0, 0, 0, 1, 0});
                break;
            default:
                return null;
        }
        return matrix;
    }

    private static void applyMatrix(int[] pixels, float[] m) {
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int a = p >>> 24, r = (p >> 16) & 0xFF, g = (p >> 8) & 0xFF, b = p & 0xFF;
            // ColorMatrix arrays are 4x5, row by row in R, G, B, A order, with offsets in 0..255
            // units. argb takes alpha first, so the alpha row m[15..19] is passed first.
            pixels[i] = argb(m[15] * r + m[16] * g + m[17] * b + m[18] * a + m[19],
                    m[0] * r + m[1] * g + m[2] * b + m[3] * a + m[4],
                    m[5] * r + m[6] * g + m[7] * b + m[8] * a + m[9],
                    m[10] * r + m[11] * g + m[12] * b + m[13] * a + m[14]);
        }
    }

    private interface ChannelOp {
        float apply(float channel);
    }

    private static int mapRgb(int p, ChannelOp op) {
        // Alpha passes through untouched; only the colour channels go through op.
        return argb(p >>> 24, op.apply((p >> 16) & 0xFF), op.apply((p >> 8) & 0xFF), op.apply(p & 0xFF));
    }

    private static float luminance(int p) {
        // The weights sum to 1, so white gives 255 and any grey keeps its level.
        return 0.2125f * ((p >> 16) & 0xFF) + 0.7154f * ((p >> 8) & 0xFF) + 0.0721f * (p & 0xFF);
    }

    // Darkens towards a deep red from 10% to 70% of the way out from the centre.
    private static void vignette(int[] pixels, int width, int height) {
        int[] color = {77, 0, 0};
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // These are the pixel centre's coordinates, scaled to -0.5..0.5 on each axis. The
                // darkening is therefore elliptical on a non-square bitmap and reaches full
                // strength only near the corners, about 0.71 out.
                float dx = (x + 0.5f) / width - 0.5f;
                float dy = (y + 0.5f) / height - 0.5f;
                float t = Math.min(1, Math.max(0, ((float) Math.sqrt(dx * dx + dy * dy) - 0.1f) / 0.6f));
                // Smoothstep easing: a t of 0.25 gives about 0.16, and a t of 0.5 gives 0.5.
                float amount = t * t * (3 - 2 * t);
                int p = pixels[y * width + x];
                pixels[y * width + x] = argb(p >>> 24,
                        ((p >> 16) & 0xFF) * (1 - amount) + color[0] * amount,
                        ((p >> 8) & 0xFF) * (1 - amount) + color[1] * amount,
                        (p & 0xFF) * (1 - amount) + color[2] * amount);
            }
        }
    }

    // Luminance overlaid with a warm brown tint.
    private static void mono(int[] pixels) {
        float[] tint = {0.6f, 0.45f, 0.3f};
        for (int i = 0; i < pixels.length; i++) {
            float l = luminance(pixels[i]) / 255f;
            float[] rgb = new float[3];
            for (int c = 0; c < 3; c++) {
                // An overlay blend of luminance over the tint: black stays black, white stays
                // white, and a luminance of 0.5 gives the tint itself, 153, 115, 77.
                rgb[c] = 255 * (l < 0.5f ? 2 * l * tint[c] : 1 - 2 * (1 - l) * (1 - tint[c]));
            }
            pixels[i] = argb(pixels[i] >>> 24, rgb[0], rgb[1], rgb[2]);
        }
    }

    // Dark edges on white: inverted Sobel magnitude of the luminance.
    private static void sketch(int[] pixels, int width, int height) {
        int[] gray = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            // All three channels get the same grey, so reading only the low byte of the gradients
            // later is enough.
            int l = Math.round(luminance(pixels[i]));
            gray[i] = 0xFF000000 | l << 16 | l << 8 | l;
        }
        // The 128 offset keeps negative gradients above zero through argb's clamp, so each
        // gradient is limited to -128..127.
        int[] gx = convolve(gray, width, height, SOBEL_X, 128);
        int[] gy = convolve(gray, width, height, SOBEL_Y, 128);
        for (int i = 0; i < pixels.length; i++) {
            float x = (gx[i] & 0xFF) - 128;
            float y = (gy[i] & 0xFF) - 128;
            // A zero gradient gives white, and a magnitude of 127.5 or more gives black.
            float edge = 255 - 2 * (float) Math.sqrt(x * x + y * y);
            pixels[i] = argb(pixels[i] >>> 24, edge, edge, edge);
        }
    }

    // 3x3 convolution of the colour channels with clamped edges; offset is added to each result.
    private static int[] convolve(int[] pixels, int width, int height, float[] kernel, float offset) {
        int[] out = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float r = offset, g = offset, b = offset;
                for (int k = 0; k < 9; k++) {
                    // k % 3 and k / 3 give the column and row offsets, each from -1 to 1. Clamping
                    // repeats the border pixels, so k of 0 at (0, 0) reads (0, 0) itself.
                    int sx = Math.min(Math.max(x + k % 3 - 1, 0), width - 1);
                    int sy = Math.min(Math.max(y + k / 3 - 1, 0), height - 1);
                    int p = pixels[sy * width + sx];
                    r += kernel[k] * ((p >> 16) & 0xFF);
                    g += kernel[k] * ((p >> 8) & 0xFF);
                    b += kernel[k] * (p & 0xFF);
                }
                // Alpha is copied unchanged from the centre pixel.
                out[y * width + x] = argb(pixels[y * width + x] >>> 24, r, g, b);
            }
        }
        return out;
    }

    private static int argb(float a, float r, float g, float b) {
        // Each channel is clamped before shifting, so no value can spill into its neighbour's
        // byte.
        return clamp(a) << 24 | clamp(r) << 16 | clamp(g) << 8 | clamp(b);
    }

    private static int clamp(float value) {
        // Math.round rounds halves up, so 76.5 becomes 77; results below 0 or above 255 are pinned
        // to those ends.
        return Math.min(255, Math.max(0, Math.round(value)));
    }
}
