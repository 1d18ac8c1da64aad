/*
 * Exercises the poster editor's sticker and photo tools end to end under Robolectric: stickers
 * fetched from the server, the sticker panel's colour, opacity, order, nudge, lock, duplicate,
 * delete and replace controls, gallery photos masked into stickers and the ways the mask screen
 * fails, free-hand cutting, and photos placed in shape stickers with a filter. inEditor starts the
 * server, opens a template in EditPosterActivity and hands the editor and its canvas to a Job
 * lambda. Helpers move between screens: open clicks and returns the started activity, returnTo
 * finishes a child and delivers its result, and touch and tapSticker feed MotionEvents at a
 * sticker's mapped centre.
 */
package com.myapp.invitation;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.myapp.invitation.activities.StickerActivity;
import com.myapp.invitation.customGallery.ImageRecyclerViewAdapter;
import com.myapp.invitation.customGallery.ImagesSelectorActivity;
import com.myapp.invitation.filter.FilterUtils;
import com.myapp.invitation.retrofit.StickerModel;
import com.myapp.invitation.splash.EditPosterActivity;
import com.myapp.invitation.utils.FileUtils;
import com.myapp.invitation.utils.Preference;
import com.myapp.invitation.views.CanvasView;
import com.myapp.invitation.views.newCanvaView.types.DrawableSticker;
import com.myapp.invitation.views.newCanvaView.types.Sticker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;

import javax.imageio.ImageIO;

import stubs.server.ContentServer;

/** Stickers, gallery photos, free-hand cuts and photos in shapes, from the editor's own buttons. */
@RunWith(RobolectricTestRunner.class)
// A phone density: at mdpi the canvas's unplaced handles (at 0,0, hit radius 200 px) catch most taps.
@Config(qualifiers = "xxhdpi")
public class StickerPhotoTest extends AppTest {

    /**
     * Test body run inside an open editor; it may throw so bodies can do file and resolver work
     * directly.
     */
    interface Job {
        void run(EditPosterActivity editor, CanvasView canvas) throws Exception;
    }

    @Before
    public void setUp() {
        // Full image access by default so the gallery lists every inserted photo; the banner test
        // replaces it with selected-photo access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    @Test
    public void stickerFromServerAppearsOnCanvas() throws Exception {
        inEditor(0, (editor, canvas) -> {
            int before = canvas.getStickers().size();
            Activity stickers = open(editor, R.id.rel_sticker_footer);
            RecyclerView rows = stickers.findViewById(R.id.recycler_view);
            // Waits for the two category rows the server returns.
            assertTrue(AppRun.runUntil(() -> rows.getChildCount() == 2, 10_000));
            // Once fetched, the category list is kept in preferences under sList.
            assertNotNull(new Preference(stickers).getString("sList"));
            // Opens the second category's full grid, then picks its second sticker.
            rows.getChildAt(1).findViewById(R.id.loutAll).performClick();
            Activity category = AppRun.openNext(stickers);
            RecyclerView grid = category.findViewById(R.id.recycler_view);
            assertTrue(AppRun.runUntil(() -> grid.getChildCount() == 3, 5_000));
            grid.getChildAt(1).findViewById(R.id.loutImageView).performClick();
            // Each returnTo hands the pick back one level; null shows that nothing further was
            // started.
            assertNull(returnTo(stickers, category));
            assertNull(returnTo(editor, stickers));
            // The new sticker is appended at index before, the count taken at the start.
            DrawableSticker added = (DrawableSticker) canvas.getStickers().get(before);
            assertTrue(new File(added.componentInfo.st_image).getName().equals("star_yellow.png"));
        });
    }

    @Test
    public void stickerPanelEditsTheSelectedSticker() throws Exception {
        inEditor(0, (editor, canvas) -> {
            // The sticker at index 1, selected by tapping its centre.
            DrawableSticker heart = (DrawableSticker) canvas.getStickers().get(1);
            tapSticker(canvas, heart);
            click(editor, R.id.loutStickerColor);
            RecyclerView swatches = editor.findViewById(R.id.stickerColorRv);
            // Waits until the swatches are bound with no adapter updates pending, so child 2 is a
            // settled view.
            AppRun.runUntil(() -> swatches.getChildCount() > 2 && !swatches.hasPendingAdapterUpdates(), 3_000);
            swatches.getChildAt(2).performClick();
            // Picking a swatch alone does not change the sticker; the colour card button applies
            // it.
            assertNotEquals("#E53935", heart.componentInfo.st_color);
            click(editor, R.id.stickerColorCv);
            assertEquals("#E53935", heart.componentInfo.st_color);
            click(editor, R.id.loutStickerTrans);
            View opacity = editor.findViewById(R.id.sbStickerTrans);
            // One DPAD_LEFT on the seek bar lowers opacity to 242 of 255, shown as 94, that is 242
            // * 100 / 255 = 94.9 rounded down.
            opacity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
            assertEquals(242, heart.componentInfo.st_opacity);
            assertEquals("94", ((TextView) editor.findViewById(R.id.tvStickerTrans)).getText().toString());
            click(editor, R.id.loutStickerPosition);
            // Front moves the sticker to the last index; Back then moves it to index 1.
            click(editor, R.id.loutStickerFront);
            assertEquals(canvas.getStickers().size() - 1, canvas.getStickerPos());
            click(editor, R.id.loutStickerBack);
            assertEquals(1, canvas.getStickerPos());
            click(editor, R.id.loutStickerNudge);
            // One touch on the right arrow in nudge mode moves the sticker by exactly one pixel.
            float x = heart.getX();
            touch(editor.findViewById(R.id.loutStickerRight), 5, 5, 5, 5);
            assertEquals(x + 1, heart.getX(), 0.01f);
            // Lock hides Replace; the second click unlocks again before duplicating.
            click(editor, R.id.loutStickerLock);
            assertEquals(View.GONE, editor.findViewById(R.id.loutStickerReplace).getVisibility());
            click(editor, R.id.loutStickerLock);
            int count = canvas.getStickers().size();
            click(editor, R.id.loutStickerDuplicate);
            assertEquals(count + 1, canvas.getStickers().size());
            click(editor, R.id.loutStickerDelete);
            assertEquals(count, canvas.getStickers().size());
            // Selects the sticker again so Replace acts on it.
            tapSticker(canvas, heart);
            click(editor, R.id.loutStickerReplace);
            // The Replace sheet has two items, and the first opens StickerActivity.
            RecyclerView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.bottomSheetGrid);
            AppRun.runUntil(() -> sheet.getChildCount() == 2, 3_000);
            sheet.getChildAt(0).performClick();
            assertEquals(StickerActivity.class, AppRun.openNext(editor).getClass());
        });
    }

