package hb;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

/**
 * Kotlin's FunctionAdapter under its decompiled name: a() is getFunctionDelegate().
 */
public interface f_2 extends FunctionAdapter {
    xa.a_2<?> a();

    @Override
    default Function<?> getFunctionDelegate() {
        return a();
    }
}
