/*
 * Sends a client log record to the server without blocking the caller. Each report call starts a
 * GlobalScope coroutine that builds the message with an optional stack trace and adds session and
 * device fields from OfflineManager. It posts them through the shared API client and writes a
 * local debug line when the reply code is not 200.
 */
package com.netease.hcres.offline.utils

import com.netease.hcres.offline.OfflineManager
import com.netease.hcres.offline.network.ApiClientHolder
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.netease.lottery.util.LogUtil

internal object ReportUtil {

    fun report(message: String, type: String, throwable: Throwable?) {
        GlobalScope.launch {
            // The throwable part is added only when one is given; for example, message "x" with no
            // throwable gives "message = x".
            val logContent = "message = ${message}${if (throwable == null) "" else "\n throwable = ${throwable.stackTraceToString()}"}"
            LogUtil.d("DownloadAndZipResUtil", "信息上报 logContent = $logContent")
            // operateTime is read when the coroutine runs, not at the moment report was called.
            val params = hashMapOf(
                "appName" to OfflineManager.sessionId,
                "logContent" to logContent,
                "phoneInfo" to OfflineManager.deviceInfo.phoneInfo,
                "operateSystem" to OfflineManager.deviceInfo.operateSystem,
                "operateTime" to SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(System.currentTimeMillis()),
                "type" to type,
                "userId" to OfflineManager.sessionKey
            )
            val result = ApiClientHolder.getApiClient().requestSuspend {
                reportClientLog(params)
            }
            if (result.code != 200) {
                LogUtil.d("DownloadAndZipResUtil", "信息上报失败")
            }
        }
    }

}