    @Test
    public void galleryPhotoComesBackMaskedAsStickerAndCorruptOneIsRefused() throws Exception {
        // A valid 300x200 PNG and four bytes that are not an image.
        Uri good = photo("photo.png", png(300, 200));
        Uri corrupt = photo("bad.png", new byte[]{1, 2, 3, 4});
        ShadowBitmapFactory.setAllowInvalidImageData(false); // undecodable data fails as on a device
        inEditor(0, (editor, canvas) -> {
            int before = canvas.getStickers().size();
            // Picking the undecodable photo shows a toast and keeps the gallery open.
            Activity gallery = pick(editor, R.id.rel_photo_footer, corrupt);
            assertEquals("Image is corrupted", ShadowToast.getTextOfLatestToast());
            assertFalse(gallery.isFinishing());
            tapImage(gallery, good);
            // The good photo goes back to the editor, which opens the mask screen.
            Activity mask = returnTo(editor, gallery);
            click(mask, R.id.rel_shape);
            RecyclerView shapes = mask.findViewById(R.id.shapelist);
            assertTrue(AppRun.runUntil(() -> shapes.getChildCount() > 1, 3_000));
            shapes.getChildAt(1).performClick();
            click(mask, R.id.next);
            assertNull(returnTo(editor, mask));
            // The sticker added at index before points to an image file that exists.
            assertTrue(new File(((DrawableSticker) canvas.getStickers().get(before)).componentInfo.st_image).exists());
        });
    }

    @Test
    public void maskScreenClosesWithoutAStickerWhenItsImageOrItsSaveFails() throws Exception {
        Uri first = photo("first.png", png(300, 200));
        Uri second = photo("second.png", png(300, 200));
        inEditor(0, (editor, canvas) -> {
            int before = canvas.getStickers().size();
            Activity gallery = pick(editor, R.id.rel_photo_footer, first);
            editor.getContentResolver().delete(first, null, null); // gone before the mask screen reads it
            Activity mask = returnTo(editor, gallery);
            // The mask screen finishes at once and shows the curr_image toast.
            assertTrue(mask.isFinishing());
            assertEquals(mask.getString(R.string.curr_image), ShadowToast.getTextOfLatestToast());

            mask = returnTo(editor, pick(editor, R.id.rel_photo_footer, second));
            // Moves the temp data directory aside and puts a plain file at its path, so writing
            // inside it fails.
            File temp = FileUtils.getTempDataDir(mask), kept = new File(temp.getPath() + ".kept");
            assertTrue(temp.renameTo(kept) && temp.createNewFile()); // internal storage refuses the write
            try {
                click(mask, R.id.next);
                // After Next the screen finishes cancelled, and the editor opens nothing from that
                // result.
                assertTrue(AppRun.runUntil(mask::isFinishing, 10_000));
                assertEquals(Activity.RESULT_CANCELED, shadowOf(mask).getResultCode());
                assertNull(returnTo(editor, mask));
            } finally {
                // Restores the directory even when an assertion fails, so later tests find it
                // again.
                assertTrue(temp.delete() && kept.renameTo(temp));
            }
            // Neither failure added a sticker.
            assertEquals(before, canvas.getStickers().size());
        });
    }

