package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's Intrinsics under a renamed name, with the members the code calls: checkNotNullValue is
 * checkNotNullExpressionValue, throwUninitialized is throwUninitializedPropertyAccessException.
 */
public final class NullChecks {
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitialized(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
