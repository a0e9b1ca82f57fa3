package adinternal;

/**
 * Stand-in for the ads SDK's creator of mediation adapters (the SDK is not served). No mediation
 * network is rebuilt, so it creates none.
 */
public class AdapterCreator {
}
