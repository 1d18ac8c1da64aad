/*
 * Drives the poster editor's background panel on the template that openTemplate(home, 0, 0) opens,
 * with a content server running in each test. The helpers are used in order. openPanel taps the
 * background footer and returns the canvas background sticker. openList opens the background list
 * and waits for its two categories. row picks a category's item row. cropAndSave finishes a crop
 * screen and checks the saved file against the canvas. Tests keep the sticker's drawable before a
 * result is returned and wait for a different object, which shows the new background was applied,
 * then check its mode, colour filter, size or blur.
 */
package com.myapp.invitation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.myapp.invitation.activities.FixedTempListActivity;
import com.myapp.invitation.activities.StartCropActivity;
import com.myapp.invitation.databinding.LayoutBgContainerBinding;
import com.myapp.invitation.splash.EditPosterActivity;
import com.myapp.invitation.utils.Constants;
import com.myapp.invitation.utils.TypeUtils;
import com.myapp.invitation.views.newCanvaView.types.BackgroundSticker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;

import stubs.server.ContentServer;

/** The editor's background panel: stock image and texture, gallery picture, colour, blur. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest extends AppTest {

    @Test
    public void stockImageIsCroppedToCanvasRatioAndRotated() throws Exception {
        ContentServer server = AppRun.startServer();
        try {
            EditPosterActivity poster = AppRun.openTemplate(AppRun.openHome(), 0, 0);
            BackgroundSticker bg = openPanel(poster);
            Activity list = openList(poster);
            row(list, 0).getChildAt(1).findViewById(R.id.loutImageView).performClick(); // "Photos": Peach, 360x480
            // Handing the list's result to the poster makes it start the crop screen, which
            // openNext then fetches.
            AppRun.returnResult(poster, list);
            StartCropActivity crop = (StartCropActivity) AppRun.openNext(poster);
            // Turned 90 degrees the picture is 480x360; the canvas-ratio frame spans its full height.
            cropAndSave(poster, crop, true, bg, 360);
            // An image background leaves the blur control enabled, unlike a colour background.
            assertEquals(TypeUtils.BG_MODE_IMAGE, bg.componentInfo.bg_type);
            assertTrue(poster.binding.layoutBgController.loutBlur.isEnabled());
        } finally {
            server.stop();
        }
    }

    @Test
    public void textureFromCategoryScreenIsTiledAtOnce() throws Exception {
        ContentServer server = AppRun.startServer();
        try {
            EditPosterActivity poster = AppRun.openTemplate(AppRun.openHome(), 0, 0);
            BackgroundSticker bg = openPanel(poster);
            Activity list = openList(poster);
            ((RecyclerView) list.findViewById(R.id.recycler_view)).getChildAt(1).findViewById(R.id.loutAll).performClick(); // "Textures"
            // The see-all control of the "Textures" row opens a category screen.
            Activity category = AppRun.openNext(list);
            RecyclerView grid = category.findViewById(R.id.recycler_view);
            // Three cells is the number of textures the server data gives this category.
            assertTrue(AppRun.runUntil(() -> grid.getChildCount() == 3, 10_000));
            grid.getChildAt(0).findViewById(R.id.loutImageView).performClick();
            AppRun.returnResult(list, category);
            // The drawable is captured only now because the background changes only after the
            // poster gets the list's result.
            Object before = bg.getDrawable();
            AppRun.returnResult(poster, list);
            assertTrue(AppRun.runUntil(() -> bg.getDrawable() != before, 10_000));
            // A texture is applied directly, with no crop screen started.
            assertNull(shadowOf(poster).getNextStartedActivity());
            assertEquals(TypeUtils.BG_MODE_TEXTURE, bg.componentInfo.bg_type);
            Bitmap tiled = ((BitmapDrawable) bg.getDrawable()).getBitmap();
            View canvas = poster.binding.canvasView;
            // The tiled bitmap must cover the canvas exactly. Comparing "WxH" strings makes a
            // failure show both sizes at once.
            assertEquals(canvas.getWidth() + "x" + canvas.getHeight(), tiled.getWidth() + "x" + tiled.getHeight());
        } finally {
            server.stop();
        }
    }

    @Test
    public void galleryPictureIsCroppedFromItsUri() throws Exception {
        // The picture goes into the media store before the gallery opens, so the gallery's grid
        // can list it. It is 600x300, twice as wide as it is tall.
        Uri picture = insertImage(600, 300);
        // READ_MEDIA_IMAGES is granted so the gallery screen can read the media store without
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ContentServer server = AppRun.startServer();
        try {
            EditPosterActivity poster = AppRun.openTemplate(AppRun.openHome(), 0, 0);
            BackgroundSticker bg = openPanel(poster);
            poster.binding.layoutBgController.loutGallery.performClick();
            Activity gallery = AppRun.openNext(poster);
            RecyclerView grid = gallery.findViewById(R.id.image_recycerview);
            assertTrue(AppRun.runUntil(() -> grid.getChildCount() > 0, 10_000));
            AppRun.tap(grid.getChildAt(0));
            AppRun.returnResult(poster, gallery);
            StartCropActivity crop = (StartCropActivity) AppRun.openNext(poster);
            // A gallery pick passes the content URI as a string flagged by isUri, instead of a
            // file path.
            assertTrue(crop.getIntent().getBooleanExtra("isUri", false));
            assertEquals(picture.toString(), crop.getIntent().getStringExtra("picture"));
            // Unturned, the 600x300 picture gives a frame 300 high, so the saved width is 300
            // times the canvas width-to-height ratio.
            cropAndSave(poster, crop, false, bg, 300);
        } finally {
            server.stop();
        }
    }

    @Test
    public void paletteAndSwatchColourTheBackgroundAndDisableBlur() throws Exception {
        ContentServer server = AppRun.startServer();
        try {
            EditPosterActivity poster = AppRun.openTemplate(AppRun.openHome(), 0, 0);
            BackgroundSticker bg = openPanel(poster);
            LayoutBgContainerBinding panel = poster.binding.layoutBgController;
            // Blur starts enabled because the template's background is an image.
            assertTrue(panel.loutBlur.isEnabled());
            // The colour tab must be opened before its add button reveals the palette.
            panel.loutBgColor.performClick();
            panel.loutAddBgColor.performClick();
            assertEquals(View.VISIBLE, panel.loutBgColorPaletteView.getVisibility());
            ((EditText) panel.bgColorPaletteView.findViewById(R.id.edt_hex_color)).setText("#00FF00");
            // The typed hex code is applied at once, with no confirm step.
            assertColour(bg, "#00FF00");
            assertFalse(panel.loutBlur.isEnabled());
            // Closing the palette hides it but keeps the chosen colour.
            panel.bgColorPaletteView.findViewById(R.id.btnClose).performClick();
            assertEquals(View.GONE, panel.loutBgColorPaletteView.getVisibility());

            panel.loutBgColor.performClick();
            // Waits for at least four swatches to be laid out so that child 3 exists.
            assertTrue(AppRun.runUntil(() -> panel.bgColorRv.getChildCount() > 3, 5_000));
            panel.bgColorRv.getChildAt(3).performClick();
            // The swatch stores its Constants.colorarray entry as the sticker's colour string.
            assertColour(bg, Constants.colorarray[3]);
            assertFalse(panel.loutBlur.isEnabled());
        } finally {
            server.stop();
        }
    }

    @Test
    public void blurSliderBlursImagesAndIsDisabledForGradients() throws Exception {
        ContentServer server = AppRun.startServer();
        try {
            FixedTempListActivity home = AppRun.openHome();
            EditPosterActivity poster = AppRun.openTemplate(home, 0, 0); // image background
            BackgroundSticker bg = openPanel(poster);
            LayoutBgContainerBinding panel = poster.binding.layoutBgController;
            panel.loutBlur.performClick();
            // The touch x below is half the slider's width, so the slider must be laid out first.
            assertTrue(AppRun.runUntil(() -> panel.sbBlur.getWidth() > 0, 2_000));
            Object before = bg.getDrawable();
            long t = SystemClock.uptimeMillis();
            // DOWN then UP at the same instant and at half width, y 1 inside the slider, set a mid
            // value with no drag in between.
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                panel.sbBlur.dispatchTouchEvent(MotionEvent.obtain(t, t, action, panel.sbBlur.getWidth() / 2f, 1, 0));
            }
            assertTrue(AppRun.runUntil(() -> bg.getDrawable() != before, 10_000));
            // A mid-slider position gives a blur value above 1, so a real blur was applied.
            assertTrue(bg.componentInfo.blur_value > 1);
            // The stored blur value is the slider's float progress truncated to an int.
            assertEquals((int) panel.sbBlur.getProgressF(), bg.componentInfo.blur_value);
            // The shown bitmap is croppedBitmap, a different object from bitmap.
            assertEquals(bg.componentInfo.croppedBitmap, ((BitmapDrawable) bg.getDrawable()).getBitmap());
            assertNotSame(bg.componentInfo.bitmap, bg.componentInfo.croppedBitmap);

            // The same Home opens another template whose background is a gradient. Blur stays
            // disabled for it.
            EditPosterActivity gradient = AppRun.openTemplate(home, 0, 2); // linear gradient
            openPanel(gradient);
            assertFalse(gradient.binding.layoutBgController.loutBlur.isEnabled());
        } finally {
            server.stop();
        }
    }

    @Test
    public void cachedListShowsOfflineAndFailedDownloadKeepsItOpen() throws Exception {
        ContentServer server = AppRun.startServer();
        EditPosterActivity poster;
        try {
            poster = AppRun.openTemplate(AppRun.openHome(), 0, 0);
            openPanel(poster);
            // This first visit runs with the server up, so the list data is cached. Back then
            // closes the list so it can be reopened after the server stops.
            openList(poster).findViewById(R.id.loutBack).performClick();
        } finally {
            server.stop();
        }
        // The list reopened without a server shows the two cached categories.
        Activity list = openList(poster);
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.recycler_view)).getChildCount());
        // An item needs a download, which fails with the server stopped. The list must show the
        // error toast and stay open.
        row(list, 0).getChildAt(0).findViewById(R.id.loutImageView).performClick();
        assertTrue(AppRun.runUntil(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()), 10_000));
        assertFalse(list.isFinishing());
    }

    /**
     * Needs the poster laid out. The cast throws if the canvas's background sticker is not a
     * BackgroundSticker.
     */
    private static BackgroundSticker openPanel(EditPosterActivity poster) {
        poster.findViewById(R.id.rel_bg_footer).performClick();
        assertEquals(View.VISIBLE, poster.binding.layoutBgController.relBgContainer.getVisibility());
        return (BackgroundSticker) poster.binding.canvasView.getBgSticker();
    }

    /**
     * Each call starts and returns a new list activity. It waits until both category rows are laid
     * out.
     */
    private static Activity openList(EditPosterActivity poster) {
        poster.binding.layoutBgController.loutBackground.performClick();
        Activity list = AppRun.openNext(poster);
        RecyclerView categories = list.findViewById(R.id.recycler_view);
        assertTrue(AppRun.runUntil(() -> categories.getChildCount() == 2, 10_000));
        return list;
    }

    /**
     * category is a child index of the laid-out rows, so it only reaches rows that are on screen.
     */
    private static RecyclerView row(Activity list, int category) {
        RecyclerView categories = list.findViewById(R.id.recycler_view);
        return categories.getChildAt(category).findViewById(R.id.template_rv);
    }

    /** Crops (after one turn if asked) and checks the saved picture: canvas ratio, height, now the background. */
    private static void cropAndSave(EditPosterActivity poster, StartCropActivity crop, boolean rotate, BackgroundSticker bg, int height) {
        // The crop view loads its picture asynchronously, so saving waits for the drawable.
        assertTrue(AppRun.runUntil(() -> crop.cropView.getDrawable() != null, 10_000));
        if (rotate) {
            crop.findViewById(R.id.loutRotate).performClick();
        }
        crop.findViewById(R.id.loutSave).performClick();
        // Captured before the result is returned, so a new drawable object marks the saved crop
        // being applied.
        Object before = bg.getDrawable();
        AppRun.returnResult(poster, crop);
        assertTrue(AppRun.runUntil(() -> bg.getDrawable() != before, 10_000));
        // The saved file's path travels in the crop screen's result intent under "picture".
        Bitmap saved = BitmapFactory.decodeFile(shadowOf(crop).getResultIntent().getStringExtra("picture"));
        View canvas = poster.binding.canvasView;
        // The width-to-height ratio is compared within 0.01 to allow for pixel rounding.
        assertEquals((float) canvas.getWidth() / canvas.getHeight(), (float) saved.getWidth() / saved.getHeight(), 0.01f);
        assertEquals(height, saved.getHeight());
        Bitmap shown = ((BitmapDrawable) bg.getDrawable()).getBitmap();
        // The shown background must be exactly the saved picture's size.
        assertEquals(saved.getWidth() + "x" + height, shown.getWidth() + "x" + shown.getHeight());
    }

    /**
     * The colour mode, the stored string and a SRC_ATOP filter of the parsed colour must all
     * agree. PorterDuffColorFilter compares equal by colour and mode.
     */
    private static void assertColour(BackgroundSticker bg, String colour) {
        assertEquals(TypeUtils.BG_MODE_COLOR, bg.componentInfo.bg_type);
        assertEquals(colour, bg.componentInfo.st_color);
        assertEquals(new PorterDuffColorFilter(Color.parseColor(colour), PorterDuff.Mode.SRC_ATOP), bg.getDrawable().getColorFilter());
    }

    /**
     * Inserts a media store row named wide.png and writes a blank PNG of the given size into it.
     * Try-with-resources closes the stream, so the data is complete before the gallery reads it.
     */
    private static Uri insertImage(int width, int height) throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "wide.png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return uri;
    }
}
