/*
 * Runs a Callable through a TaskScheduler at a numeric priority and reports the outcome to a
 * RequestCallback. Before submission the task is enqueued on the scheduler's options; it is
 * dequeued once it finishes or fails. Cancellation is a volatile flag that is checked before the
 * callable runs and again before success is reported. Setting it does not interrupt a call that is
 * already running.
 */
package task2;

import com.netease.cm.core.call.Priority;
import com.netease.cm.core.module.task.internal.base.Task;
import com.netease.cm.core.module.task.internal.base.TaskException;

import call.CallResult;
import callback.RequestCallback;
import app.failure.FailureFactory;
import task3.ResultTask;
import task3.TaskScheduler;

import java.util.concurrent.Callable;

/**
 * Wraps a Callable so it runs on the TaskScheduler and reports through a RequestCallback. It is
 * registered with the scheduler's options from submission until it finishes or fails.
 */
public class CallableTask<T> implements CallResult<T> {

    /**
     * Volatile because cancel may be called on a different thread from the submitted task that
     * reads it.
     */
    private volatile boolean cancelled;
    private Callable<T> callable;
    private Priority priority;
    private TaskScheduler manager;
    //任务返回的real-Task
    private Task task;
    private volatile boolean done;
    private RequestCallback<T> listener;
    private Object tag;

    public CallableTask(Callable<T> callable, Priority priority, TaskScheduler taskScheduler, Object tag) {
        this.callable = callable;
        this.priority = priority;
        this.manager = taskScheduler;
        this.tag = tag;
    }

    /**
     * Maps LOW, NORMAL, HIGH and IMMEDIATE to 1 through 4, so HIGH gives 3; null or any other
     * value gets 2, the same as NORMAL.
     */
    private int priorityLevel(Priority priority) {
        if (priority == Priority.LOW) {
            return 1;
        }
        if (priority == Priority.NORMAL) {
            return 2;
        }
        if (priority == Priority.HIGH) {
            return 3;
        }
        if (priority == Priority.IMMEDIATE) {
            return 4;
        }
        return 2;
    }

    @Override
    public void execute(RequestCallback<T> listener) {
        try {
            if (cancelled && listener != null) {
                listener.onFailure(FailureFactory.cancelled());
            }
            this.listener = listener;
            manager.getOptions().enqueue(this);
            task = manager.submit(new ResultTask<T>() {
                // Set when the callable throws, so that onResult does not report success after run
                // has already reported the failure.
                private boolean failed;

                @Override
                public T run() {
                    // If cancel happens before the worker starts, the callable is skipped, and
                    // onResult also stays silent because cancelled is set.
                    if (cancelled) {
                        return null;
                    }
                    try {
                        return callable.call();
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (listener != null) {
                            listener.onFailure(FailureFactory.fromThrowable(e));
                        }
                        failed = true;
                        manager.getOptions().dequeue(CallableTask.this);
                    }
                    return null;
                }

                @Override
                public void onResult(T result) {
                    // A failed task already received onFailure in run, and a cancelled one gets no
                    // callback at all.
                    if (failed || cancelled) {
                        //do nothing
                    } else if (listener != null) {
                        listener.onSuccess(result);
                    }
                    // Marked done whether or not a callback ran.
                    done = true;
                    manager.getOptions().dequeue(CallableTask.this);
                }

            }, priorityLevel(priority));
        } catch (TaskException e) {
            // A TaskException from submit is reported straight to the listener, because no task
            // exists to report it later.
            e.printStackTrace();
            if (listener != null) {
                listener.onFailure(FailureFactory.fromThrowable(e));
            }
            done = true;
            manager.getOptions().dequeue(CallableTask.this);
        }
    }

    @Override
    public void cancel() {
        cancelled = true;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }
}
