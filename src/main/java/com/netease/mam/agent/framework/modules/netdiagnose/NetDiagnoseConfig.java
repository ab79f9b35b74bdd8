package com.netease.mam.agent.framework.modules.netdiagnose;

/**
 * Settings for NetDiagnose: a debug flag and the capacity of its request queue.
 */
public class NetDiagnoseConfig {
    private boolean isDebug = false;
    private static final int DEFAULT_QUEUE_SIZE = 100;

    /**
     * Defaults to 100; a value of zero or less makes the LinkedBlockingQueue constructor in
     * NetDiagnose throw IllegalArgumentException.
     */
    private int queueSize = DEFAULT_QUEUE_SIZE;

    public boolean isDebug() {
        return isDebug;
    }

    public void setDebug(boolean debug) {
        isDebug = debug;
    }

    public int getQueueSize() {
        return queueSize;
    }

    public void setQueueSize(int queueSize) {
        this.queueSize = queueSize;
    }


}
