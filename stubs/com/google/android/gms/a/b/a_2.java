package com.google.android.gms.a.b;

import com.google.android.gms.a.c.b;

/** Stand-in for the Awareness WeatherResponse. */
public class a_2 {
    private final b weather;

    public a_2(b weather) {
        this.weather = weather;
    }

    /** The weather. */
    public b a() {
        return weather;
    }
}
