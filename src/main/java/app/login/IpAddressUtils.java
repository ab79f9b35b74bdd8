package app.login;

/**
 * Host addresses for URLs: an IPv6 address is put in brackets.
 */
public final class IpAddressUtils {
    private IpAddressUtils() {
    }

    public static boolean isIpv6Enabled(boolean scenario) {
        return scenario;
    }

    public static String formatHostIp(boolean ipv6, String ip) {
        if (ipv6 && ip != null && ip.contains(":") && !ip.startsWith("[")) {
            return "[" + ip + "]";
        }
        return ip;
    }
}
