/*
 * Static helpers to block on a task's result away from the main thread and to run a callable on a
 * shared executor.
 */
package task;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import core.TaskExecutor;

public class Tasks {
    private static TaskExecutor taskExecutor = new TaskExecutor();

    public static <TResult> TResult await(EventTracker<TResult> task)
            throws ExecutionException, InterruptedException {
        TaskExecutor.assertNotMainThread("await must not be called on the UI thread");

        // A finished task is read at once, without registering listeners or waiting.
        if (task.isComplete()) {
            return TaskExecutor.getResult(task);
        }

        TaskExecutor.AwaitListener listener = new TaskExecutor.AwaitListener<>();
        // One listener is registered for both outcomes, so either success or failure can release
        // the latch awaited next; the result or error is then read from the task.
        task.addOnSuccessListener(listener).addOnFailureListener(listener);
        listener.latch.await();

        return TaskExecutor.getResult(task);
    }

    public static <TResult> EventTracker<TResult> callInBackground(final Callable<TResult> callable) {
        return taskExecutor.call(ExecutorProvider.getExecutor(), callable);
    }
}
