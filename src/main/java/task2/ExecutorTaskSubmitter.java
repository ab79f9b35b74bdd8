/*
 * Turns Runnables and Callables into CallResult objects backed by a CallableTask on the shared
 * TaskScheduler, using NORMAL priority and no tag. Each CallableTask is wrapped in a ResultCall
 * together with the executor from ExecutorProvider.
 */
package task2;

import com.netease.cm.core.call.Priority;

import call.CallResult;
import call.ResultCall;
import app.executor.ExecutorProvider;
import task3.TaskScheduler;

import java.util.concurrent.Callable;

public class ExecutorTaskSubmitter implements TaskSubmitter {


    private TaskScheduler manager;

    public ExecutorTaskSubmitter(TaskScheduler taskScheduler) {
        this.manager = taskScheduler;
    }

    private <T> CallResult<T> createFuture(Callable<T> task, Priority priority, Object tag) {
        CallableTask<T> callableTask = new CallableTask<>(task, priority, manager, tag);
        return new ResultCall<>(ExecutorProvider.getInstance().getExecutor(), callableTask);
    }

    /**
     * 没有返回值的任务
     */
    @Override
    public CallResult<Void> submit(Runnable runnable) {
        // The Runnable is adapted to a Callable<Void> so that both kinds share one path; the
        // result value is always null.
        return submitCallable(new RunnableCallable(runnable));
    }

    /**
     * 有返回值的任务
     */
    public <T> CallResult<T> submitCallable(Callable<T> task) {
        return createFuture(task, Priority.NORMAL, null);
    }


    private static class RunnableCallable implements Callable<Void> {
        final Runnable runnable;

        private RunnableCallable(Runnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public Void call() throws Exception {
            runnable.run();
            return null;
        }
    }
}
