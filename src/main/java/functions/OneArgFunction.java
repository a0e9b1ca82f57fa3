package functions;

import core.FunctionBase;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin's Function1 under a renamed name.
 */
public interface OneArgFunction<P, R> extends Function1<P, R>, FunctionBase<R> {
}
