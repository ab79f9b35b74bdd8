/*
 * Callback asking the implementer to re-read the network type; NetworkMonitorModule answers by
 * running syncNetworkType.
 */
package netmonitor;

public interface NetworkRefreshable {
    void refreshNetworkType();
}
