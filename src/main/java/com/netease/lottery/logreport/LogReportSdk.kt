package com.netease.lottery.logreport

import android.content.Context
import java.util.UUID

/**
 * Android 日志上报 SDK 对外入口。
 *
 * 使用前先 [initialize]，再通过 [track]、[identify]、[resetIdentity] 等方法上报。
 * 所有公开方法均为静默失败：内部异常会被捕获，不向调用方抛出。
 *
 * @see LogReportConfig 初始化配置
 * @see LogReportTrackEvent 单条 track 的入参
 */
object LogReportSdk {

    /**
     * Volatile so that isInitialized, which reads without the lock, sees the latest value; all
     * writes happen inside synchronized(this).
     */
    @Volatile
    private var client: AndroidLogReportClient? = null
    /**
     * Read and written only under the lock. It is created once per process and outlives shutdown,
     * so a later initialize reuses the same session id.
     */
    private var appSessionId: String? = null

    /**
     * 初始化 SDK，创建内部客户端并生成进程级 appSessionId。
     * @param context 通常为 Application 或 Activity，内部会取 applicationContext
     * @param config 上报配置
     */
    @JvmStatic
    fun initialize(context: Context?, config: LogReportConfig?) {
        // All checks run before the swap, so invalid input leaves any existing client in place.
        // Failures are swallowed silently.
        runCatching {
            require(context != null) { "context 不能为空" }
            require(config != null) { "config 不能为空" }
            val validationError = config.validationError
            // A null validationError means the config is valid. orEmpty only turns the nullable
            // value into a message string.
            require(validationError == null) { validationError.orEmpty() }

            synchronized(this) {
                // Reuse the existing id so that re-initializing with a new config keeps one
                // session per process.
                val sessionId = appSessionId ?: run {
                    // Gives "sess_" followed by the UUID's 32 hex digits with the dashes removed.
                    val generated = "sess_${UUID.randomUUID().toString().replace("-", "")}"
                    appSessionId = generated
                    generated
                }
                val oldClient = client
                client = AndroidLogReportClient(
                    context = context.applicationContext,
                    config = config,
                    sessionId = sessionId
                )
                // 新客户端就位后再关闭旧客户端
                oldClient?.shutdown()
            }
        }.onFailure { }
    }

    /**
     * 关闭 SDK 并释放内部客户端。
     */
    @JvmStatic
    fun shutdown() {
        // Clears the client but not appSessionId.
        runCatching {
            synchronized(this) {
                val oldClient = client
                client = null
                oldClient?.shutdown()
            }
        }.onFailure { }
    }

    /** 是否已调用 [initialize] 且未调用 [shutdown]。 */
    @JvmStatic
    fun isInitialized(): Boolean = client != null

    /**
     * 设置当前用户身份。
     * @param userId 用户 ID，不能为空
     * @param role 可选角色
     * @param extra 可选扩展字段
     */
    @JvmStatic
    @JvmOverloads
    fun identify(
        userId: String?,
        role: String? = null,
        extra: Map<String, Any>? = null
    ) {
        runCatching {
            // A blank userId is rejected here. The distinctId is derived from it, for example "42"
            // becomes "uid_42".
            val finalUserId = requireNotNull(userId) { "userId 不能为空" }.also {
                require(it.isNotBlank()) { "userId 不能为空" }
            }
            val finalExtra = extra ?: emptyMap()
            withClient { it.identify("uid_$finalUserId", finalUserId, role, finalExtra) }
        }.onFailure { }
    }

    /**
     * 设置当前用户身份（指定 distinctId）。
     * @param distinctId 匿名或稳定用户唯一标识
     * @param userId 可选用户 ID
     * @param role 可选角色
     * @param extra 可选扩展字段
     */
    @JvmStatic
    @JvmOverloads
    fun identifyWithDistinctId(
        distinctId: String?,
        userId: String? = null,
        role: String? = null,
        extra: Map<String, Any>? = null
    ) {
        runCatching {
            // Only null is rejected. Unlike identify, a blank distinctId passes through.
            val finalDistinctId = requireNotNull(distinctId) { "distinctId 不能为空" }
            val finalExtra = extra ?: emptyMap()
            withClient { it.identify(finalDistinctId, userId, role, finalExtra) }
        }.onFailure { }
    }

    /**
     * 重置当前用户身份。
     */
    @JvmStatic
    fun resetIdentity() {
        runCatching {
            // Without a client, withClient throws and the call becomes a no-op.
            withClient(AndroidLogReportClient::resetIdentity)
        }.onFailure { }
    }

    /**
     * 上报单条结构化事件。
     * @param event 事件对象
     * @param callback 可选，完成后回调
     * @return 本次事件 id；失败时返回空字符串
     */
    @JvmStatic
    @JvmOverloads
    fun track(event: LogReportTrackEvent?, callback: LogReportCallback? = null): String {
        // Any failure returns "", including when the SDK is not initialized. In that case the
        // client never runs, so the callback is not invoked.
        return runCatching {
            val finalEvent = requireNotNull(event) { "event 不能为空" }
            withClient { it.track(finalEvent, callback) }
        }.getOrDefault("")
    }

