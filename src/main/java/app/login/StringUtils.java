package app.login;

/**
 * Device values made safe to send: null becomes empty, and the value is trimmed and kept to
 * printable ASCII.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static String sanitize(String value) {
        if (value == null) return "";
        StringBuilder sb = new StringBuilder();
        for (char c : value.trim().toCharArray()) {
            if (c >= 0x20 && c < 0x7f) sb.append(c);
        }
        return sb.toString();
    }
}
