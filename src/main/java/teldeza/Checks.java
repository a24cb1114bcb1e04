package teldeza;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's equality and parameter checks, under the name these classes call them by. */
public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