    @Test
    public void galleryBannerOpensThisAppsSettingsForFullAccess() {
        // Access to selected photos only: the picker shows its banner asking for full access.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Only user-selected photos are readable, the case in which the picker shows its banner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        Activity gallery = Robolectric.buildActivity(ImagesSelectorActivity.class).setup().get();
        // Banner text, then the Allow All row, must open application details settings for this
        // package.
        AppRun.tap(gallery.findViewById(R.id.txt14Desc));
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.rlAllowAll));
        Intent settings = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + gallery.getPackageName(), settings.getDataString());
    }

    @Test
    public void freeHandCutReturnsCutImage() throws Exception {
        Uri image = photo("photo.png", png(300, 200));
        inEditor(0, (editor, canvas) -> {
            Activity mask = returnTo(editor, pick(editor, R.id.rel_photo_footer, image));
            Activity cut = open(mask, R.id.rel_cutpaste);
            // The first opening of the cut screen shows a tip; checking do-not-show stores
            // CropToolTip as false.
            Dialog tip = ShadowDialog.getLatestDialog();
            assertTrue(tip.isShowing());
            tip.findViewById(R.id.checkDoNotShow).performClick();
            assertFalse(new Preference(cut).getBoolean("CropToolTip", true));
            // Draws a rectangle on the crop view through (10,10), (100,10), (100,80), (10,80); the
            // cut is 100 - 10 = 90 wide and 80 - 10 = 70 high.
            View crop = ((ViewGroup) cut.findViewById(R.id.croplayout)).getChildAt(0);
            touch(crop, 10, 10, 100, 10, 100, 80, 10, 80);
            click(cut, R.id.cropdone);
            AppRun.runUntil(cut::isFinishing, 10_000);
            StickerModel model = (StickerModel) shadowOf(cut).getResultIntent().getSerializableExtra("stickerModel");
            assertEquals(90, model.width);
            assertEquals(70, model.height);
            assertNull(returnTo(mask, cut));
            assertNull(returnTo(editor, mask));
            // The last sticker on the canvas uses the image the cut screen returned.
            Sticker last = canvas.getStickers().get(canvas.getStickers().size() - 1);
            assertEquals(model.sticker_link, ((DrawableSticker) last).componentInfo.st_image);
        });
    }

    @Test
    public void shapeGetsPhotoAndFilterChangesItsPixels() throws Exception {
        Uri image = photo("photo.png", png(300, 200));
        inEditor(2, (editor, canvas) -> {
            DrawableSticker shape = null;
            // Keeps the last shape sticker in the list.
            for (Sticker sticker : canvas.getStickers()) {
                if (sticker.isShape()) shape = (DrawableSticker) sticker;
            }
            // Effectively final copy so the lambdas below can read it.
            DrawableSticker s = shape;
            tapSticker(canvas, s);
            // Delete is hidden while the shape holds no photo.
            assertEquals(View.GONE, editor.findViewById(R.id.loutStickerDelete).getVisibility());
            // Replace on a shape opens the gallery, and the picked photo goes to the crop screen.
            Activity crop = returnTo(editor, pick(editor, R.id.loutStickerReplace, image));
            // Waits for the progress view to hide before reading the placed matrix.
            AppRun.runUntil(() -> crop.findViewById(R.id.loutProgress).getVisibility() == View.GONE, 5_000);
            ImageView photo = crop.findViewById(R.id.iv_main);
            // A copy, so the comparison after rotate and flip sees the values from before them.
            Matrix placed = new Matrix(photo.getImageMatrix());
            click(crop, R.id.loutRotate);
            click(crop, R.id.loutFlipH);
            assertNotEquals(placed, photo.getImageMatrix());
            click(crop, R.id.loutSave);
            returnTo(editor, crop);
            // Saving puts the photo into the shape and writes it to a file.
            assertTrue(AppRun.runUntil(() -> s.componentInfo.userBitmap != null, 5_000));
            assertTrue(new File(s.componentInfo.user_image_path).exists());

            // Bitmap and drawable from before the filter, used to detect the change after it.
            Bitmap cropped = s.componentInfo.croppedBitmap;
            Object shown = s.getDrawable();
            click(editor, R.id.loutStickerEffect);
            RecyclerView filters = editor.findViewById(R.id.stickerEffectRv);
            AppRun.runUntil(() -> filters.getChildCount() > 3 && !filters.hasPendingAdapterUpdates(), 3_000);
            // The fourth filter; its index 3 is stored as filter_pos.
            filters.getChildAt(3).performClick();
            assertTrue(AppRun.runUntil(() -> s.getDrawable() != shown, 5_000));
            assertEquals(3, s.componentInfo.filter_pos);
            // The strip's filter on the shape's photo; the masking after it is Canvas work.
            Bitmap gray = FilterUtils.applyEffect(FilterUtils.filterNameList[3], cropped, editor);
            assertNotEquals(cropped.getPixel(100, 100), gray.getPixel(100, 100));

            // Edit reopens the crop screen with isEdit set and the saved photo's path as user_uri.
            click(editor, R.id.loutStickerEdit);
            Activity edit = AppRun.openNext(editor);
            assertTrue(edit.getIntent().getBooleanExtra("isEdit", false));
            assertEquals(s.componentInfo.user_image_path, edit.getIntent().getStringExtra("user_uri"));
            // Delete now shows; it clears the photo but keeps the shape on the canvas.
            assertEquals(View.VISIBLE, editor.findViewById(R.id.loutStickerDelete).getVisibility());
            click(editor, R.id.loutStickerDelete);
            assertTrue(AppRun.runUntil(() -> s.componentInfo.userBitmap == null, 5_000));
            assertTrue(canvas.getStickers().contains(s));
        });
    }

    /**
     * The server runs for the whole job and stops even when an assertion fails.
     */
    private static void inEditor(int template, Job job) throws Exception {
        ContentServer server = AppRun.startServer();
        try {
            EditPosterActivity editor = AppRun.openTemplate(AppRun.openHome(), 0, template);
            job.run(editor, editor.findViewById(R.id.canvasView));
        } finally {
            server.stop();
        }
    }

    /** Opens the gallery with the button and taps the image. */
    private static Activity pick(Activity editor, int button, Uri image) {
        Activity gallery = open(editor, button);
        tapImage(gallery, image);
        return gallery;
    }

    /**
     * Polls the bound children for the one whose adapter item has the photo's URI; cell[0] holds
     * the last child checked, so on success it is the match.
     */
    private static void tapImage(Activity gallery, Uri image) {
        RecyclerView grid = gallery.findViewById(R.id.image_recycerview);
        View[] cell = new View[1];
        assertTrue(AppRun.runUntil(() -> {
            for (int i = 0; i < grid.getChildCount(); i++) {
                int position = grid.getChildAdapterPosition(cell[0] = grid.getChildAt(i));
                if (position >= 0 && ((ImageRecyclerViewAdapter) grid.getAdapter()).getItem(position).uri.equals(image.toString())) {
                    return true;
                }
            }
            return false;
        }, 10_000));
        // A tap rather than performClick, on the matching cell.
        AppRun.tap(cell[0]);
    }

    private static Activity open(Activity from, int id) {
        click(from, id);
        return AppRun.openNext(from);
    }

    /**
     * Clicks, then pauses 100 ms so work posted by the click runs.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppRun.runUntil(() -> false, 100);
    }

    /** Finishes child the way Android does and hands its result to caller; then what caller opened. */
    private static Activity returnTo(Activity caller, Activity child) {
        AppRun.returnResult(caller, child);
        // Short pause so the caller can act on the result before openNext is read.
        AppRun.runUntil(() -> false, 300);
        return AppRun.openNext(caller);
    }

    /** One finger: down at the first point, moves through the others, up at the last. */
    private static void touch(View view, float... xy) {
        // Event times step with the index so each event comes after the one before.
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            // The first point always gives ACTION_DOWN, so a single point sends only a down; two
            // identical points make a tap.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i, action, xy[i], xy[i + 1], 0));
        }
        AppRun.runUntil(() -> false, 200);
    }

    private static void tapSticker(CanvasView canvas, Sticker sticker) {
        // Maps the sticker's local centre through its matrix into canvas coordinates and taps
        // there.
        float[] center = {sticker.getWidth() / 2f, sticker.getHeight() / 2f};
        sticker.getMatrix().mapPoints(center);
        touch(canvas, center[0], center[1], center[0], center[1]);
    }

    /**
     * Inserts a MediaStore row under Pictures/Camera and writes the raw bytes, so data that is not
     * an image can be stored as well.
     */
    private static Uri photo(String name, byte[] bytes) throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/Camera");
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            out.write(bytes);
        }
        return uri;
    }

    /** A real PNG, orange. */
    private static byte[] png(int width, int height) throws Exception {
        // Encoded with ImageIO, so the bytes decode as a real image.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics graphics = image.getGraphics();
        graphics.setColor(java.awt.Color.ORANGE);
        graphics.fillRect(0, 0, width, height);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
