package com.google.android.gms.e;

/** Stand-in for Play services' completion listener of a Task. */
public interface a_2<T> {

    /** Called once the task has finished. */
    void a(c<T> task);
}
