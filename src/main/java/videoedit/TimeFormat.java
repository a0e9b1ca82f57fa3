package videoedit;

import java.util.Locale;

/**
 * Time labels: format(ms) writes a length in milliseconds as minutes and seconds, mm:ss.
 */
public final class TimeFormat {
    private TimeFormat() {
    }

    public static String format(long ms) {
        return String.format(Locale.US, "%02d:%02d", ms / 60000, ms / 1000 % 60);
    }
}
