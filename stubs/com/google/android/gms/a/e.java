package com.google.android.gms.a;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for the Awareness SnapshotClient. The weather's condition codes come from the system
 * property awareness.weather, a list such as "6,1" (6 is rain); without it the snapshot fails.
 */
public class e {
    public static final String SETTING = "awareness.weather";

    e() {
    }

    /** The weather, as a task. */
    public Task<com.google.android.gms.a.b.a_2> a() {
        // Gives an already-complete task and checks no location permission, unlike Awareness,
        // which queries its service asynchronously.
        String setting = System.getProperty(SETTING);
        if (setting == null || setting.trim().isEmpty()) {
            return Tasks.forException(new IllegalStateException(SETTING + " is not set"));
        }
        String[] codes = setting.split(",");
        int[] conditions = new int[codes.length];
        try {
            for (int i = 0; i < codes.length; i++) {
                conditions[i] = Integer.parseInt(codes[i].trim());
            }
        } catch (NumberFormatException failure) {
            return Tasks.forException(failure);
        }
        return Tasks.forResult(new com.google.android.gms.a.b.a_2(new com.google.android.gms.a.c.b(conditions)));
    }
}
