/*
 * Submits the wrapped task to one static cached thread pool shared by all instances, and blocks
 * the caller until the task returns or the timeout passes.
 */
package com.netease.android.extension.timeout;

import com.netease.android.extension.func.NFunc0R;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Runs the task on a worker thread and waits at most timeout ms; returns null on timeout or error.
 */
public class TimeoutTask<T> {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final NFunc0R<T> task;
    private final long timeout;

    public TimeoutTask(NFunc0R<T> task, long timeout) {
        this.task = task;
        this.timeout = timeout;
    }

    public T execute() {
        Future<T> future = EXECUTOR.submit(new Callable<T>() {
            @Override
            public T call() {
                return task.call();
            }
        });
        try {
            // A timeout of 0 or less fails at once unless the task is already done.
            return future.get(timeout, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            // Also reached when the task throws or the caller is interrupted; cancel(true)
            // interrupts a still-running worker, and a task that returns null looks the same to
            // the caller.
            future.cancel(true);
            return null;
        }
    }
}
