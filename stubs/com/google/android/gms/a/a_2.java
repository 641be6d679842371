package com.google.android.gms.a;

import android.app.Activity;

/**
 * Stand-in for Google's Awareness API: Google's service and the device's location can't be had
 * here, so the snapshot client reports the weather that a setting gives (see {@link e}).
 */
public class a_2 {

    /** The API, as the API client's builder takes it. */
    public static final String c = "Awareness.API";

    /** The snapshot client. */
    public static e a(Activity activity) {
        // Activity ignored; Awareness's client uses it.
        return new e();
    }
}
