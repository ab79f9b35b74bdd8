/*
 * Receives the new network label. In NetInformationManager it is called on that manager's executor
 * thread after a change.
 */
package netmonitor;

public interface NetworkTypeListener {
    void onNetworkTypeChanged(String networkType);
}
