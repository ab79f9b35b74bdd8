/*
 * Runs the SDK's background work on two shared threads: submit runs a task as soon as a thread is
 * free, and schedule runs it after a delay in milliseconds.
 */
package com.netease.httpdns.configuration;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The SDK's worker threads.
 */
public final class ThreadPool {

    private static final ScheduledExecutorService EXECUTOR = Executors.newScheduledThreadPool(2);

    public static void submit(Runnable task) {
        EXECUTOR.execute(task);
    }

    public static void schedule(Runnable task, long delayMs) {
        EXECUTOR.schedule(task, delayMs, TimeUnit.MILLISECONDS);
    }
}
