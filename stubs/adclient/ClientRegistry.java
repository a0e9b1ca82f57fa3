package adclient;

/**
 * Stand-in for the ads SDK's registry of its client objects (the SDK is not served).
 */
public class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry();

    public final ClientBroker broker = new ClientBroker();
}
