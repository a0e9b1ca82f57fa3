package core;

import kotlin.Lazy;

/**
 * Kotlin's Lazy under a renamed name.
 */
public interface LazyValue<T> extends Lazy<T> {
}
