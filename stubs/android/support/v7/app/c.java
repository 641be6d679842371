package android.support.v7.app;

import android.app.Activity;

/**
 * Stand-in for the support library's AppCompatActivity: the platform Activity, with its action bar.
 * The real one needs appcompat's resources and an AppCompat theme built into the app, which this
 * build's aapt step does not do.
 */
public class c extends Activity {
}
