package adinternal;

/**
 * Stand-in for one of the ads SDK's feature switches (the SDK is not served): the value it has when
 * nothing overrides it, which here nothing does.
 */
public class AdFlag {
    public final boolean defaultValue;

    public AdFlag(boolean defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object get() {
        return defaultValue;
    }
}
