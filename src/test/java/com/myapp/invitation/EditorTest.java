/*
 * Exercises the poster editor opened on template 0, 0 from Home. setUp starts a server before each
 * test, tearDown stops it after, and setUp shares the editor and its canvas with the tests.
 * Gestures are synthesised. touch dispatches one MotionEvent to a view. center maps a sticker's
 * local midpoint through its transform into canvas coordinates. drag sends a down at that centre,
 * two moves and an up. Tests check sticker positions, locks and order on the canvas list, the
 * layer list against it, the result of swapping templates, and the saved image's size and place in
 * the media store.
 */
package com.myapp.invitation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.myapp.invitation.activities.FixedTempListActivity;
import com.myapp.invitation.activities.SaveImageActivity;
import com.myapp.invitation.model.LayerClass;
import com.myapp.invitation.splash.EditPosterActivity;
import com.myapp.invitation.views.CanvasView;
import com.myapp.invitation.views.newCanvaView.types.BackgroundSticker;
import com.myapp.invitation.views.newCanvaView.types.Sticker;
import com.myapp.invitation.views.newCanvaView.types.TextSticker;
import com.woxthebox.draglistview.DragListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubs.server.ContentServer;

/** The editor on the first template: drawn, details, gestures with undo/redo, layers, change template, save. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi") // a phone's density: the canvas handles' hit radius is 100 px / density
public class EditorTest extends AppTest {
    private ContentServer server;
    private EditPosterActivity editor;
    private CanvasView canvas;

    @Before
    public void setUp() throws Exception {
        // The server must be up before Home opens, since Home loads its list from it.
        server = AppRun.startServer();
        editor = AppRun.openTemplate(AppRun.openHome(), 0, 0);
        canvas = editor.findViewById(R.id.canvasView);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void templateIsDrawnWithItsItemsAtTheirPlaces() {
        List<Sticker> s = canvas.getStickers(); // background, heart, 2 rings, 4 texts
        float w = canvas.getWidth(), h = canvas.getHeight();
        assertEquals(8, s.size());
        assertTrue(s.get(0) instanceof BackgroundSticker && s.get(0).getWidth() == w);
        assertEquals(0.40f * w, s.get(1).getX(), 1f); // positions are percentages of the canvas
        assertEquals(0.06f * h, s.get(1).getY(), 1f);
        // The centre is checked rather than getX, because the rotation moves the sticker's corner.
        assertEquals(0.155f * w, center(s.get(2))[0], 1f); // turned -15° about its centre
        assertEquals(-15f, s.get(2).getRotation(), 0.1f);
        assertEquals("Anna & Tom", ((TextSticker) s.get(5)).getText());
        assertEquals(0.34f * h - 5, s.get(5).getY(), 1f);
        assertTrue(s.get(0).isLocked() && s.get(3).isLocked()); // the background and the TEMP_LOCK ring
        assertFalse(s.get(1).isLocked() || s.get(2).isLocked());
    }

    @Test
    public void replaceWritesEditedDetailsAndSkipCloses() {
        View panel = editor.findViewById(R.id.editable_text_container);
        RecyclerView rows = editor.findViewById(R.id.rvTextRow);
        assertEquals(3, rows.getChildCount()); // the editable texts only
        assertEquals("Couple names", text(rows.getChildAt(0), R.id.label_editable));
        ((TextView) rows.getChildAt(0).findViewById(R.id.etText)).setText("Jane & John");
        // Replace both hides the panel and writes row 0's text into sticker 5.
        editor.findViewById(R.id.loutReplace).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals("Jane & John", ((TextSticker) canvas.getStickers().get(5)).getText());
        // The panel is shown again by hand so that Skip can be seen hiding it.
        panel.setVisibility(View.VISIBLE);
        editor.findViewById(R.id.loutSkip).performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void dragThenUndoPutsTheStickerBackAndRedoMovesItAgain() {
        float x = canvas.getStickers().get(1).getX(), y = canvas.getStickers().get(1).getY();
        // Drags the heart at index 1 by 50 px across and 100 px down.
        drag(canvas.getStickers().get(1), 50, 100);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.layout_sticker_controller).getVisibility());
        assertTrue(canvas.getStickers().get(1).getY() > y + 50);
        editor.findViewById(R.id.iv_undo).performClick();
        // Undo restores the heart's position to within half a pixel.
        assertEquals(x, canvas.getStickers().get(1).getX(), 0.5f);
        assertEquals(y, canvas.getStickers().get(1).getY(), 0.5f);
        editor.findViewById(R.id.iv_redo).performClick();
        // Redo restores the full 100 px offset.
        assertEquals(y + 100, canvas.getStickers().get(1).getY(), 0.5f);
    }

    @Test
    @Config(qualifiers = "mdpi") // the unplaced handles' hit area at (0,0) reaches 200 px, over the heart
    public void tapSelectsAStickerWhereNoHandleIsDrawn() {
        Sticker heart = canvas.getStickers().get(1);
        float[] c = center(heart);
        // A down and an up at the same point, with no move between them, form a tap.
        touch(canvas, MotionEvent.ACTION_DOWN, c[0], c[1]);
        touch(canvas, MotionEvent.ACTION_UP, c[0], c[1]);
        // Index 1 on the canvas is the heart.
        assertEquals(1, canvas.getStickerPos()); // the heart
        assertEquals(View.VISIBLE, editor.findViewById(R.id.layout_sticker_controller).getVisibility());
    }

    @Test
    public void layerDragReordersTheCanvas() {
        // Index 7 is the last sticker on the canvas list.
        Sticker top = canvas.getStickers().get(7);
        RecyclerView rows = openLayers();
        assertEquals(8, rows.getAdapter().getItemCount());
        View list = editor.findViewById(R.id.drag_list_view), handle = rows.getChildAt(0).findViewById(R.id.iv_move);
        // The touch starts 10 px inside the handle. The row height sets each step's size.
        float x = handle.getLeft() + 10, y = handle.getTop() + 10, row = rows.getChildAt(0).getHeight();
        // Eleven events move a quarter row at a time, and the 50 ms pauses let the drag list
        // process each step.
        for (int i = 0; i <= 10; i++) { // as a finger drags row 0 by its handle down 2.5 rows
            touch(list, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y + i * row / 4);
            AppRun.runUntil(() -> false, 50);
        }
        touch(list, MotionEvent.ACTION_UP, x, y + 10 * row / 4);
        // Gives the drop and the reordering a second to finish.
        AppRun.runUntil(() -> false, 1000);
        assertTrue(canvas.getStickers().indexOf(top) < 6);
        List<?> layers = ((DragListView) list).getAdapter().getItemList(); // the canvas follows the rows
        // The layer list is top-first and the canvas bottom-first, so row p holds canvas sticker 7
        // - p: row 0 is index 7, row 7 is index 0.
        for (int p = 0; p < 8; p++) {
            assertEquals(((LayerClass) ((Pair<?, ?>) layers.get(p)).second).sticker, canvas.getStickers().get(7 - p));
        }
    }

    @Test
    public void lockedItemsDoNotDragUntilUnlockedInLayersAndDeleteRemoves() {
        Sticker ring = canvas.getStickers().get(3);
        float y = ring.getY() / canvas.getHeight(); // a shown panel shrinks the canvas: compare fractions
        // The locked ring does not move, and nothing is recorded, so undo stays disabled.
        drag(ring, 0, -100);
        assertEquals(y, ring.getY() / canvas.getHeight(), 0.001f);
        assertFalse(editor.findViewById(R.id.iv_undo).isEnabled());
        RecyclerView rows = openLayers();
        rows.getChildAt(4).findViewById(R.id.iv_lock).performClick(); // row 4 = canvas index 3
        assertFalse(ring.isLocked());
        View delete = rows.getChildAt(0).findViewById(R.id.iv_delete);
        delete.performClick();
        delete.performClick(); // a quick second tap while the row is being removed
        // Only one sticker is removed, so 8 become 7.
        assertEquals(7, canvas.getStickers().size());
        // lay_left closes the layer panel. The wait lets it hide.
        editor.findViewById(R.id.lay_left).performClick();
        AppRun.runUntil(() -> false, 500);
        assertEquals(View.GONE, editor.findViewById(R.id.frame_layering_container).getVisibility());
        drag(ring, 0, -100);
        // Once unlocked, the same drag moves the ring up by more than 5 % of the canvas height.
        assertTrue(ring.getY() / canvas.getHeight() < y - 0.05f);
    }

    @Test
    public void designFooterPicksAnotherTemplateAndLoadsIt() {
        editor.findViewById(R.id.rel_design_footer).performClick();
        // peek leaves the intent for openNext. The request is kept so the result can be paired
        // with it.
        Intent request = shadowOf(editor).peekNextStartedActivity();
        assertTrue(request.getBooleanExtra("fromEdit", false));
        FixedTempListActivity picker = (FixedTempListActivity) AppRun.openNext(editor);
        assertEquals(View.GONE, picker.findViewById(R.id.loutBottom).getVisibility()); // no Home tabs while picking
        RecyclerView categories = picker.findViewById(R.id.recycler_view);
        AppRun.runUntil(() -> categories.getChildCount() > 0, 10_000);
        ((RecyclerView) categories.getChildAt(0).findViewById(R.id.template_rv)).getChildAt(1)
                .findViewById(R.id.loutImageView).performClick();
        // The picker finishes itself once the chosen template has downloaded.
        assertTrue(AppRun.runUntil(picker::isFinishing, 20_000));
        // The picker's result is handed to the editor under the original request.
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        AppRun.runUntil(() -> false, 1000);
        List<Sticker> s = canvas.getStickers(); // colour background, two shapes, three texts
        assertEquals(6, s.size());
        assertEquals("Maya & Leo", ((TextSticker) s.get(4)).getText());
        assertTrue(s.get(2).isShape() && s.get(2).isLocked()); // shapes are locked whatever their lock type
        RecyclerView rows = editor.findViewById(R.id.rvTextRow); // the details panel lists the new texts
        // Only two of the three new texts are editable rows.
        assertEquals(2, rows.getChildCount());
        assertEquals("Maya & Leo", text(rows.getChildAt(0), R.id.etText));
    }

    @Test
    public void saveWritesThePosterInEitherSizeAndTheSaveScreenShowsSharesAndGoesBack() {
        // Row 0 of the sheet is Full HD.
        SaveImageActivity saved = save(0);
        Uri uri = Uri.parse(saved.getIntent().getStringExtra("path"));
        BitmapFactory.Options size = size(uri);
        // The file lands in the app's own folder under Pictures.
        assertTrue(mediaFile(uri).contains("/Pictures/" + editor.getString(R.string.app_name) + "/"));
        assertEquals(720, size.outWidth); // Full HD is the template's own size
        assertEquals(960, size.outHeight);
        assertTrue(shows(saved));
        saved.findViewById(R.id.share).performClick();
        // Share starts a chooser, and the send intent is inside it under EXTRA_INTENT.
        Intent send = shadowOf(saved).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
        saved.findViewById(R.id.button_back).performClick();
        assertTrue(saved.isFinishing());

        View poster = editor.findViewById(R.id.rel_main_lay);
        // Row 1 of the sheet is HD.
        size = size(Uri.parse(save(1).getIntent().getStringExtra("path")));
        assertEquals(poster.getWidth(), size.outWidth); // HD is the poster as shown
        assertEquals(poster.getHeight(), size.outHeight);
    }

    /**
     * quality is the row position in the bottom sheet. Row 1 must read "High Definition".
     */
    private SaveImageActivity save(int quality) {
        editor.findViewById(R.id.loutDone).performClick();
        assertEquals("High Definition", text(sheetRow(1), R.id.tv_title));
        sheetRow(quality).performClick();
        Activity[] next = new Activity[1]; // the interstitial answers no fill, so it opens at once
        assertTrue(AppRun.runUntil(() -> (next[0] = AppRun.openNext(editor)) != null, 20_000));
        return (SaveImageActivity) next[0];
    }

    /**
     * The 500 ms wait lets the layer panel appear before its RecyclerView is read.
     */
    private RecyclerView openLayers() {
        editor.findViewById(R.id.loutLayers).performClick();
        AppRun.runUntil(() -> false, 500);
        return ((DragListView) editor.findViewById(R.id.drag_list_view)).getRecyclerView();
    }

    /**
     * True if the saved image is shown within ten seconds.
     */
    private static boolean shows(Activity saved) {
        ImageView image = saved.findViewById(R.id.save_img_view);
        return AppRun.runUntil(() -> image.getDrawable() != null, 10_000);
    }

    /**
     * The wait lets the latest dialog lay out its grid before a row is read.
     */
    private static View sheetRow(int position) {
        AppRun.runUntil(() -> false, 200);
        return ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.bottomSheetGrid)).getChildAt(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * inJustDecodeBounds reads only the dimensions, not the pixels.
     */
    private BitmapFactory.Options size(Uri uri) {
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mediaFile(uri), size);
        return size;
    }

    /**
     * Reads the file path from the "_data" column. It fails if no row matches the URI, and
     * try-with-resources closes the cursor.
     */
    private String mediaFile(Uri uri) {
        try (Cursor c = editor.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
            assertTrue(c.moveToFirst());
            return c.getString(0);
        }
    }

    /**
     * getMappedPoints maps the local midpoint through the sticker's matrix, so rotation and scale
     * are applied.
     */
    private static float[] center(Sticker sticker) {
        float[] out = new float[2];
        sticker.getMappedPoints(out, new float[]{sticker.getWidth() / 2f, sticker.getHeight() / 2f});
        return out;
    }

    /**
     * The midway move makes two steps, and the 200 ms wait lets the canvas finish handling them.
     */
    private void drag(Sticker sticker, float dx, float dy) {
        float[] c = center(sticker);
        touch(canvas, MotionEvent.ACTION_DOWN, c[0], c[1]);
        touch(canvas, MotionEvent.ACTION_MOVE, c[0] + dx / 2, c[1] + dy / 2);
        touch(canvas, MotionEvent.ACTION_MOVE, c[0] + dx, c[1] + dy);
        touch(canvas, MotionEvent.ACTION_UP, c[0] + dx, c[1] + dy);
        AppRun.runUntil(() -> false, 200);
    }

    /**
     * Uses one timestamp as both down and event time, with meta state 0. The event is recycled
     * after the dispatch returns.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
