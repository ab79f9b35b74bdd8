/*
 * A process-wide singleton holding the listeners waiting on the current share. Each notify method
 * calls the matching callback on every listener and then clears the list, so a listener receives
 * at most one result per registration. Complete, Error and Cancel forward to Success, Fail and
 * Other.
 */
package app.share2;

import java.util.ArrayList;
import java.util.List;

public class ShareCallbackManager {
    private static ShareCallbackManager instance = null;
    private List<ShareListener> listeners = new ArrayList<>();

    public static ShareCallbackManager getInstance() {
        // Double-checked locking creates the single instance on first use.
        if (instance == null) {
            synchronized (ShareCallbackManager.class) {
                if (instance == null) {
                    instance = new ShareCallbackManager();
                }
            }
        }
        return instance;
    }

    private ShareCallbackManager() {
    }

    void addListener(ShareListener listener) {
        // contains uses equals, so registering the same listener twice still yields one callback.
        if (listeners.contains(listener)) {
            return;
        }

        listeners.add(listener);
    }

    public void notifySuccess(int type) {
        for (ShareListener listener : listeners) {
            listener.onSuccess(type);
        }
        // Registering a listener from inside a callback would change the list during the loop and
        // make the iteration throw ConcurrentModificationException.
        listeners.clear();
    }

    public void notifyFail(int type) {
        for (ShareListener listener : listeners) {
            listener.onFail(type);
        }
        listeners.clear();
    }

    public void notifyOther(int type) {
        for (ShareListener listener : listeners) {
            listener.onOther(type);
        }
        listeners.clear();
    }

    public void notifyComplete(int type) {
        notifySuccess(type);
    }

    public void notifyError(int type) {
        notifyFail(type);
    }

    public void notifyCancel(int type) {
        notifyOther(type);
    }
}
