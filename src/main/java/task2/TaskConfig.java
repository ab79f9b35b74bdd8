/*
 * Holds pool size, queue size and timeout, and can be built only through Builder because the
 * constructor is private. build copies the Builder's three fields, and nothing in Builder assigns
 * them, so each built config holds zero for all three.
 */
package task2;

public class TaskConfig {
    private int poolSize;
    private int queueSize;
    private int timeout;

    public int getPoolSize() {
        return poolSize;
    }

    public int getQueueSize() {
        return queueSize;
    }

    public int getTimeout() {
        return timeout;
    }

    private TaskConfig(Builder builder) {
        this.poolSize = builder.poolSize;
        this.timeout = builder.timeout;
        this.queueSize = builder.queueSize;
    }

    public static class Builder {

        private int queueSize;
        private int poolSize;
        private int timeout;

        public TaskConfig build() {
            return new TaskConfig(this);
        }
    }
}
