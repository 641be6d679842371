package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for Mobile Ads' banner view: nothing is fetched, and a loaded banner is a plain
 * placeholder of one solid colour.
 */
public class AdView extends View {
    private static final int PLACEHOLDER_COLOR = 0xFF9E9E9E;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads an ad. */
    public void a(c_2 request) {
        // Loads synchronously, with no listener callbacks, unlike Mobile Ads.
        setBackgroundColor(PLACEHOLDER_COLOR);
    }
}
