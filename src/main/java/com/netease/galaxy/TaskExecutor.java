/*
 * Runs GalaxyTask objects on one background HandlerThread named "Netease Galaxy", created on first
 * use through a process-wide singleton. Every post goes to the same Looper, so tasks run one at a
 * time in posting order, subject to their delays.
 */
package com.netease.galaxy;

import android.os.Handler;
import android.os.HandlerThread;

class TaskExecutor {
    private static TaskExecutor instance = new TaskExecutor();
    private static HandlerThread thread;
    private Handler handler;

    static TaskExecutor getInstance() {
        return instance;
    }

    private synchronized void restartThread() {
        if (thread != null) {
            try {
                thread.quit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        thread = new HandlerThread("Netease Galaxy");
        thread.start();
        this.handler = new Handler(thread.getLooper());
    }

    static void execute(GalaxyTask task) {
        executeDelayed(task, 0);
    }

    /**
     * A null task is ignored. A delay of zero or less posts at once; otherwise the task runs after
     * delay milliseconds.
     */
    static void executeDelayed(GalaxyTask task, int delay) {
        if (task != null) {
            Handler handler = getInstance().getHandler();
            if (delay > 0) {
                handler.postDelayed(task, delay);
            } else {
                handler.post(task);
            }
        }
    }

    /**
     * Starts the thread only when no handler exists yet; later calls return the existing handler.
     */
    synchronized Handler getHandler() {
        Handler handler;
        handler = getInstance().handler;
        if (handler == null) {
            getInstance().restartThread();
            handler = getInstance().handler;
        }
        return handler;
    }
}
