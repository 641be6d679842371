package a.b.a;

import kotlin.jvm.internal.Intrinsics;

/** Shrunk name of Kotlin's null-check intrinsics; hands on to kotlin-stdlib. */
public class a_2 {

    /** An expression's value is not null. */
    public static void a(Object value, String expression) {
        Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }

    /** A parameter is not null. */
    public static void b(Object value, String parameter) {
        Intrinsics.checkParameterIsNotNull(value, parameter);
    }
}
