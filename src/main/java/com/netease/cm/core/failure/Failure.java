/*
 * Base checked exception that also records whether the failure came from a cancellation, set
 * through causedByCancel.
 */
package com.netease.cm.core.failure;

/**
 * 基本异常
 */
public class Failure extends Exception {
    public Failure(String message) {
        super(message);
    }

    public Failure(Throwable cause) {
        super(cause);
    }

    /**
     * False until causedByCancel is called, and never reset.
     */
    private boolean cancelled;

    public void causedByCancel() {
        this.cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
