package lifecyclelistener;

/**
 * A listener of the lifecycle events that com.netease.cm.core.lifecycle.LifecycleDispatcher hands on.
 */
public interface LifecycleListener {
    void onStart();

    void onStop();

    void onPause();

    void onResume();

    void onDestroy();
}
