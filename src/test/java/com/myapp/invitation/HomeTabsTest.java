/*
 * Drives the home screen and the screens around it under Robolectric: saved posters in the
 * creation tab and their open and delete sheet, the list of other apps, the settings rows, the
 * back-button rating and exit flow, text info, colour picking, and the ad managers when no ad
 * fills. Most tests start the content server from AppRun, open home, act on views by click or tap,
 * then read what the shadow activity recorded as started, stopping the server in a finally block.
 * Posters are saved with poster() and counted back through the content resolver with rows(), so
 * deletion is checked against the media store itself and not only against the list adapter.
 */
package com.myapp.invitation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.app.RemoteAction;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Icon;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.myapp.invitation.activities.ColorPickActivity;
import com.myapp.invitation.activities.FixedTempListActivity;
import com.myapp.invitation.activities.MyCreationActivity;
import com.myapp.invitation.activities.SaveImageActivity;
import com.myapp.invitation.activities.SettingActivity;
import com.myapp.invitation.activities.TextInfoActivity;
import com.myapp.invitation.googlead.AppOpenManager;
import com.myapp.invitation.splash.FirstActivity;
import com.myapp.invitation.utils.Preference;
import com.myapp.invitation.utils.SaveUtils;
import com.myapp.invitation.utils.TimeUtil;
import com.ralrirex.googlead.RewardAdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import stubs.server.ContentServer;

