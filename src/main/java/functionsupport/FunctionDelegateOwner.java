package functionsupport;

import kotlin.jvm.internal.FunctionAdapter;

/**
 * Kotlin's FunctionAdapter under a renamed name.
 */
public interface FunctionDelegateOwner extends FunctionAdapter {
}
