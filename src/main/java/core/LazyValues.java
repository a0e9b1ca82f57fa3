package core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * Kotlin's lazy(...) under a renamed name: lazy is LazyKt.lazy, lazyWithMode is lazy with a
 * thread-safety mode; each hands on to Kotlin's.
 */
public final class LazyValues {
    public static <T> LazyValue<T> lazy(Function0<? extends T> initializer) {
        return of(LazyKt.lazy(initializer));
    }

    public static <T> LazyValue<T> lazyWithMode(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return of(LazyKt.lazy(mode, initializer));
    }

    private static <T> LazyValue<T> of(Lazy<? extends T> lazy) {
        return new LazyValue<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
