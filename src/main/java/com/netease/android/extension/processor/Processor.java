package com.netease.android.extension.processor;

import com.netease.android.extension.error.SDKProcessorInterruptedException;

/**
 * One step of a processor chain. Returns true to stop the chain after this step.
 */
public interface Processor<T> {
    boolean process(T t) throws SDKProcessorInterruptedException;
}
