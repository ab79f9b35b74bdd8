package com.netease.cm.core.module.task.internal.base;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.WorkerThread;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import taskcore.AbstractTask;
import executor.TaskExecutor;

/**
 * Mapper-Worker 任务基类.<br/>
 * <p>
 * {@link #doInBackground} runs when the executor runs the task, the result is delivered on
 * the main thread:
 *
 * <pre>
 * BaseTask ref = (BaseTask) task.execute(parameter);
 * </pre>
 *
 * @param <Params>   input type of {@link #execute}, resource type of {@link #doInBackground}.
 * @param <Progress> progress value type.
 * @param <Result>   output type of {@link #doInBackground} and input type of {@link #onResult}.
 */
public abstract class BaseTask<Params, Progress, Result> extends taskcore.AbstractTask<Params, Progress, Result> {

    private static final String LOG_TAG = "a";

    /**
     * Shared by all tasks. Ids start at 1 and rise by one per construction, so the third task
     * built gets id 3.
     */
    private static final AtomicLong idGenerator = new AtomicLong(1);

    private static MainThreadHandler mainHandler;

    private final TaskCallable<Params, Result> worker;

    private final BaseTask<Params, Progress, Result>.WorkerTask<Result> workerTask;

    private volatile Status status = Status.PENDING;

    private final AtomicBoolean cancelled = new AtomicBoolean();

    private final AtomicBoolean workerCalled = new AtomicBoolean();

    private TaskExecutor executor;

    /**
     * Defaults to MEDIUM, value 3.
     */
    private int priority = TaskPriority.PRIORITY_MEDIUM;

    private final long taskId;

    /**
     * Creates a new task that is run through the given executor.
     */
    public BaseTask(TaskExecutor executor) {
        if (null != executor) {
            this.executor = executor;
        }
        // Runs on the executor thread. It marks the worker as called, then computes the result and
        // posts it to the main thread.
        worker = new TaskCallable<Params, Result>() {
            @Override
            public Result call() throws Exception {
                // Set before doInBackground so deliverResult will not post a second result for
                // this run.
                workerCalled.set(true);
                Result result = doInBackground(arguments);
                return postResult(result);
            }
        };

        // The executor runs this wrapper, which forwards the callable's result to deliverResult.
        workerTask = new CallbackTask(worker);

        taskId = idGenerator.getAndIncrement();
    }

    /**
     * Return the priority of this task.
     */
    @Override
    public int getPriority() {
        return priority;
    }

    /**
     * @return The unique id of this task.
     */
    @Override
    public long getTaskId() {
        return taskId;
    }

    /**
     * Executes the task with the specified parameters: runs {@link #onPreExecute()} and hands
     * the worker to the executor.
     *
     * @param params The parameters of the task.
     * @return This task object.
     * @throws IllegalStateException If the task is already running or has already been executed.
     */
    @Override
    @MainThread
    public AbstractTask<Params, Progress, Result> execute(Params... params) {
        // A task runs once: only PENDING passes.
        switch (status) {
            case PENDING:
                break;
            case RUNNING:
                throw new IllegalStateException("Cannot execute task:"
                        + " the task is already running.");
            case FINISHED:
                throw new IllegalStateException("Cannot execute task:"
                        + " the task has already been executed "
                        + "(a task can be executed only once)");
        }

        // Set before onPreExecute so a nested execute call from it already throws.
        status = Status.RUNNING;

        onPreExecute();

        if (null != worker) {
            // Arguments must be in place before the executor can start call().
            worker.arguments = params;
        }

        if (null != workerTask) {
            executor.execute(workerTask);
        }
        return this;
    }

    private static Handler getMainHandler() {
        // Lazily creates one main-thread handler shared by all tasks. The lock keeps concurrent
        // first calls from creating two.
        synchronized (AsyncTask.class) {
            if (mainHandler == null) {
                mainHandler = new MainThreadHandler();
            }
            return mainHandler;
        }
    }

    private Result postResult(Result result) {
        // Wraps the result as a one-element array, and the handler reads element 0.
        @SuppressWarnings("unchecked")
        Message message = getMainHandler().obtainMessage(MESSAGE_POST_RESULT,
                new TaskResult<Result>(this, result));
        message.sendToTarget();
        // Also returned so call() yields it to WorkerTask.run.
        return result;
    }

    @WorkerThread
    protected abstract Result doInBackground(Params... params);

    /**
     * Runs on the UI thread in {@link #execute} before the worker is handed to the executor.
     *
     * @see #doInBackground
     */
    @MainThread
    protected void onPreExecute() {
    }

