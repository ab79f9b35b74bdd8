/*
 * Runs a ResultTask on a TaskExecutor by wrapping it in a BaseTask: run becomes doInBackground,
 * and its return value is passed to the task's onResult. The TaskQueue is only stored and handed
 * back by getOptions.
 */
package task3;

import androidx.annotation.NonNull;

import com.netease.cm.core.module.task.internal.base.BaseTask;
import com.netease.cm.core.module.task.internal.base.Task;
import com.netease.cm.core.module.task.internal.base.TaskException;

import executor.TaskExecutor;
import task2.TaskQueue;

@Deprecated
public class TaskScheduler {
    private TaskExecutor taskQueue;
    private TaskQueue options;

    public TaskScheduler(TaskExecutor taskQueue, TaskQueue options) {
        this.taskQueue = taskQueue;
        this.options = options;
    }

    public TaskQueue getOptions() {
        return options;
    }

    public Task submit(@NonNull final ResultTask task, final int priority) throws TaskException {
        // Priorities outside the range PRIORITY_NORMAL to PRIORITY_URGENT are rejected with a
        // TaskException before any task is built.
        if(priority < Task.TaskPriority.PRIORITY_NORMAL || priority > Task.TaskPriority.PRIORITY_URGENT) {
            throw new TaskException("Runnable Priority Value from SHORT to VENTI");
        }
        // The anonymous BaseTask keeps a reference to the caller's ResultTask and forwards to it,
        // so the two interface methods become the BaseTask's work and result steps.
        BaseTask<Object, Long, Object> scheduleTask = new BaseTask<Object, Long, Object>(taskQueue) {
            @Override
            protected Object doInBackground(Object... objects) {
                return task.run();
            }

            @Override
            protected void onResult(Object result) {
                task.onResult(result);
            }
        };
        // The priority is set before execute, and the Task returned by execute is passed back to
        // the caller.
        return scheduleTask.setPriority(priority).execute();
    }
}
