package adclient;

import adinternal.AdFlag;

/**
 * Stand-in for the ads SDK's client configuration (the SDK is not served).
 */
public class ClientConfig {
    public static final ClientConfig instance = new ClientConfig();

    public final FlagReader flagReader = new FlagReader();

    /**
     * Reads a flag's value; with no ad server to send values, each flag keeps its default.
     */
    public static class FlagReader {
        public Object read(AdFlag flag) {
            return flag.get();
        }
    }
}
