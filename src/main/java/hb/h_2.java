package hb;

import kotlin.jvm.internal.Lambda;

/**
 * Kotlin's Lambda under its decompiled name.
 */
public abstract class h_2<R> extends Lambda<R> {
    public h_2(int arity) {
        super(arity);
    }
}
