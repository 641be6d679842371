package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for Mobile Ads: no ad service is reached, so there is nothing to set up. */
public class h {

    /** Initialises Mobile Ads with the app id. */
    public static void a(Context context, String appId) {
    }
}
