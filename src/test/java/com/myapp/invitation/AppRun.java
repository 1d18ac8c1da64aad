package com.myapp.invitation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ump.ConsentInformation;
import com.myapp.invitation.activities.FixedTempListActivity;
import com.myapp.invitation.splash.EditPosterActivity;
import com.myapp.invitation.splash.FirstActivity;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.ContentServer;

/** Runs the app under Robolectric as a device would: the main looper in steps, worker threads for real. */
public final class AppRun {

    private AppRun() {
    }

    /** The settings data: -Dsettings.data names another file (e.g. one with another server port). */
    public static final String SETTINGS = System.getProperty("settings.data", "stubs/data/settings.json");

    /** The static state a new process starts with (the app ends its process on exit). */
    public static void freshProcess() {
        MyApplication.startNextActivity = false;
        MyApplication.isCancelled = false;
        MyApplication.clearGlide = false;
        MyApplication.appOpenManager = null;
        ConsentInformation.adsAllowed = true;
        ConsentInformation.updateError = null;
        System.setProperty("settings.data", SETTINGS);
    }

    /**
     * Lets the app's worker threads (plain new Thread(), named Thread-N) end and runs what they post
     * to the main looper, which Robolectric keeps from test to test, so nothing reaches the next test.
     */
    public static void settle() {
        runUntil(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("Thread-")), 20_000);
        runUntil(() -> false, 100);
    }

    public static ContentServer startServer() throws IOException {
        return ContentServer.start(new File(SETTINGS), new File("stubs/data/server"));
    }

    /** Starts the app from its launcher activity and runs it to Home. */
    public static FixedTempListActivity openHome() {
        Activity splash = Robolectric.buildActivity(FirstActivity.class).setup().get();
        Activity[] home = new Activity[1];
        if (!runUntil(() -> (home[0] = openNext(splash)) != null, 20_000)) {
            throw new AssertionError("The splash did not open Home");
        }
        RecyclerView categories = home[0].findViewById(R.id.recycler_view);
        runUntil(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() > 0
                && categories.getChildCount() > 0, 10_000);
        return (FixedTempListActivity) home[0];
    }

    /** Taps a template thumbnail on Home and runs the download until the editor opens. */
    public static EditPosterActivity openTemplate(FixedTempListActivity home, int category, int template) {
        RecyclerView categories = home.findViewById(R.id.recycler_view);
        RecyclerView templates = categories.getChildAt(category).findViewById(R.id.template_rv);
        templates.getChildAt(template).findViewById(R.id.loutImageView).performClick();
        Activity[] editor = new Activity[1];
        if (!runUntil(() -> (editor[0] = openNext(home)) != null, 20_000)) {
            throw new AssertionError("The template did not open in the editor");
        }
        EditPosterActivity poster = (EditPosterActivity) editor[0];
        runUntil(() -> poster.findViewById(R.id.canvasView).getWidth() > 0, 5_000);
        runUntil(() -> false, 1_000);
        return poster;
    }

    /** Idles the main looper in 50 ms steps until done holds; false when maxMillis of real time pass first. */
    public static boolean runUntil(BooleanSupplier done, long maxMillis) {
        long end = System.currentTimeMillis() + maxMillis;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return true;
    }

    /** Creates, starts and resumes the activity that {@code from} started last; null when it started none. */
    public static Activity openNext(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A finger's tap at the centre of a view that can be seen: down and up through its window. */
    public static void tap(View view) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("Nothing to touch: " + view.getWidth() + "x" + view.getHeight());
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        runUntil(() -> false, 100);
    }

    /** Waits until child finishes, then hands its result to parent as Android would. */
    public static void returnResult(Activity parent, Activity child) {
        if (!runUntil(child::isFinishing, 10_000)) {
            throw new AssertionError(child.getClass().getSimpleName() + " did not finish");
        }
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** The view tree as indented lines: class, id name, visibility, and text where there is some. */
    public static String viewTree(View view) {
        StringBuilder out = new StringBuilder();
        describe(view, "", out);
        return out.toString();
    }

    private static void describe(View view, String indent, StringBuilder out) {
        out.append(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                out.append(" #").append(view.getId());
            }
        }
        if (view.getVisibility() != View.VISIBLE) {
            out.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), indent + "  ", out);
            }
        }
    }

    /** Draws the activity's window into target/screens/<name>.png; meaningful only with native graphics. */
    public static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return file;
    }
}
