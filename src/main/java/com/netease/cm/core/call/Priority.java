package com.netease.cm.core.call;

/**
 * Priority of a submitted call, from LOW to IMMEDIATE.
 */
public enum Priority {
    LOW,
    NORMAL,
    HIGH,
    IMMEDIATE
}
