/*
 * Collects SDK log records and hands them to a background service. init stores the engine, creates
 * this reporter's session id once and starts the service. logError, logInfo and logRecord all end
 * in buildLogEntity, which joins the caller's fields with app, device and session data from the
 * engine and emits the entity on the service's flow. reportError turns failed responses into error
 * records, using the service's remote config to decide which HTTP-200 failures count. Every
 * logging call reads engine, so init must run first.
 */
package com.netease.hcres.log

import android.os.Build
import com.netease.hcres.log.database.entity.AppInfo
import com.netease.hcres.log.database.entity.HCSystemLogEntity
import com.netease.hcres.log.database.entity.LogContent
import okhttp3.Request
import okhttp3.Response

object LogReporter {
    /**
     * Set by init; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var engine: LogEngine

    private var sessionId: String? = null
    private val service by lazy {
        HCSystemLogService()
    }

    val baseUrl by lazy {
        // Resolved once, on first access: the lottery.logs.url system property wins, otherwise the
        // engine's test-mode flag picks the host, so engine must already be set.
        System.getProperty("lottery.logs.url") ?: if (engine.isTestMode()) {
            "https://test.logs.example/"
        } else {
            "https://logs.example"
        }
    }

    @JvmStatic
    val sdkVersion: String
        get() = "1.0.0"

    /**
     * Falls back to an empty list when the config has no code list, so contains checks never see
     * null.
     */
    @JvmStatic
    val errorCodes: List<String>
        get() = service.configModel.errorCodeList ?: emptyList()

    @JvmStatic
    fun init(engine: LogEngine) {
        // engine is replaced on every call, even when the session already exists and the method
        // returns early.
        this.engine = engine

        val id = sessionId
        // Only a call that finds the id null or empty creates it and starts the service, so
        // repeated init calls do not start it again.
        if (id.isNullOrEmpty()) {
            sessionId = generateSessionId()
            service.start()
        } else {
            return
        }
    }

    /**
     * Six letters from A-Z and a-z, an underscore, then the current millis, e.g. "kLmNoP_123456".
     */
    private fun generateSessionId(): String {
        val charPool = ('A'..'Z') + ('a'..'z')
        val sessionId = (1..6).map {
            charPool.random()
        }.joinToString("")
        return "${sessionId}_${System.currentTimeMillis()}"
    }

    @JvmStatic
    fun logError(
        bizType: String? = null,
        traceId: String? = null,
        terminal: String? = "Android",
        path: String? = null,
        action: String? = null,
        request: String? = null,
        error: String? = null,
        msg: String? = null
    ) {
        logRecord(bizType, traceId, "error", terminal, path, action, request, error, msg)
    }

    @JvmStatic
    fun logInfo(
        bizType: String? = null,
        traceId: String? = null,
        terminal: String? = "Android",
        path: String? = null,
        action: String? = null,
        request: String? = null,
        error: String? = null,
        msg: String? = null,
        description: String? = null,
        className: String? = null,
        url: String? = null,
        paramsInfo: String? = null
    ) {
        // The other names fill the fields the caller left out: className is the path, url the
        // request, paramsInfo the message, and description stands in for a missing action.
        logRecord(bizType, traceId, "info", terminal, path ?: className, action ?: description, request ?: url, error, msg ?: paramsInfo)
    }

    @JvmStatic
    fun logRecord(
        bizType: String? = null,
        traceId: String? = null,
        levelType: String? = null,
        terminal: String? = "Android",
        path: String? = null,
        action: String? = null,
        request: String? = null,
        error: String? = null,
        msg: String? = null
    ) {
        buildLogEntity(bizType, traceId, levelType, terminal, LogContent(path, action, request, error, msg))
    }

    @JvmStatic
    fun buildLogEntity(
        bizType: String?, traceId: String?, levelType: String?,
        terminal: String?, content: LogContent
    ) {
        val appInfo = AppInfo(
            engine.getAppKey(),
            engine.getSdkVersion(),
            engine.getRegion(),
            Build.MODEL,
            Build.VERSION.RELEASE
        )
        // Carries two session ids, the engine's and this reporter's, and the reporter's fixed
        // sdkVersion, while AppInfo holds the engine's.
        val systemLog = HCSystemLogEntity(
            id = null,
            timestamp = System.currentTimeMillis(),
            bizType,
            engine.getSessionId(),
            sessionId,
            engine.getDeviceId(),
            traceId,
            levelType,
            engine.getNetworkType(),
            engine.getChannel(),
            sdkVersion,
            terminal,
            content,
            appInfo
        )
        insertLog(systemLog)
    }

    @JvmStatic
    fun insertLog(log: HCSystemLogEntity) {
        // tryEmit does not suspend, and its Boolean result is not checked.
        service.logFlow.tryEmit(log)
    }

    // Classifies a failed response: transport failure, known business error code, or a configured patch rule
    @JvmStatic
    fun reportError(code: String?, message: String?, request: Request?, response: Response?) {
        // A business code of "200" counts as success and is never logged.
        if (code == "200") {
            return
        }
        val api = request?.url.toString()
        var bizType: String? = "Network"
        // A missing or non-200 response keeps "Network"; only an HTTP 200 goes through the config
        // checks.
        if (response?.code == 200) {
            val errorCodeList = errorCodes
            if (errorCodeList.contains(code)) {
                bizType = "bizError"
            } else {
                // The first rule whose non-empty api regex matches the URL wins, e.g. "order/.*"
                // matches ".../order/list" and supplies bizType.
                val patchModel = service.configModel.patchList?.firstOrNull {
                    it.api?.isNotEmpty() == true && Regex(it.api).find(api) != null
                }
                if (patchModel == null) {
                    // An HTTP-200 failure that is neither a listed code nor matched by a rule is
                    // dropped.
                    return
                } else {
                    bizType = patchModel.bizType
                }
            }
        }
        // The AppTraceId header becomes traceId; error reads e.g. "code = 5001, message = busy".
        logError(
            bizType,
            request?.header("AppTraceId"),
            request = api,
            error = "code = $code, message = $message"
        )
    }
}
