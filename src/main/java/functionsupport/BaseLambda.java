package functionsupport;

import kotlin.jvm.internal.Lambda;

/**
 * Kotlin's Lambda under a renamed name.
 */
public abstract class BaseLambda<R> extends Lambda<R> {
    public BaseLambda(int arity) {
        super(arity);
    }
}
