package com.google.android.gms.ads;

/** Stand-in for Mobile Ads' AdRequest. */
public class c_2 {

    /** Stand-in for the AdRequest Builder. */
    public static class a_2 {

        /** Builds the request. */
        public c_2 a() {
            return new c_2();
        }
    }
}
