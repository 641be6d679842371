package a.a;

import kotlin.collections.ArraysKt;

/** Shrunk name of Kotlin's array functions; hands on to kotlin-stdlib. */
public class a_2 {

    /** Whether the array holds the element. */
    public static boolean a(int[] array, int element) {
        return ArraysKt.contains(array, element);
    }
}
