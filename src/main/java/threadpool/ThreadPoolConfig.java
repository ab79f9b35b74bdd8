package threadpool;

import com.netease.cm.core.module.task.internal.base.Task;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import executor.TaskExecutor;

/**
 * The thread pool of a task service: pool size, idle timeout in seconds and queue capacity; a
 * value of 0 or less takes the default. Queued tasks are taken by priority, the highest first.
 */
public class ThreadPoolConfig implements TaskExecutor {
    private static final int DEFAULT_POOL_SIZE = 4;
    private static final int DEFAULT_TIMEOUT = 30;
    private static final int DEFAULT_QUEUE_SIZE = 64;

    private final ThreadPoolExecutor pool;

    public ThreadPoolConfig() {
        this(0, 0, 0);
    }

    public ThreadPoolConfig(int poolSize, int timeout, int queueSize) {
        int size = poolSize > 0 ? poolSize : DEFAULT_POOL_SIZE;
        pool = new ThreadPoolExecutor(size, size, timeout > 0 ? timeout : DEFAULT_TIMEOUT, TimeUnit.SECONDS,
                new PriorityBlockingQueue<Runnable>(queueSize > 0 ? queueSize : DEFAULT_QUEUE_SIZE,
                        (a, b) -> Integer.compare(priority(b), priority(a))));
        pool.allowCoreThreadTimeOut(true);
    }

    private static int priority(Runnable runnable) {
        return runnable instanceof Task ? ((Task) runnable).getPriority() : 0;
    }

    @Override
    public void execute(Task task) {
        pool.execute(task);
    }
}
