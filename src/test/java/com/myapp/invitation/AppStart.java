/*
 * Runs the app end to end under Robolectric as a plain program. main hands the one test to JUnit,
 * prints each failure's trace and exits with status 0 or 1. The test starts the content server and
 * builds the first screen. It then waits for the screen that first screen opens, lets that screen
 * run for a while, and prints each screen's class and view tree, with a screenshot path when
 * native graphics are on.
 */
package com.myapp.invitation;

import android.app.Activity;

import com.myapp.invitation.splash.FirstActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ContentServer;

/**
 * The README's start command: the content-server stand-in, then the app from MyApplication and
 * FirstActivity to Home, reporting each screen it reaches. Not a test (surefire skips the name).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    public static void main(String[] args) {
        String arch = System.getProperty("os.arch");
        // The property is set before JUnit starts, so it holds for the whole run. On other
        // architectures it stays unset, and report then skips screenshots.
        if (arch.equals("amd64") || arch.equals("x86_64")) {
            // Robolectric's native graphics runtime ships for x86-64 Linux only.
            System.setProperty("robolectric.graphicsMode", "NATIVE");
        }
        org.junit.runner.Result result = JUnitCore.runClasses(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        ContentServer server = AppRun.startServer();
        try {
            Activity splash = Robolectric.buildActivity(FirstActivity.class).setup().get();
            report(splash);
            // A one-element array lets the lambda store the opened activity, since a lambda can
            // only capture effectively final locals.
            Activity[] home = new Activity[1];
            AppRun.runUntil(() -> (home[0] = AppRun.openNext(splash)) != null, 20_000);
            if (home[0] == null) {
                throw new AssertionError("The splash did not open Home");
            }
            // The condition never holds, so this simply gives Home three seconds to load before
            // its tree is printed.
            AppRun.runUntil(() -> false, 3_000);
            report(home[0]);
        } finally {
            server.stop();
        }
    }

    private static void report(Activity activity) throws Exception {
        System.out.println("== Screen: " + activity.getClass().getName());
        System.out.print(AppRun.viewTree(activity.getWindow().getDecorView()));
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            System.out.println("Screenshot: " + AppRun.screenshot(activity, activity.getClass().getSimpleName()));
        }
    }
}
