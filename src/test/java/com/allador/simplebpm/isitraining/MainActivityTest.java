package com.allador.simplebpm.isitraining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.a.e;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Used both to grant the permission and as the permissions argument of the simulated results.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION};

    @After
    public void clearWeather() {
        // System properties are shared across the JVM, so a weather left set here would leak into
        // the next test.
        System.clearProperty(e.SETTING);
    }

    private static MainActivity launch(boolean permitted) {
        if (permitted) {
            // Granted before setup so the activity finds location already held while it is
            // created.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void assertShows(int text, float size, TextView view) {
        assertEquals(view.getContext().getString(text), view.getText().toString());
        // A delta of 0 demands the exact pixel size, e.g. 12 for an error and 120 for an answer.
        assertEquals(size, view.getTextSize(), 0f);
    }

    @Test
    public void opensLayoutWithLoadedBanner() {
        MainActivity activity = launch(false);
        assertShows(R.string.app_name, 14f, activity.findViewById(ViewIds.id.textView));
        assertTrue(activity.findViewById(ViewIds.id.adView).getBackground() instanceof ColorDrawable);
    }

    @Test
    public void onlyGrantOfLocationRequestStartsRefresh() throws Exception {
        MainActivity activity = launch(false);
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        TextView text = (TextView) activity.findView(ViewIds.id.textView);

        // A denial, an empty result array and a foreign request code 2 must each leave the screen
        // alone.
        activity.onRequestPermissionsResult(1, LOCATION, new int[] {-1});
        activity.onRequestPermissionsResult(1, LOCATION, new int[0]);
        activity.onRequestPermissionsResult(2, LOCATION, new int[] {0});
        // The pause and idle give a wrongly started refresh time to post its result before the
        // assertion.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertShows(R.string.app_name, 14f, text);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        // The setting is unset here, so the snapshot fails and the error text at 12 px is
        // expected.
        activity.onRequestPermissionsResult(1, LOCATION, new int[] {0});
        Start.awaitAnswer(text);
        assertShows(R.string.weather_error, 12f, text);
    }

    @Test
    public void answersWhetherItRains() throws Exception {
        // "3,6" contains code 6 and must answer yes, "1,3" has none and answers no, and null
        // clears the setting so the snapshot fails.
        String[] weathers = {"3,6", "1,3", null};
        int[] answers = {R.string.yes, R.string.no, R.string.weather_error};
        float[] sizes = {120f, 120f, 12f};
        for (int i = 0; i < weathers.length; i++) {
            if (weathers[i] != null) {
                System.setProperty(e.SETTING, weathers[i]);
            } else {
                System.clearProperty(e.SETTING);
            }
            TextView text = (TextView) launch(true).findView(ViewIds.id.textView);
            Start.awaitAnswer(text);
            assertShows(answers[i], sizes[i], text);
        }

        // Threads existing before setup are recorded so that the new screen's timer thread, named
        // "Timer-" followed by a number, can be told apart.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        Thread timer = null;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread) && thread.getName().startsWith("Timer-")) {
                timer = thread;
            }
        }
        // Recreating destroys the old activity, which must cancel its timer so the thread ends
        // within 2 seconds.
        screen.recreate();
        timer.join(2000);
        assertFalse("the recreated screen's old timer still runs", timer.isAlive());
    }

    @Test
    public void refreshWithoutPermissionAsksForItAndQueriesNothing() {
        System.setProperty(e.SETTING, "6");
        MainActivity activity = launch(false);
        // With "6" set, a query would answer yes; seeing the permission text instead shows that
        // nothing was queried.
        MainActivity.refreshWeather(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertShows(R.string.permission_text, 12f, (TextView) activity.findView(ViewIds.id.textView));
    }

    @Test
    public void findViewCachesViewsAndLooksUpMissingOnesAgain() {
        MainActivity activity = launch(false);
        View text = activity.findView(ViewIds.id.textView);
        ViewGroup layout = (ViewGroup) text.getParent();
        layout.removeView(text);
        // A view removed from the layout is still returned, so findView serves it from its cache.
        assertSame(text, activity.findView(ViewIds.id.textView));

        // A missing id gives null without being cached, so a view added later under that id is
        // found.
        assertNull(activity.findView(ViewIds.id.ALT));
        View late = new View(activity);
        late.setId(ViewIds.id.ALT);
        layout.addView(late);
        assertSame(late, activity.findView(ViewIds.id.ALT));
    }
}
