package com.google.android.gms.e;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Play services' Task, which Maven Central does not serve: a finished task that holds
 * a result or a failure. A listener added to it is called on the main thread, after the caller has
 * returned.
 */
public class c<T> {
    private final T result;
    private final Exception failure;

    public c(T result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }

    /** Adds a completion listener. */
    public c<T> a(final a_2<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(this));
        return this;
    }

    /** Whether the task succeeded. */
    public boolean a() {
        return failure == null;
    }

    /** The result of a task that succeeded. */
    public T b() {
        if (failure != null) {
            throw new IllegalStateException("The task failed", failure);
        }
        return result;
    }
}
