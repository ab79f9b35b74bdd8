/*
 * Wraps a one-shot puzzle callback in a timer. Construction starts a single-thread scheduler that
 * completes with null once the timeout passes. Whichever calls complete first, the timer or a real
 * result, delivers onResult; the later call is ignored.
 */
package com.netease.urs.modules.calculationverification;

import androidx.annotation.Nullable;

import com.netease.urs.utils.LogcatUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

abstract class CallbackWithTimeout {

    private final ScheduledExecutorService executor;
    private final ScheduledFuture<?> timeoutTask;
    /**
     * True means not yet completed; the compare-and-set in complete turns it false once.
     */
    private final AtomicBoolean finished = new AtomicBoolean(true);

    public CallbackWithTimeout(Long timeout) {
        if (timeout == null)
            timeout = 3000L;
        executor = Executors.newSingleThreadScheduledExecutor();
        timeoutTask = executor.schedule(new Runnable() {
            @Override
            public void run() {
                LogcatUtils.e("CallBackWithTimeOut 超时回调");
                complete(null);
            }
        }, timeout, TimeUnit.MILLISECONDS);
    }

    public void cancelTimeout() {
        if (timeoutTask != null)
            timeoutTask.cancel(true);
        if (executor != null)
            executor.shutdown();
    }

    public void complete(@Nullable PuzzleResult result) {
        if (finished.compareAndSet(true, false)) {
            // Stops the timer and shuts down this instance's scheduler before the result is
            // delivered.
            cancelTimeout();
            onResult(result);
        }
    }

    protected abstract void onResult(@Nullable PuzzleResult result);

}
