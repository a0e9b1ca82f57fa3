package ads;

/**
 * Stand-in for the ads SDK's ad request, under the name the code uses.
 */
public class AdRequestData {
    public AdRequestData(Builder builder) {
    }

    public static class Builder {
    }
}
