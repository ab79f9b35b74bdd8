/*
 * Detects a stalled main thread: a background loop posts a counter increment to the main looper,
 * sleeps for the timeout, and reports through ANRProcessor.filterANR() if the counter did not
 * move. The counter is static and volatile, so every WatchDog instance shares it, and the
 * main-thread writes are visible to the watcher. The loop ends on interrupt or when a debugger is
 * attached.
 */
package com.netease.mam.agent.framework.modules.performance.anr.watch;

import android.os.Debug;
import android.os.Handler;
import android.os.Looper;

import com.netease.mam.agent.framework.modules.performance.anr.ANRProcessor;
import com.netease.mam.agent.util.AgentLog;

public class WatchDog extends Thread{

    private static final String WATCH_NAME = "NAPM_WATCH";

    private Handler handler;

    private int timeoutInterval = TIMEOUT_INTERVAL; // 默认5s超时
    private static final int TIMEOUT_INTERVAL = 5000;
    private static volatile int globalCount = 0;

    public WatchDog() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void run() {
        int lastCount;
        setName(WATCH_NAME);
        while(!isInterrupted()){
            lastCount = globalCount;
            handler.post(plusGlobalCountTask);
            try {
                Thread.sleep(timeoutInterval);
            } catch (InterruptedException e) {
                // Catching the interrupt clears the thread's interrupted flag, so the loop
                // condition would read false again; breaking here is what stops the thread.
                break;
            }
            // An unchanged count means the posted task did not run within the interval, e.g. the
            // main thread stayed blocked for the full 5000 ms.
            if(lastCount == globalCount){
                if(Debug.isDebuggerConnected()) {
                    // debugger attach by online process, skip it!
                    break;
                }
                if(AgentLog.LOG.isEnabled()) {
                    AgentLog.LOG.d("find anr info!");
                }
                ANRProcessor.filterANR();
            }
        }
    }

    private final Runnable plusGlobalCountTask = new Runnable() {
        @Override
        public void run() {
            // The modulo makes the value wrap from Integer.MAX_VALUE - 1 to 0 instead of
            // overflowing to a negative number.
            globalCount = (globalCount + 1) % Integer.MAX_VALUE;
        }
    };
    
}
