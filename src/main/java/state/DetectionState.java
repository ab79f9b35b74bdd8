package state;

/**
 * State of one detection run; finished once a status is committed.
 */
public class DetectionState {

    private final StateWrapper wrapper = new StateWrapper(this);
    volatile boolean finished;

    public StateWrapper getWrapper() {
        return wrapper;
    }

    public boolean isFinished() {
        return finished;
    }
}
