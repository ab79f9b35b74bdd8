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
     * Records one log entry.
     */
    void log(EventLogInfo logInfo);
}
