/*
 * Checks how Home gets templates from the content server and how it behaves when the server is
 * missing. Tests open Home through AppRun, check category rows and thumbnails, and follow a
 * template tap to the editor's intent. They also serve an edited copy of the data directory, and
 * retry the three loaders with the server down and then up. Other tests restart the process to see
 * the cached list reused, and cleared when cache_ver changes. The text helper reads a view's text
 * by id.
 */
package com.myapp.invitation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.myapp.invitation.activities.FixedTempListActivity;
import com.myapp.invitation.activities.TemplateCategoryActivity;
import com.myapp.invitation.dialogs.DownloadDialog;
import com.myapp.invitation.retrofit.TemplateModel;
import com.myapp.invitation.splash.EditPosterActivity;
import com.myapp.invitation.splash.FirstActivity;
import com.myapp.invitation.tasker.FontsGetTasker;
import com.myapp.invitation.tasker.StickerGetTasker;
import com.myapp.invitation.tasker.TemplatesGetTasker;
import com.myapp.invitation.utils.Preference;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Objects;

import stubs.server.ContentServer;

/** Home's template categories from the content server, the "more" grid, opening a template, the cache. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTemplatesTest extends AppTest {

    @Test
    public void homeListsCategoriesWithThumbnailsAndMoreOpensTheGrid() throws Exception {
        ContentServer server = AppRun.startServer();
        try {
            RecyclerView categories = AppRun.openHome().findViewById(R.id.recycler_view);
            // Three items are the two categories plus the ad row.
            assertEquals(3, categories.getAdapter().getItemCount());
            assertEquals("Wedding", text(categories.getChildAt(0), R.id.cat_name));
            assertEquals("Birthday", text(categories.getChildAt(1), R.id.cat_name));
            // The third row is the native ad, which gets no fill.
            assertEquals(View.GONE, categories.getChildAt(2).findViewById(R.id.llSMain).getVisibility());
            assertEquals(View.GONE, categories.getChildAt(2).findViewById(R.id.adView).getVisibility());
            RecyclerView thumbs = categories.getChildAt(1).findViewById(R.id.template_rv);
            // This counts the laid-out thumbnail cells of the second category.
            assertEquals(3, thumbs.getChildCount());
            // The server serves thumbnails only to requests with the download headers.
            ImageView thumb = thumbs.getChildAt(2).findViewById(R.id.imageView);
            assertTrue(AppRun.runUntil(() -> thumb.getDrawable() != null, 5_000));

            categories.getChildAt(1).findViewById(R.id.loutAll).performClick();
            // The row's context is Home itself, the activity whose next started screen is fetched.
            Activity grid = AppRun.openNext((Activity) categories.getContext());
            assertEquals(TemplateCategoryActivity.class, grid.getClass());
            RecyclerView cells = grid.findViewById(R.id.recycler_view);
            assertTrue(AppRun.runUntil(() -> cells.getChildCount() == 3, 5_000));
            assertEquals("Birthday", text(grid.getWindow().getDecorView(), R.id.tv_cat_name));
            cells.getChildAt(2).findViewById(R.id.loutImageView).performClick();
            Intent[] next = new Intent[1];
            // Polls until the grid starts a screen. The array carries the intent out of the
            // lambda.
            assertTrue(AppRun.runUntil(() -> (next[0] = shadowOf(grid).getNextStartedActivity()) != null, 10_000));
            assertEquals(EditPosterActivity.class.getName(), next[0].getComponent().getClassName());
            TemplateModel picked = (TemplateModel) next[0].getSerializableExtra("templateModel");
            // Template 203, "Sky Balloons", is the third cell of the Birthday grid in the server
            // data.
            assertEquals(203, picked.template_id);
            assertEquals("Sky Balloons", picked.template_name);
        } finally {
            server.stop();
        }
    }

    @Test
    public void tapDownloadsTemplateFilesAndOpensEditor() throws Exception {
        ContentServer server = AppRun.startServer();
        try {
            FixedTempListActivity home = AppRun.openHome();
            EditPosterActivity editor = AppRun.openTemplate(home, 0, 0);
            // 101 is the id of the first template of the first category.
            assertEquals(101, ((TemplateModel) editor.getIntent().getSerializableExtra("templateModel")).template_id);
            File temp = new File(home.getCacheDir(), "tempData");
            // Each file the template uses must be copied into cacheDir/tempData at the same byte
            // length as the served file. The URI is the assertion message.
            for (String uri : new String[] {"templates/bg_blush.png", "stickers/heart_red.png", "stickers/ring_purple.png"}) {
                File served = new File("stubs/data/server/files", uri);
                assertEquals(uri, served.length(), new File(temp, served.getName()).length());
            }
            // The download dialog is found among every dialog shown so far. get() throws if there
            // was none. It must already be dismissed when the editor is open.
            DownloadDialog dialog = (DownloadDialog) ShadowDialog.getShownDialogs().stream()
                    .filter(d -> d instanceof DownloadDialog).findFirst().get();
            assertFalse(dialog.isShowing());
        } finally {
            server.stop();
        }
    }

    @Test
    public void oneCategoryIsListedWithoutTheAdRow() throws Exception {
        // The server's data with templates.json holding its first category only.
        Path data = Files.createTempDirectory("server");
        // The path is relative to the working directory.
        File served = new File("stubs/data/server");
        for (String name : served.list()) {
            // Every other entry is linked rather than copied, so the file system must support
            // symbolic links.
            if (!name.equals("templates.json")) Files.createSymbolicLink(data.resolve(name), served.toPath().resolve(name).toAbsolutePath());
        }
        JSONObject templates = new JSONObject(Files.readString(served.toPath().resolve("templates.json")));
        // Only categories[0] is kept. Every other field of the JSON is written back unchanged.
        templates.put("categories", new JSONArray().put(templates.getJSONArray("categories").get(0)));
        Files.writeString(data.resolve("templates.json"), templates.toString());
        // The same settings file is used, but with the new data directory.
        ContentServer server = ContentServer.start(new File(AppRun.SETTINGS), data.toFile());
        try {
            RecyclerView categories = AppRun.openHome().findViewById(R.id.recycler_view);
            // With a single category no ad row is added, so the adapter holds one item.
            assertEquals(1, categories.getAdapter().getItemCount());
            assertEquals("Wedding", text(categories.getChildAt(0), R.id.cat_name));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aRetriedLoadReportsOnlyItsOwnOutcome() throws Exception {
        ContentServer server = AppRun.startServer();
        FixedTempListActivity home;
        try {
            // Home is opened once with the server up. The loaders below run only after it stops.
            home = AppRun.openHome();
        } finally {
            server.stop();
        }
        Preference preference = new Preference(home);
        preference.setString("tList", null); // nothing cached, so each load asks the server
        // The same three loader objects serve both rounds, so the round with the server up shows
        // that the earlier failure is not reported again.
        TemplatesGetTasker templates = new TemplatesGetTasker(home, preference);
        StickerGetTasker stickers = new StickerGetTasker(home, preference);
        FontsGetTasker fonts = new FontsGetTasker(home, preference);
        // Boolean is used so that null means the callback has not answered yet.
        Boolean[] failed = new Boolean[3];
        for (boolean serverUp : new boolean[]{false, true}) {
            server = serverUp ? AppRun.startServer() : null;
            try {
                // Reset before each round, so the wait below sees only this round's callbacks.
                Arrays.fill(failed, null);
                templates.startTask((list, error, message) -> failed[0] = error);
                stickers.startTask((list, error, message) -> failed[1] = error);
                fonts.startTask((list, error, message) -> failed[2] = error);
                assertTrue(AppRun.runUntil(() -> Arrays.stream(failed).allMatch(Objects::nonNull), 10_000));
                // Each loader must report an error exactly when the server is down.
                assertArrayEquals(new Boolean[]{!serverUp, !serverUp, !serverUp}, failed);
            } finally {
                if (server != null) server.stop();
            }
        }
    }

    @Test
    public void withServerStoppedHomeShowsErrorToast() {
        // No server runs in this test. The splash still has to open Home.
        Activity splash = Robolectric.buildActivity(FirstActivity.class).setup().get();
        Activity[] home = new Activity[1];
        assertTrue(AppRun.runUntil(() -> (home[0] = AppRun.openNext(splash)) != null, 20_000));
        assertTrue(AppRun.runUntil(() -> ShadowToast.getTextOfLatestToast() != null, 10_000));
        // With no data, Home sets no adapter, yet stays open.
        assertNull(((RecyclerView) home[0].findViewById(R.id.recycler_view)).getAdapter());
        assertFalse(home[0].isFinishing());
    }

    @Test
    public void secondStartUsesCachedListUntilCacheVerChanges() throws Exception {
        ContentServer server = AppRun.startServer();
        try {
            // The first start, with the server up, fills the cache.
            AppRun.openHome();
        } finally {
            server.stop();
        }
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // A new process with the same cache_ver and no server: Home shows the cached list.
        AppRun.freshProcess();
        // The settings fetch is called directly for each simulated process.
        app.signInAndFetchSettings();
        RecyclerView categories = AppRun.openHome().findViewById(R.id.recycler_view);
        assertEquals(3, categories.getAdapter().getItemCount());
        assertNull(ShadowToast.getLatestToast());
        // clearGlide stays false while cache_ver is unchanged.
        assertFalse(MyApplication.clearGlide);

        // A new process whose settings carry another cache_ver: the cached lists are cleared.
        Path changed = Files.createTempFile("settings", ".json");
        // The replace only matches if the settings file spells it exactly as "cache_ver": 1.
        // Otherwise the copy is unchanged and the later waits fail.
        Files.writeString(changed, Files.readString(Path.of(AppRun.SETTINGS)).replace("\"cache_ver\": 1", "\"cache_ver\": 2"));
        AppRun.freshProcess();
        // Set after freshProcess, so the next fetch reads the changed copy.
        System.setProperty("settings.data", changed.toString());
        Preference preference = new Preference(app);
        // The cached list is still present before the fetch, so the null below proves the fetch
        // cleared it.
        assertNotNull(preference.getString("tList"));
        app.signInAndFetchSettings();
        assertTrue(AppRun.runUntil(() -> preference.getString("tList") == null, 5_000));
        assertTrue(MyApplication.clearGlide);
    }

    /**
     * Throws ClassCastException if the id does not name a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
