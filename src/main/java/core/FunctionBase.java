package core;

import kotlin.Function;

/**
 * Kotlin's Function under a renamed name.
 */
public interface FunctionBase<R> extends Function<R> {
}
