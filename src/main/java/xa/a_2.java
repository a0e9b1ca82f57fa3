package xa;

import kotlin.Function;

/**
 * Kotlin's Function under its decompiled name.
 */
public interface a_2<R> extends Function<R> {
}
