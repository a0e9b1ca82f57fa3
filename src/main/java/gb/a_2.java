package gb;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin's Function0 under its decompiled name: b() is invoke().
 */
public interface a_2<R> extends Function0<R> {
    R b();

    @Override
    default R invoke() {
        return b();
    }
}