    /**
     * 上报单条事件（便捷重载）。
     * @param eventName 事件名
     * @param properties 自定义属性
     * @param eventType 可选事件类型，如 pv / duration 等
     * @param pageUrl 可选：当前页面 URL
     * @param timestamp 可选：事件时间戳（ms）
     * @param callback 可选，完成后回调
     * @return 本次事件 id；失败时返回空字符串
     */
    @JvmStatic
    @JvmOverloads
    fun track(
        eventName: String?,
        properties: Map<String, Any?>?,
        eventType: String? = null,
        pageUrl: String? = null,
        timestamp: Long? = null,
        callback: LogReportCallback? = null
    ): String {
        return runCatching {
            val finalEventName = requireNotNull(eventName) { "eventName 不能为空" }
            // Null properties are rejected here, whereas the LogReportTrackEvent constructor alone
            // would map them to an empty map.
            val finalProperties = requireNotNull(properties) { "properties 不能为空" }
            withClient {
                it.track(
                    LogReportTrackEvent(
                        eventName = finalEventName,
                        properties = finalProperties,
                        eventType = eventType,
                        pageUrl = pageUrl,
                        timestamp = timestamp
                    ),
                    callback
                )
            }
        }.getOrDefault("")
    }

    /**
     * 批量上报事件。
     * @param events 事件列表
     * @param callback 可选，完成后回调
     * @return 本次批次各条事件 id 列表；失败时返回空列表
     */
    @JvmStatic
    @JvmOverloads
    fun trackBatch(events: List<LogReportTrackEvent>?, callback: LogReportCallback? = null): List<String> {
        return runCatching {
            val finalEvents = requireNotNull(events) { "events 不能为空" }
            withClient { it.trackBatch(finalEvents, callback) }
        }.getOrDefault(emptyList())
    }

    /**
     * 上报页面浏览（PV）。
     * @param pageName 页面名称，不能为空
     * @param pageUrl 可选，当前页面 URL
     * @param callback 可选，完成后回调
     * @return 本次 PV 事件 id；失败时返回空字符串
     */
    @JvmStatic
    @JvmOverloads
    fun trackPageView(pageName: String?, pageUrl: String? = null, callback: LogReportCallback? = null): String {
        return runCatching {
            val finalPageName = requireNotNull(pageName) { "pageName 不能为空" }
            // The inner track already turns its own failures into "". The outer runCatching mainly
            // covers a null pageName.
            track(
                eventName = "page_view",
                properties = mapOf("page_name" to finalPageName),
                eventType = "pv",
                pageUrl = pageUrl,
                callback = callback
            )
        }.getOrDefault("")
    }

    /**
     * 上报页面停留时长（duration 事件），不带业务补充字段。
     * @return 本次事件 id；失败时返回空字符串
     */
    @JvmStatic
    @JvmOverloads
    fun trackPageDuration(
        pageName: String?,
        startedAt: Long,
        endedAt: Long,
        pageUrl: String? = null,
        callback: LogReportCallback? = null
    ): String = trackPageDuration(pageName, startedAt, endedAt, pageUrl, callback, null)

    /**
     * 上报页面停留时长（duration 事件）。
     * @param pageName 页面名称，不能为空
     * @param startedAt 进入页面时间戳（ms）
     * @param endedAt 离开页面时间戳（ms）
     * @param pageUrl 可选，当前页面 URL
     * @param callback 可选，完成后回调
     * @param extraValue 可选业务补充字段
     * @return 本次事件 id；失败时返回空字符串
     */
    @JvmStatic
    fun trackPageDuration(
        pageName: String?,
        startedAt: Long,
        endedAt: Long,
        pageUrl: String?,
        callback: LogReportCallback?,
        extraValue: Any?
    ): String {
        return runCatching {
            val finalPageName = requireNotNull(pageName) { "pageName 不能为空" }
            // The map is mutable so that extra_value is added only when non-null; the value type
            // Any does not accept nulls.
            val properties = mutableMapOf<String, Any>(
                "page_name" to finalPageName,
                "started_at" to startedAt,
                "ended_at" to endedAt
            ).also {
                if (extraValue != null) {
                    it["extra_value"] = extraValue
                }
            }
            track(
                eventName = "page_duration",
                properties = properties,
                eventType = "duration",
                pageUrl = pageUrl,
                callback = callback
            )
        }.getOrDefault("")
    }

    /**
     * 上报页面加载性能指标。
     * @param pageName 页面名称，不能为空
     * @param performance 性能指标模型
     * @param pageUrl 可选，当前页面 URL
     * @param callback 可选，完成后回调
     * @return 本次事件 id；失败时返回空字符串
     */
    @JvmStatic
    @JvmOverloads
    fun trackPageLoadPerformance(
        pageName: String?,
        performance: LogReportPageLoadPerformance?,
        pageUrl: String? = null,
        callback: LogReportCallback? = null
    ): String = runCatching {
        val finalPageName = requireNotNull(pageName) { "pageName 不能为空" }
        val finalPerformance = requireNotNull(performance) { "performance 不能为空" }
        track(
            eventName = "perf_page_load",
            properties = finalPerformance.toProperties(finalPageName),
            eventType = "performance",
            pageUrl = pageUrl,
            callback = callback
        )
    }.getOrDefault("")

    /**
     * The block runs while holding the lock, so shutdown or re-initialize cannot swap the client
     * mid-call. Calls from different threads are serialized.
     */
    private fun <T> withClient(block: (AndroidLogReportClient) -> T): T {
        synchronized(this) {
            // Callers turn this exception into their default return value.
            val currentClient = client ?: throw IllegalStateException("LogReportSdk 尚未初始化，请先调用 initialize()")
            return block(currentClient)
        }
    }
}
