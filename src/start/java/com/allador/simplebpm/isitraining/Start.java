/*
 * Drives one run of the app and prints what it ends up showing: start() builds the launcher
 * activity, answers the permission request it left behind, then waits through awaitAnswer.
 * awaitAnswer alternates short sleeps with draining the main looper, so results posted to the main
 * thread get run. The request is answered before waiting because after a denial nothing changes
 * the text. MainActivityTest reuses awaitAnswer for the same wait.
 */
package com.allador.simplebpm.isitraining;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app, doing the host's part and no more: Robolectric launches the app's launcher
 * activity as Android's launcher would, the location request is answered as the property location
 * says (grant, else deny), the weather timer's first tick is let through, and what the screen
 * shows is printed. The weather comes from the Awareness stand-in's setting, awareness.weather.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Gives null when the manifest declares no launcher activity, and the next statement then
        // throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, so any permission request
        // made there is already recorded.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        // Null when the activity asked for nothing, for example because the permission was already
        // held.
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        boolean grant = "grant".equals(System.getProperty("location"));
        if (request != null) {
            System.out.println("location requested: " + (grant ? "granted" : "denied"));
            if (grant) {
                // Granted before the callback, so a permission check made inside the callback sees
                // the permission held.
                shadowOf(app).grantPermissions(request.requestedPermissions);
            }
            // One result per requested permission, all with the same grant or denial.
            int[] results = new int[request.requestedPermissions.length];
            Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
        TextView text = activity.findViewById(ViewIds.id.textView);
        // After a denial no tick is expected, so waiting would only use up the full 10 seconds.
        if (request == null || grant) {
            awaitAnswer(text);
        }
        System.out.println("textView: " + text.getText());
        System.out.println("text size: " + text.getTextSize() + "px");
        boolean loaded = activity.findViewById(ViewIds.id.adView).getBackground() instanceof ColorDrawable;
        System.out.println("banner: " + (loaded ? "loaded" : "not loaded"));
    }

    /**
     * Lets the weather timer's tick through: runs the main looper until the text of the view
     * changes, for at most 10 seconds.
     */
    static void awaitAnswer(TextView view) throws InterruptedException {
        String before = view.getText().toString();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // 1000 rounds of 10 ms bound the wait at about 10 seconds, and it stops early once the
        // text differs from its starting value.
        for (int i = 0; i < 1000 && before.equals(view.getText().toString()); i++) {
            Thread.sleep(10);
            main.idle();
        }
    }
}
