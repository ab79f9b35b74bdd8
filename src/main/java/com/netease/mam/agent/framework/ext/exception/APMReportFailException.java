/*
 * Unchecked SDK exception raised with a message when a report fails.
 */
package com.netease.mam.agent.framework.ext.exception;

import com.netease.android.extension.error.SDKRuntimeException;

public class APMReportFailException extends SDKRuntimeException {

    public APMReportFailException(String msg) {
        super(msg);
    }
}
