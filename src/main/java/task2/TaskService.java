/*
 * Exposes task submission as a service keyed by platform and forwards submit to the TaskSubmitter
 * returned by getExecutor. createExecutor maps a TaskConfig onto a ThreadPoolConfig and wraps a
 * new TaskScheduler and TaskQueue in an ExecutorTaskSubmitter.
 */
package task2;

import call.CallResult;
import app.net.base.BaseHttpService;
import task3.TaskScheduler;
import threadpool.ThreadPoolConfig;

public class TaskService extends BaseHttpService<TaskSubmitter, TaskConfig> implements TaskSubmitter{


    public TaskService(String platform) {
        super(platform, new TaskConfig.Builder().build());
    }

    @Override
    public CallResult<Void> submit(Runnable runnable) {
        return getExecutor().submit(runnable);
    }

    @Override
    protected TaskSubmitter createExecutor(TaskConfig config) {
        ThreadPoolConfig threadPoolConfig = null;
        // A null config falls back to the default ThreadPoolConfig constructor instead of copying
        // the three sizes.
        if (config == null) {
            threadPoolConfig = new ThreadPoolConfig();
        } else {
            threadPoolConfig = new ThreadPoolConfig(config.getPoolSize(), config.getTimeout(), config.getQueueSize());
        }
        return new ExecutorTaskSubmitter(new TaskScheduler(threadPoolConfig, new TaskQueue()));
    }
}
