package android.support.v7.app;

import android.app.Activity;

/**
 * Stand-in for the support library's AppCompatActivity, which Maven Central does not serve: the
 * platform Activity, with its action bar.
 */
public class c extends Activity {
}
