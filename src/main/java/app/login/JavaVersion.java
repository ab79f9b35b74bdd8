/*
 * Determines the running Java major version once, when the class is initialised, from the
 * java.version system property. It tries dotted parsing first, then leading digits, and falls back
 * to 6 when neither yields a number.
 */
package app.login;

/**
 * Internal utility class for helping to determine the Java version.
 */
public final class JavaVersion {

    private static final int javaVersion = detectJavaVersion();

    private static int detectJavaVersion() {
        final String jvmVersionString = System.getProperty("java.version");
        return parseVersion(jvmVersionString);
    }

    /**
     * Collects digits up to the first non-digit. "9-ea" gives 9, while "abc" gives no digits,
     * parseInt fails, and the result is -1.
     */
    private static int parseLeadingDigits(String value) {
        try {
            StringBuilder digits = new StringBuilder();
            for (int i = 0; i < value.length(); ++i) {
                char c = value.charAt(i);
                if (!Character.isDigit(c)) {
                    break;
                }
                digits.append(c);
            }
            return Integer.parseInt(digits.toString());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static int getJavaVersion() {
        return javaVersion;
    }

    /**
     * Traces: "1.8.0_252" gives 8 from the second part; "11.0.2" gives 11; "9-ea" fails dotted
     * parsing but gives 9 from leading digits.
     */
    static int parseVersion(String versionString) {
        int result = parseMajorVersion(versionString);
        if (result == -1) result = parseLeadingDigits(versionString);
        if (result == -1) {
            // Couldn't parse, the default is Java 6
            result = 6;
        }
        return result;
    }

    private static int parseMajorVersion(String jvmVersionString) {
        try {
            String[] parts = jvmVersionString.split("[._]");
            int firstVer = Integer.parseInt(parts[0]);
            // The legacy "1.x" scheme is detected by a leading 1 with more parts; a bare "1"
            // returns 1.
            if (firstVer == 1 && parts.length > 1) {
                return Integer.parseInt(parts[1]);
            }
            return firstVer;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static boolean isJava9OrLater() {
        return javaVersion >= 9;
    }
}
