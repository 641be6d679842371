package com.google.android.gms.common.api;

import android.content.Context;

/**
 * Stand-in for Play services' GoogleApiClient: Google's services can't be reached here, and the
 * Awareness stand-in needs no connection, so connecting and disconnecting need nothing.
 */
public class f {

    /** Connects. */
    public void b() {
    }

    /** Disconnects. */
    public void c() {
    }

    /** Stand-in for the client's Builder. */
    public static class a_2 {

        public a_2(Context context) {
        }

        /** Adds an API. */
        public a_2 a(Object api) {
            // Ignores the API; the real builder registers it.
            return this;
        }

        /** Builds the client. */
        public f b() {
            return new f();
        }
    }
}
