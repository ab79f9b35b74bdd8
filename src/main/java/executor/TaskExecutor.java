package executor;

import com.netease.cm.core.module.task.internal.base.Task;

/** Runs the tasks handed to it, the higher priority first. */
public interface TaskExecutor {
    void execute(Task task);
}
