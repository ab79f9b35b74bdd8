package com.netease.android.extension.error;

/**
 * Thrown by a Processor to stop the processor chain it runs in.
 */
public class SDKProcessorInterruptedException extends Exception {
}
