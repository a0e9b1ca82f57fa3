package x1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's Intrinsics under its decompiled name: a is areEqual, c is checkNotNull.
 */
public final class a_2 {
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
