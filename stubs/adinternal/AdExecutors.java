package adinternal;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for the ads SDK's worker threads (the SDK is not served).
 */
public class AdExecutors {
    public static final Executor background = Executors.newSingleThreadExecutor();
}
