package adinternal;

/**
 * Stand-in for one of the ads SDK's feature switches (the SDK is not served): a name and the value
 * it has when nothing overrides it, which here nothing does.
 */
public class AdFlag {
    public final String name;
    public final boolean defaultValue;

    public AdFlag(String name, boolean defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public Object get() {
        return defaultValue;
    }
}
