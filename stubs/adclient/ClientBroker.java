package adclient;

/**
 * Stand-in for the ads SDK's broker that creates ad managers in its ad service (the SDK is not
 * served; no ad service is rebuilt).
 */
public class ClientBroker {
    public AdManager createAdManager() {
        return new AdManager();
    }
}