    /**
     * <p>Runs on the UI thread after {@link #doInBackground}. The
     * specified result is the value returned by {@link #doInBackground}.</p>
     * <p/>
     * <p>This method won't be invoked if the task was cancelled.</p>
     *
     * @param result The result of the task.
     * @see #onPreExecute()
     * @see #doInBackground
     * @see #onResultReady(Object)
     */
    @SuppressWarnings({"UnusedDeclaration"})
    @MainThread
    protected abstract void onResult(Result result);

    /**
     * Runs on the UI thread instead of {@link #onResult} when the task was cancelled.
     * <p/>
     * <p>The default implementation only call
     * {@link #onAfterResult()}.</p>
     *
     * @param result The result of the operation computed by {@link #doInBackground}.
     * @see #onPreExecute()
     * @see #doInBackground
     * @see #onResult(Object)
     */
    @MainThread
    protected void onResultReady(Result result) {
        onAfterResult();
    }

    /**
     * Called by the default {@link #onResultReady(Object)}.
     *
     * @see #onResult(Object)
     * @see #onResultReady(Object)
     */
    @SuppressWarnings({"UnusedDeclaration"})
    @MainThread
    protected void onAfterResult() {
    }

    /**
     * Runs on the UI thread when a progress message is handled.
     *
     * @see #doInBackground
     */
    @SuppressWarnings({"UnusedDeclaration"})
    @MainThread
    protected void onProgressUpdate(Progress... values) {
    }

    /**
     * Set priority to run task.
     * The value should be one of {@link TaskPriority}
     *
     * @see TaskPriority
     */

    public Task setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    final void deliverResult(Result result) {
        // The worker posts its own result, so this posts only when call() never reached that
        // point.
        if (!isWorkerCalled()) {
            postResult(result);
        }
    }

    public final boolean isCancelled() {
        return cancelled.get();
    }

    public final boolean isWorkerCalled() {
        return workerCalled.get();
    }

    private void finish(Result result) {
        // Exactly one of onResult or onResultReady runs, chosen by the cancelled flag. FINISHED is
        // set after the callback, so execute still throws during it.
        if (isCancelled()) {
            onResultReady(result);
        } else {
            onResult(result);
        }
        status = Status.FINISHED;
    }

    /**
     * A callable can be used with {@link BaseTask}
     *
     * @param <Params> input type of {@link Callable#call() } execution
     */
    private static abstract class TaskCallable<Params, Result> implements Callable<Result> {
        Params[] arguments;
    }

    private class WorkerTask<Result> implements Task<Params> {

        private final TaskCallable<Params, Result> callable;

        private Result result;

        public WorkerTask(TaskCallable<Params, Result> callable) {
            this.callable = callable;
        }

        @Override
        public int getPriority() {
            // Reads the outer task's current priority, so a later setPriority is seen by the
            // executor at each query.
            return priority;
        }

        @Override
        public long getTaskId() {
            return taskId;
        }

        @Override
        public Task<Params> execute(Params... params) {
            return null;
        }

        @Override
        public void run() {
            // A throwing callable skips onComplete. A null result is posted instead, so finish
            // still runs and status leaves RUNNING.
            try {
                if (null != callable) {
                    result = callable.call();
                }
                onComplete(result);
            } catch (Exception e) {
                e.printStackTrace();
                postResult(null);
            }

        }

        /**
         * Called with the result after the callable ran; subclasses override it to deliver the result.
         *
         * @param result The task result.
         */
        protected void onComplete(Result result) {
            // The only instance created in this class is a CallbackTask, which overrides this.
            throw new NullPointerException();
        }
    }

    private static final int MESSAGE_POST_RESULT = 0x1;

    private static final int MESSAGE_POST_PROGRESS = 0x2;

    private static class MainThreadHandler extends Handler {

        public MainThreadHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked") TaskResult result = (TaskResult) msg.obj;
            switch (msg.what) {
                case MESSAGE_POST_RESULT:
                    // There is only one result
                    if (null != result.data && result.data.length != 0) {
                        //noinspection unchecked
                        result.task.finish(result.data[0]);
                    } else {
                        // Null or empty data finishes with a null result.
                        result.task.finish(null);
                    }
                    break;
                case MESSAGE_POST_PROGRESS:
                    // Progress receives the whole data array as varargs.
                    result.task.onProgressUpdate(result.data);
                    break;
            }
        }
    }

    private static class TaskResult<Data> {
        final BaseTask task;

        final Data[] data;

        TaskResult(BaseTask task, Data... data) {
            this.task = task;
            this.data = data;
        }
    }

    private class CallbackTask extends WorkerTask {

        CallbackTask(TaskCallable callable) {
            super(callable);
        }

        @Override
        protected void onComplete(Object result) {
            // Errors from deliverResult are logged and not rethrown, so they never reach run().
            try {
                //noinspection unchecked
                deliverResult((Result) result);
            } catch (Exception e) {
                Log.e(LOG_TAG, e.getLocalizedMessage(), e);
            }
        }
    }

}
