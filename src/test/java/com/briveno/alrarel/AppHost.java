/*
 * Runs the app's screens for a fixed wall-clock time and prints a line each time what is visible
 * changes. main runs the run method through JUnit with pre-instrumented jars switched off, prints
 * each failure trace and exits with 0 or 1. run starts the test providers and builds
 * IntroActivity, then every 100 ms idles the main looper and builds any activity the app asked to
 * start, which becomes the watched screen. After each pass it compares the screen's class name,
 * its visible texts and the latest toast with the last printed line.
 */
package com.briveno.alrarel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briveno.alrarel.View.Activity.IntroActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app in its host (not a test; see README): Robolectric launches App and IntroActivity
 * against the running server stand-in, follows the screens the app opens and prints what each shows,
 * for -Dseconds (default 5).
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    public static void main(String[] args) {
        // Set before JUnitCore starts the Robolectric runner, so the runner sees it when it loads
        // its Android jars.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(AppHost.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // Any failure, including an exception thrown out of run, gives exit code 1 so a calling
        // script can tell.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        TestSupport.startProviders(RuntimeEnvironment.getApplication());
        Activity screen = Robolectric.buildActivity(IntroActivity.class).setup().get();
        String shown = "";
        // The deadline is in wall-clock milliseconds: with no -Dseconds it is 5 * 1000 = 5000 ms
        // from now.
        long end = System.currentTimeMillis() + Long.getLong("seconds", 5) * 1000;
        while (System.currentTimeMillis() < end) {
            // Runs 100 ms of queued main-thread work, such as delayed screen switches, before
            // looking for started activities.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // getNextStartedActivity removes the intent it returns, so each started screen is
            // built once; if several were started, later passes take the rest one at a time.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                // asSubclass throws ClassCastException if the started class is not an Activity,
                // which ends the run as a failure.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, next).setup().get();
            }
            String now = screen.getClass().getSimpleName() + ": " + texts(screen.getWindow().getDecorView())
                    + " | toast: " + ShadowToast.getTextOfLatestToast();
            // Printing only on a change keeps the output to one line per distinct state.
            if (!now.equals(shown)) {
                System.out.println(shown = now);
            }
            Thread.sleep(100);
        }
    }

    /**
     * Collects visible text depth-first: a hidden view hides its whole subtree, and a TextView
     * returns only its own text without visiting any children.
     */
    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // An empty text adds nothing; any other text comes out as "[text] ".
            return text.length() == 0 ? "" : "[" + text + "] ";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
