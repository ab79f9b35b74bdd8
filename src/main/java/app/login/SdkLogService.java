package app.login;

import com.netease.urs.modules.sdklog.EventLogInfo;

/**
 * SDK 日志
 */

public interface SdkLogService {
    /**
     * 立即上传日志
     */
	void uploadImmediately();

    /**
     * Sets the EventLogInfo this log service uses.
     */
    void setLogSink(EventLogInfo logInfo);
}
