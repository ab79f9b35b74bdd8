package app.net.base;

/**
 * A service for one key (app or host) built from a config; its executor is created on first use
 * and kept.
 */
public abstract class BaseHttpService<E, C> {
    private final C config;
    private E executor;

    public BaseHttpService(String key, C config) {
        this.config = config;
    }

    protected abstract E createExecutor(C config);

    public synchronized E getExecutor() {
        if (executor == null) {
            executor = createExecutor(config);
        }
        return executor;
    }
}
