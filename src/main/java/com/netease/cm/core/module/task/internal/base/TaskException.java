package com.netease.cm.core.module.task.internal.base;

/**
 * Thrown when a task cannot be scheduled.
 */
public class TaskException extends Exception {

    public TaskException(String message) {
        super(message);
    }
}
