package hb;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Kotlin's Reflection under its decompiled name: a(c) is getOrCreateKotlinClass(c).
 */
public final class o_2 {
    public static KClass a(Class c) {
        return Reflection.getOrCreateKotlinClass(c);
    }
}
