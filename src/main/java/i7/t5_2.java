package i7;

import java.util.Locale;

/**
 * Time labels: e(ms) writes a length in milliseconds as minutes and seconds, mm:ss.
 */
public final class t5_2 {
    private t5_2() {
    }

    public static String e(long ms) {
        return String.format(Locale.US, "%02d:%02d", ms / 60000, ms / 1000 % 60);
    }
}