/** Home's creation and more-apps tabs, Settings, back with rating and exit, the screens started by intent, ads. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest extends AppTest {

    /**
     * Application context shared by poster() and rows(), and used to build intents and read system
     * services.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Store link that both rating paths must produce: the Rate-us row in settings and a high
     * rating given at exit compare their started intent's data string with this.
     */
    private final String store = "market://details?id=com.myapp.invitation";

    @Test
    public void savedPosterShowsInCreationTabOpensAndIsDeleted() throws Exception {
        // Two posters more than a second apart, so their save order is distinct; the assertions
        // below expect the newer one to be listed first.
        String older = poster();
        Thread.sleep(1100);
        String newer = poster();
        ContentServer server = AppRun.startServer();
        try {
            FixedTempListActivity home = AppRun.openHome();
            home.findViewById(R.id.loutCreation).performClick();
            RecyclerView list = home.findViewById(R.id.recyclerView);
            // Waits until both posters are bound as rows, since the helper below taps the first
            // child and would find nothing before that.
            assertTrue(AppRun.runUntil(() -> list.getChildCount() == 2, 5_000));
            // Sheet item 0 is Open: it must start SaveImageActivity with the newer poster's path,
            // which shows the list is sorted newest first.
            Intent open = sheetItem(home, list, 0);
            assertEquals(SaveImageActivity.class.getName(), open.getComponent().getClassName());
            assertEquals(newer, open.getStringExtra("path"));
            // Item 1 deletes the first row again, which is still the newer poster; one row then
            // remains in the adapter and only the older poster is left in the media store.
            sheetItem(home, list, 1);
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals(0, rows(newer));
            assertEquals(1, rows(older));
        } finally {
            server.stop();
        }
    }

    @Test
    public void deletingAPosterTheAppDoesNotOwnAsksTheUserFirst() throws Exception {
        String other = poster(); // as if another app had saved it, so deleting it needs the user's consent
        // Real media provider for that URI, kept so the wrapper registered below can pass every
        // call through to it.
        ContentProvider media = ShadowContentResolver.getProvider(Uri.parse(other));
        // One-element array so the anonymous provider can read a flag the test flips later; it
        // starts false, so the first delete is refused.
        boolean[] allowed = {false};
        // Replaces the provider for the media authority with a wrapper that forwards query,
        // insert, update, type and file calls unchanged and only intercepts delete.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() {
                return true;
            }

            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                return media.query(uri, projection, selection, args, order);
            }

            public String getType(Uri uri) {
                return media.getType(uri);
            }

            public Uri insert(Uri uri, ContentValues values) {
                return media.insert(uri, values);
            }

            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return media.update(uri, values, selection, args);
            }

            public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
                return media.openFile(uri, mode);
            }

            public int delete(Uri uri, String selection, String[] args) {
                // While not allowed, delete throws RecoverableSecurityException whose RemoteAction
                // carries a PendingIntent; the app has to turn that into a consent request rather
                // than fail. The 1x1 bitmap only gives the action its icon.
                if (!allowed[0]) {
                    PendingIntent ask = PendingIntent.getActivity(app, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
                    throw new RecoverableSecurityException(new SecurityException("not the owner"), "Allow?",
                            new RemoteAction(Icon.createWithBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)), "Allow", "Allow", ask));
                }
                return media.delete(uri, selection, args);
            }
        });
        ContentServer server = AppRun.startServer();
        try {
            FixedTempListActivity home = AppRun.openHome();
            home.findViewById(R.id.loutCreation).performClick();
            RecyclerView list = home.findViewById(R.id.recyclerView);
            assertTrue(AppRun.runUntil(() -> list.getChildCount() == 1, 5_000));
            // Item 1 is Delete; the provider throws, so the app is expected to launch an intent
            // sender request instead of removing the row.
            sheetItem(home, list, 1);
            ShadowActivity.IntentSenderRequest request = shadowOf(home).getLastIntentSenderRequest();
            assertNotNull(request); // the system asks the user
            // The row is still in the media store because the delete was refused.
            assertEquals(1, rows(other));
            // Grants first, then delivers RESULT_OK for the recorded request code through the
            // activity result registry as the system would; the app must then retry the delete,
            // which now goes through.
            allowed[0] = true;
            home.getActivityResultRegistry().dispatchResult(request.requestCode, Activity.RESULT_OK, new Intent());
            assertEquals(0, rows(other));
            assertEquals(0, list.getAdapter().getItemCount());
        } finally {
            server.stop();
        }
    }

    @Test
    public void myCreationActivityShowsSavedPosters() {
        poster();
        // Built on its own rather than from home, so the standalone creation screen is covered as
        // well.
        Activity activity = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertTrue(AppRun.runUntil(() -> list.getChildCount() == 1, 5_000));
    }

    @Test
    public void moreAppsTabShowsServerAppsAndOpensLink() throws Exception {
        ContentServer server = AppRun.startServer();
        try {
            FixedTempListActivity home = AppRun.openHome();
            home.findViewById(R.id.loutMoreApps).performClick();
            RecyclerView more = home.findViewById(R.id.more_app_rv);
            // Waits up to ten seconds for the three apps the server lists to be bound.
            assertTrue(AppRun.runUntil(() -> more.getChildCount() == 3, 10_000));
            // The first row starts a view intent whose data is the share-link prefix followed by
            // that app's id.
            more.getChildAt(0).performClick();
            assertEquals(home.getString(R.string.menu_share_link) + "com.example.cards",
                    shadowOf(home).getNextStartedActivity().getDataString());
            // From here Robolectric refuses to start activities that nothing resolves, so opening
            // the second link fails; home must survive that and not finish.
            shadowOf((Application) app).checkActivities(true); // no store app installed to open the link
            AppRun.tap(more.getChildAt(1));
            assertFalse(home.isFinishing());
        } finally {
            server.stop();
        }
    }

    @Test
    public void settingsRowsSendTheirIntents() throws Exception {
        ContentServer server = AppRun.startServer();
        try {
            FixedTempListActivity home = AppRun.openHome();
            Preference preference = new Preference(home);
            // Waits for the apps JSON to land in preferences before opening settings, because the
            // More apps row later shows that list; the wait itself is not asserted, so a slow
            // fetch only shows up at the dialog check.
            AppRun.runUntil(() -> preference.getString("AdJson") != null, 10_000);
            home.findViewById(R.id.imgSetting).performClick();
            Activity settings = AppRun.openNext(home);
            assertEquals(View.GONE, settings.findViewById(R.id.adView).getVisibility());
            assertEquals(store, click(settings, R.id.rl_Rateus).getDataString());
            // Share starts a chooser; the wrapped intent in EXTRA_INTENT carries the text,
            // share-link prefix plus this package's name.
            Intent share = click(settings, R.id.rl_Share).getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(home.getString(R.string.menu_share_link) + app.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
            assertEquals("support@example.com", click(settings, R.id.rl_Feedback).getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
            assertEquals("https://example.com/privacy-policy", click(settings, R.id.rl_PrivacyPolicy).getDataString());
            click(settings, R.id.rl_MoreApp);
            RecyclerView apps = ShadowDialog.getLatestDialog().findViewById(R.id.more_app_rv);
            assertEquals(3, apps.getAdapter().getItemCount());
            // Clear data must remove the stored tList value, so it reads back null.
            click(settings, R.id.rl_Cleardata);
            assertNull(preference.getString("tList"));
            click(settings, R.id.imgBack);
            assertTrue(settings.isFinishing());
        } finally {
            server.stop();
        }
    }

    @Test
    public void everyThirdBackShowsRatingDialog() throws Exception {
        ContentServer server = AppRun.startServer();
        try {
            FixedTempListActivity home = AppRun.openHome();
            // Each of three back presses shows a dialog, and only the first has a rating bar; each
            // dialog is dismissed so the next press starts from a clean screen.
            for (int back = 1; back <= 3; back++) {
                home.onBackPressed();
                Dialog dialog = ShadowDialog.getLatestDialog();
                assertEquals(back == 1, dialog.findViewById(R.id.ratingBar) != null);
                dialog.dismiss();
            }
            // A fourth press brings the rating dialog back, so it appears on presses 1 and 4.
            home.onBackPressed();
            Dialog rating = ShadowDialog.getLatestDialog();
            ((RatingBar) rating.findViewById(R.id.ratingBar)).setRating(5);
            rating.findViewById(R.id.okay).performClick();
            assertEquals(store, shadowOf(home).getNextStartedActivity().getDataString());
            assertTrue(home.isFinishing());
        } finally {
            server.stop();
        }
    }

    @Test
    public void textInfoListsAndColorPickReturnsColourUnderTouch() throws Exception {
        Intent text = new Intent(app, TextInfoActivity.class)
                .putStringArrayListExtra("stringArrayList", new ArrayList<>(Arrays.asList("Bold", "Italic")));
        TextInfoActivity info = Robolectric.buildActivity(TextInfoActivity.class, text).setup().get();
        assertTrue(AppRun.runUntil(() -> info.textView.length() > 0, 5_000));
        // Text info numbers each entry from 1 on its own line, so the two entries give
        // "1\nBold\n2\nItalic\n".
        assertEquals("1\nBold\n2\nItalic\n", info.textView.getText().toString());
        // A 20x20 bitmap whose only coloured pixel is red at (5,7); the touch below lands exactly
        // there.
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        bitmap.setPixel(5, 7, Color.RED);
        // Written as PNG into the cache so the activity can load it from a file path.
        File file = new File(app.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // way and visiPosition must come back unchanged in the result, as way and position.
        Intent intent = new Intent(app, ColorPickActivity.class).putExtra("uricolor", file.getPath())
                .putExtra("way", "text").putExtra("visiPosition", 4);
        Activity pick = Robolectric.buildActivity(ColorPickActivity.class, intent).setup().get();
        // Down at (5,7) picks the red pixel.
        pick.findViewById(R.id.img_base).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 7, 0));
        // Dragged off the picture: the colour picked last stays.
        pick.findViewById(R.id.img_base).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 50, 50, 0));
        // Done returns RESULT_OK with the picked colour and the echoed extras.
        pick.findViewById(R.id.btn_done).performClick();
        Intent result = shadowOf(pick).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertEquals(Color.RED, result.getIntExtra("color", 0));
        assertEquals("text", result.getStringExtra("way"));
        assertEquals(4, result.getIntExtra("position", 0));
    }

    @Test
    public void adsTakeTheirNoFillBranches() {
        // Lets the splash run through to its next screen before the application's ad managers are
        // used.
        Activity splash = Robolectric.buildActivity(FirstActivity.class).setup().get();
        assertTrue(AppRun.runUntil(() -> shadowOf(splash).getNextStartedActivity() != null, 20_000));
        AppOpenManager appOpen = MyApplication.appOpenManager;
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Share sets the skip flag, so the next onStart takes the skip path and clears the flag.
        click(settings, R.id.rl_Share);
        appOpen.onStart(); // back from the share sheet: skipped once
        assertFalse(AppOpenManager.skipNextAd);
        // Second onStart runs with the flag already false, the normal path.
        appOpen.onStart();
        // closed[0] records the interstitial callback, closed[1] the reward close.
        boolean[] closed = new boolean[2];
        ((MyApplication) app).getInterstitialAdManager().showAdIfAvailable(settings, () -> closed[0] = true);
        new RewardAdManager(settings).showRewardAd(new RewardAdManager.RewardAdListener() {
            public void onAdShowed() {
            }

            // Counts only a close with no reward earned and a failure reported, the path taken
            // when nothing fills.
            public void onAdClose(boolean earned, boolean failure) {
                closed[1] = !earned && failure;
            }
        });
        // Both managers must call back within two seconds even though no ad loads.
        assertTrue(AppRun.runUntil(() -> closed[0] && closed[1], 2_000));
    }

    @Test
    public void moreAppsCacheIsShownUntilNextCallDateThenRefreshed() throws Exception {
        Preference preference = new Preference(app);
        // Cached JSON with one app while the server lists three, so the item count tells which
        // source the list shows.
        String cached = "{\"url\":\"x/\",\"list\":[{\"ic\":\"a.png\",\"nm\":\"Cached\",\"id\":\"c\"}]}";
        preference.setString("AdJson", cached);
        // Next call date one day ahead in the format the app stores, so the cache counts as fresh
        // and no fetch should replace it.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.getDefault());
        preference.setString("nextCallDate", format.format(TimeUtil.addDays(new Date(), 1)));
        ContentServer server = AppRun.startServer();
        try {
            RecyclerView more = AppRun.openHome().findViewById(R.id.more_app_rv);
            assertTrue(AppRun.runUntil(() -> items(more) == 1, 5_000));
            // A condition that never holds, used as a one-second pause so any fetch that would
            // overwrite the cache has time to do so.
            AppRun.runUntil(() -> false, 1_000);
            assertEquals(cached, preference.getString("AdJson"));
            // Date moved one day back: a new home must fetch, show all three apps and push the
            // stored date into the future.
            preference.setString("nextCallDate", format.format(TimeUtil.addDays(new Date(), -1)));
            RecyclerView refreshed = Robolectric.buildActivity(FixedTempListActivity.class).setup().get()
                    .findViewById(R.id.more_app_rv);
            assertTrue(AppRun.runUntil(() -> items(refreshed) == 3, 10_000));
            assertTrue(format.parse(preference.getString("nextCallDate")).after(new Date()));
        } finally {
            server.stop();
        }
    }

    @Test
    public void emptyCreationsLowRatingMailsAndOfflineBackFinishes() throws Exception {
        ContentServer server = AppRun.startServer();
        try {
            FixedTempListActivity home = AppRun.openHome();
            // With no saved posters the creation tab shows the empty text and hides the list.
            assertTrue(AppRun.runUntil(() -> home.findViewById(R.id.tv_no_pic).getVisibility() == View.VISIBLE, 5_000));
            assertEquals(View.GONE, home.findViewById(R.id.recyclerView).getVisibility());
            home.onBackPressed();
            Dialog rating = ShadowDialog.getLatestDialog();
            ((RatingBar) rating.findViewById(R.id.ratingBar)).setRating(2);
            rating.findViewById(R.id.okay).performClick();
            Intent mail = shadowOf(home).getNextStartedActivity();
            assertEquals("support@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
            assertFalse(home.isFinishing());
            // A null active network makes the device look offline; the next back press then
            // finishes home.
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
            home.onBackPressed();
            assertTrue(home.isFinishing());
        } finally {
            server.stop();
        }
    }

    /**
     * Saves a blank 60x90 bitmap under a name made unique by nanoTime and returns the string the
     * app reports for it, compared with the Open intent's path and parsed again by rows().
     */
    private String poster() {
        return SaveUtils.saveFileToExternal(app, "p" + System.nanoTime() + ".png", Bitmap.createBitmap(60, 90, Bitmap.Config.ARGB_8888));
    }

    /**
     * Rows the resolver returns for that URI: 1 while the poster exists, 0 after deletion.
     */
    private int rows(String uri) {
        return app.getContentResolver().query(Uri.parse(uri), null, null, null, null).getCount();
    }

    /**
     * 0 while no adapter is attached, so polling can start before the list binds.
     */
    private static int items(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Taps the first creation, then the sheet's item (0 Open, 1 Delete, 2 Cancel); the activity started, if any. */
    private static Intent sheetItem(Activity home, RecyclerView list, int item) {
        list.getChildAt(0).findViewById(R.id.loutImageView).performClick();
        RecyclerView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.bottomSheetGrid);
        // Waits for the sheet's three items to bind before clicking by position.
        AppRun.runUntil(() -> sheet.getChildCount() == 3, 2_000);
        sheet.getChildAt(item).performClick();
        // Null when the item starts nothing, as for Delete and Cancel.
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Clicks the view and returns the next activity the shadow recorded as started, or null if
     * none.
     */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }
}
