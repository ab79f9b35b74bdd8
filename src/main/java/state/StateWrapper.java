package state;

import com.netease.triton.modules.networkstatus.NetworkStatus;

/**
 * Records the stages a detection passed and the network status it found.
 */
public class StateWrapper {

    private final DetectionState state;
    private final StringBuilder path = new StringBuilder();
    private NetworkStatus status;

    StateWrapper(DetectionState state) {
        this.state = state;
    }

    public synchronized void record(String stage, Object result) {
        path.append(stage).append(": ").append(result).append('\n');
    }

    public synchronized String getPath() {
        return path.toString();
    }

    public synchronized StateWrapper updateStatus(NetworkStatus status) {
        this.status = status;
        return this;
    }

    /** Ends the detection with the status last updated. */
    public void commit() {
        state.finished = true;
    }

    public synchronized NetworkStatus getStatus() {
        return status;
    }
}
