package app.login;

import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;

/**
 * Base of the login services: the request executor they send through, the service keeper they
 * look other services up in, and their started/stopped state.
 */
public abstract class BaseLoginApi {
    protected final RequestExecutor executor;
    protected final IServiceKeeperMaster master;
    private volatile boolean stopped = true;

    protected BaseLoginApi(RequestExecutor executor, IServiceKeeperMaster master) {
        this.executor = executor;
        this.master = master;
    }

    public void start() {
        stopped = false;
        onStart();
    }

    public void stop() {
        stopped = true;
        onStop();
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public boolean isStopped() {
        return stopped;
    }
}
