package com.google.android.gms.a.c;

/** Stand-in for the Awareness Weather. */
public class b {
    private final int[] conditions;

    public b(int[] conditions) {
        this.conditions = conditions;
    }

    /** The condition codes; 6 is rain. */
    public int[] a() {
        return conditions;
    }
}
