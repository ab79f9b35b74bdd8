package app.network.filter;

/**
 * Reports whether a given host string matches this filter's rule.
 */
public interface HostFilter {
    boolean matches(String host);
}
