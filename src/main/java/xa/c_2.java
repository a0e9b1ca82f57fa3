package xa;

import kotlin.Lazy;

/**
 * Kotlin's Lazy under its decompiled name; xa.d_2.a makes one.
 */
public interface c_2<T> extends Lazy<T> {
}
