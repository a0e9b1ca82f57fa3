package ads;

/**
 * Stand-in for the ads SDK's load error, under the name the code uses.
 */
public class AdLoadError {
    public static final int ERROR_CODE_NO_FILL = 3;
    public final int code;
    public final String message;

    public AdLoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
