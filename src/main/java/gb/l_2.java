package gb;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin's Function1 under its decompiled name: a(p) is invoke(p).
 */
public interface l_2<P, R> extends Function1<P, R>, xa.a_2<R> {
    R a(P p);

    @Override
    default R invoke(P p) {
        return a(p);
    }
}
