/*
 * Sends analytics events to a log-report server from Android, one at a time or in batches, and
 * reports each outcome to an optional callback on the main thread. track and trackBatch validate
 * the events and build payloads on the caller's thread, stamping each one with the stored or
 * anonymous user identity. submit then serializes the payload on an IO coroutine, and
 * sendWithRetry posts it through postTrack with backoff and at most one tracking-token refresh.
 * Identity and the anonymous id live in private SharedPreferences. shutdown cancels the scope and
 * every registered in-flight call, and after it no new call can register.
 */
package com.netease.lottery.logreport

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Call
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

internal class AndroidLogReportClient(
    context: Context,
    private val config: LogReportConfig,
    private val sessionId: String,
) {
    /**
     * The application context is kept so the client can outlive an Activity that created it.
     */
    private val context = context.applicationContext
    private val gson = Gson()
    /**
     * SupervisorJob keeps one failed send from cancelling the other sends, and shutdown cancels
     * them all at once through this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * lock guards closed and inFlightCalls, which shutdown and the IO coroutines both touch; mutex
     * only serializes token refreshes.
     */
    private val lock = Any()
    private val mutex = Mutex()
    private val inFlightCalls = mutableSetOf<Call>()

    private var closed = false

    /**
     * Volatile because IO coroutines read it outside the mutex, while refreshTrackingToken writes
     * it under the mutex.
     */
    @Volatile private var trackingToken = config.trackingToken
    /**
     * Both URLs are built during construction, so a serverUrl that cannot be parsed makes the
     * constructor throw.
     */
    private val trackUrl = buildUrl("/api/cpa/log-report/track")
    private val batchTrackUrl = buildUrl("/api/cpa/log-report/track/batch")

    /**
     * Redirects and OkHttp's own connection retries are off, so each attempt counted by
     * sendWithRetry is exactly one request.
     */
    private val httpClient =
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .retryOnConnectionFailure(false)
            .followRedirects(false)
            .followSslRedirects(false)
            .build()

    /**
     * Reads or creates the persisted id once per instance; buildUserPayload falls back to it when
     * no identity is stored.
     */
    private val anonymousId = loadAnonymousId()

    /**
     * Throws IllegalArgumentException on a blank distinctId; null userId or role are saved as
     * empty strings, and extra is copied so later changes by the caller are not stored.
     */
    fun identify(distinctId: String, userId: String?, role: String?, extra: Map<String, Any>) {
        require(distinctId.isNotBlank()) { "distinctId 不能为空" }
        saveUserPayload(
            LogReportUserPayload(
                distinctId = distinctId,
                userId = userId.orEmpty(),
                role = role.orEmpty(),
                extra = extra.toMap(),
            ),
        )
    }

    /**
     * Only the stored identity is removed; the anonymous id stays, so later events carry the same
     * anonymous distinctId as before identify.
     */
    fun resetIdentity() {
        clearStoredIdentity()
    }

    /**
     * Returns an empty string and never calls the callback while reporting is disabled; otherwise
     * it returns the generated event id at once, before the network send finishes.
     */
    fun track(event: LogReportTrackEvent, callback: LogReportCallback?): String {
        if (!isReportEnabled()) {
            return ""
        }
        EventValidator.validate(event)
        val payload = buildEventPayload(event = event, userSnapshot = buildUserPayload())
        submit(trackUrl, payload, listOf(payload.eventId), callback)
        return payload.eventId
    }

    fun trackBatch(events: List<LogReportTrackEvent>, callback: LogReportCallback?): List<String> {
        if (!isReportEnabled()) {
            return emptyList()
        }
        // All events are validated before any payload is built, so an event that fails validation
        // stops the whole batch before anything is sent.
        require(events.isNotEmpty()) { "批量上报事件不能为空" }
        events.forEach(EventValidator::validate)
        // One snapshot is shared by every event, so all items in a batch carry the same user
        // payload and device id.
        val userSnapshot = buildUserPayload()
        val items = events.map { buildEventPayload(it, userSnapshot) }
        val eventIds = items.map { it.eventId }
        submit(batchTrackUrl, LogReportBatchPayload(items), eventIds, callback)
        return eventIds
    }

    /**
     * The scope is cancelled first so pending coroutines stop; the snapshot is taken under the
     * lock and cancelled outside it, and closed makes registerCall reject any call created
     * afterwards.
     */
    fun shutdown() {
        scope.cancel()
        synchronized(lock) {
            closed = true
            inFlightCalls.toList()
        }.forEach { it.cancel() }
        httpClient.dispatcher.cancelAll()
        httpClient.dispatcher.executorService.shutdown()
        httpClient.connectionPool.evictAll()
    }

    private fun submit(
        endpoint: okhttp3.HttpUrl,
        requestPayload: Any,
        eventIds: List<String>,
        callback: LogReportCallback?,
    ) {
        scope.launch {
            // Any failure, cancellation included, ends the job silently
            runCatching {
                // A serialization error gets its own failure result with retryCount 0, because no
                // request was attempted.
                val requestJson = try {
                    gson.toJson(requestPayload)
                } catch (error: Exception) {
                    deliverResult(
                        result = LogReportResult(
                            eventIds = eventIds,
                            success = false,
                            retryCount = 0,
                            errorMessage = "上报数据序列化失败: ${error.message ?: "未知原因"}",
                        ),
                        callback = callback,
                    )
                    return@launch
                }
                val result = sendWithRetry(
                    endpoint = endpoint,
                    requestJson = requestJson,
                    eventIds = eventIds,
                )
                deliverResult(
                    result = result,
                    callback = callback,
                )
            }
        }
    }

    /**
     * retryCount counts requests actually sent. Plain failures give at most 4 requests: the first,
     * then one after each of the 1s, 2s and 4s delays. A token expiry retries at once without
     * using a backoff slot, so 5 requests is the maximum.
     */
    private suspend fun sendWithRetry(
        endpoint: okhttp3.HttpUrl,
        requestJson: String,
        eventIds: List<String>,
    ): LogReportResult {
        val currentJob = coroutineContext.job
        var retryCount = 0
        var backoffCount = 0
        var lastErrorMessage = "未知上报错误"
        // An empty token is refreshed before the first request; if the refresh yields nothing, the
        // send still goes ahead with the empty token.
        var currentToken = trackingToken
        if (currentToken.isEmpty()) {
            currentToken = refreshTrackingToken(currentToken) ?: currentToken
        }
        var tokenExpiredHandled = false
        while (true) {
            // Stops the loop between attempts once shutdown or cancellation has hit this
            // coroutine.
            currentJob.ensureActive()
            // Checked before every attempt, so a host that turns reporting off mid-retry ends the
            // send with a failure result.
            if (!isReportEnabled()) {
                return LogReportResult(
                    eventIds = eventIds,
                    success = false,
                    retryCount = retryCount,
                    errorMessage = "宿主已关闭埋点上报",
                )
            }
            retryCount++
            when (val outcome = postTrack(endpoint = endpoint, requestJson = requestJson, trackingToken = currentToken)) {
                SendOutcome.Success -> {
                    return LogReportResult(
                        eventIds = eventIds,
                        success = true,
                        retryCount = retryCount,
                    )
                }

                SendOutcome.TokenExpired -> {
                    lastErrorMessage = "服务端业务状态码为 401001"
                    // The token is refreshed at most once per send
                    if (tokenExpiredHandled) {
                        return LogReportResult(
                            eventIds = eventIds,
                            success = false,
                            retryCount = retryCount,
                            errorMessage = lastErrorMessage,
                        )
                    }
                    tokenExpiredHandled = true
                    currentToken = refreshTrackingToken(currentToken) ?: return LogReportResult(
                        eventIds = eventIds,
                        success = false,
                        retryCount = retryCount,
                        errorMessage = "宿主刷新追踪令牌失败",
                    )
                    continue
                }

                is SendOutcome.Failure -> {
                    lastErrorMessage = outcome.message
                }
            }
            // Example: backoffCount is 3 only after three delays, so the fourth failed request
            // returns here with retryCount 4.
            if (backoffCount >= 3) {
                return LogReportResult(
                    eventIds = eventIds,
                    success = false,
                    retryCount = retryCount,
                    errorMessage = lastErrorMessage,
                )
            }
            // Exponential backoff: 1s, 2s, 4s
            delay((1L shl backoffCount) * 1000L)
            backoffCount++
        }
    }

    /**
     * Success requires a 2xx HTTP status, a JSON body whose code is 200, and data.stored equal to
     * true. A code of 401001 yields TokenExpired. A missing code reads as null and yields a
     * Failure, and so does any other non-200 code.
     */
    private suspend fun postTrack(endpoint: okhttp3.HttpUrl, requestJson: String, trackingToken: String): SendOutcome {
        val currentJob = coroutineContext.job
        return try {
            currentJob.ensureActive()
            val request = Request.Builder()
                .url(endpoint)
                .header("X-Recsys-Tracking-Token", trackingToken)
                .post(requestJson.toRequestBody(JSON_MEDIA_TYPE))
                .build()
            val call = httpClient.newCall(request)
            // Registering before execute lets shutdown cancel this blocking call; it throws if the
            // job is cancelled or the client is already closed.
            registerCall(call, currentJob)
            try {
                call.execute().use { response ->
                    if (!response.isSuccessful) {
                        return@use SendOutcome.Failure("HTTP ${response.code}")
                    }
                    val responseText = response.body?.string() ?: return@use SendOutcome.Failure("服务端响应为空")
                    val responseJson: JsonObject? = try {
                        gson.fromJson(responseText, JsonObject::class.java)
                    } catch (error: Exception) {
                        return@use SendOutcome.Failure("服务端响应格式错误")
                    }
                    if (responseJson == null) {
                        return@use SendOutcome.Failure("服务端响应格式错误")
                    }
                    val statusCode = try {
                        responseJson.get("code")?.asInt
                    } catch (error: Exception) {
                        return@use SendOutcome.Failure("服务端响应格式错误")
                    }
                    if (statusCode == 401001) {
                        return@use SendOutcome.TokenExpired
                    }
                    if (statusCode != 200) {
                        return@use SendOutcome.Failure("服务端业务状态码为 $statusCode")
                    }
                    val body: LogReportResponse? = try {
                        gson.fromJson(responseJson, LogReportResponse::class.java)
                    } catch (error: Exception) {
                        return@use SendOutcome.Failure("服务端响应格式错误")
                    }
                    if (body == null) {
                        return@use SendOutcome.Failure("服务端响应格式错误")
                    }
                    if (body.data?.stored != true) {
                        return@use SendOutcome.Failure("服务端未成功存储埋点数据")
                    }
                    SendOutcome.Success
                }
            } finally {
                // Runs on every exit so the set only ever holds calls that are still running.
                removeCall(call)
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            // A call cancelled by shutdown surfaces as an IO exception; this turns it into
            // cancellation instead of a retryable failure.
            currentJob.ensureActive()
            SendOutcome.Failure(error.message ?: "网络请求异常")
        }
    }

    /**
     * Several sends can get 401001 for the same token at the same time; the mutex plus the
     * comparison below makes only the first of them ask the provider, and the rest reuse its
     * result.
     */
    private suspend fun refreshTrackingToken(rejectedToken: String?): String? {
        return mutex.withLock {
            if (!isReportEnabled()) {
                return@withLock null
            }
            // Another caller has already replaced the rejected token
            if (trackingToken != rejectedToken) {
                return@withLock trackingToken
            }
            // A missing provider, a blank result or a provider exception all give null, and the
            // stored token is then left unchanged.
            val refreshedToken = try {
                config.trackingTokenProvider
                    ?.getTrackingToken()
                    ?.trim()
                    ?.ifEmpty { null }
            } catch (error: CancellationException) {
                throw error
            } catch (error: Throwable) {
                null
            }
            if (refreshedToken != null) {
                trackingToken = refreshedToken
            }
            refreshedToken
        }
    }

    private fun buildEventPayload(event: LogReportTrackEvent, userSnapshot: LogReportUserPayload?): LogReportEventPayload {
        // linkedMapOf keeps the keys in insertion order in the serialized JSON; page_url is added
        // only when the event has one.
        val commonProperties = linkedMapOf<String, Any?>(
            "app" to config.app,
            "platform" to "android",
            "session_id" to sessionId,
        )
        event.pageUrl?.let { commonProperties["page_url"] = it }
        return LogReportEventPayload(
            event.eventName,
            event.eventType,
            "evt_${UUID.randomUUID().toString().replace("-", "")}",
            event.timestamp ?: System.currentTimeMillis(),
            userSnapshot,
            event.properties.toMap(),
            commonProperties,
            mapOf(
                "sdk_version" to "1.0.0",
                "sdk_type" to "android",
            ),
        )
    }

    /**
     * device_id is added on every call and replaces any device_id key in the stored extra, since
     * map plus lets the right-hand entry win.
     */
    private fun buildUserPayload(): LogReportUserPayload {
        val storedPayload = loadUserPayload() ?: LogReportUserPayload(distinctId = anonymousId)
        return storedPayload.copy(
            extra = storedPayload.extra + ("device_id" to resolveDeviceId()),
        )
    }

    private fun resolveDeviceId(): String {
        // A missing provider, null result or provider exception all yield an empty device id.
        return runCatching {
            config.deviceIdProvider?.getDeviceId()?.trim().orEmpty()
        }.getOrDefault("")
    }

    private fun deliverResult(result: LogReportResult, callback: LogReportCallback?) {
        // Results are dropped after shutdown or when there is no callback. Scope state is checked
        // again on the main thread, because shutdown may run between the post and its execution.
        if (!scope.isActive || callback == null) {
            return
        }
        runCatching {
            mainHandler.post {
                // A callback that throws is swallowed so it cannot crash the main looper.
                runCatching {
                    if (scope.isActive) {
                        callback.onComplete(result)
                    }
                }
            }
        }
    }

    /**
     * No provider means reporting is on; a provider that throws counts as off.
     */
    private fun isReportEnabled(): Boolean = runCatching {
        config.reportEnabledProvider?.isEnabled() ?: true
    }.getOrDefault(false)

    private fun loadAnonymousId(): String {
        val preferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        return preferences.getString(KEY_ANONYMOUS_ID, null) ?: "anonymous_${UUID.randomUUID()}".also {
            preferences.edit().putString(KEY_ANONYMOUS_ID, it).apply()
        }
    }

    private fun loadUserPayload(): LogReportUserPayload? {
        return try {
            val rawValue = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(KEY_USER_IDENTITY, null) ?: return null
            // Gson can leave non-null fields null, so userId and role are normalized to empty
            // strings. A blank distinctId or malformed JSON makes this return null, which falls
            // back to the anonymous identity.
            gson.fromJson(rawValue, LogReportUserPayload::class.java)
                ?.takeIf { !it.distinctId.isNullOrBlank() }
                ?.let {
                    it.copy(
                        userId = it.userId.orEmpty(),
                        role = it.role.orEmpty(),
                    )
                }
        } catch (error: Exception) {
            null
        }
    }

    /**
     * apply writes asynchronously, but later reads in this process already see the new value.
     */
    private fun saveUserPayload(identity: LogReportUserPayload) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
            .edit()
            .putString(KEY_USER_IDENTITY, gson.toJson(identity))
            .apply()
    }

    private fun clearStoredIdentity() {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
            .edit()
            .remove(KEY_USER_IDENTITY)
            .apply()
    }

    private fun registerCall(call: Call, currentJob: Job) {
        synchronized(lock) {
            currentJob.ensureActive()
            if (closed) {
                throw kotlinx.coroutines.CancellationException("LogReport SDK 已关闭")
            }
            inFlightCalls += call
        }
    }

    private fun removeCall(call: Call) {
        synchronized(lock) {
            inFlightCalls -= call
        }
    }

    /**
     * The configured path, query and fragment are replaced, so only the scheme, host and port of
     * serverUrl are used.
     */
    private fun buildUrl(path: String): okhttp3.HttpUrl {
        return config.serverUrl.toHttpUrlOrNull()
            ?.newBuilder()
            ?.encodedPath(path)
            ?.query(null)
            ?.fragment(null)
            ?.build()
            ?: error("Required value was null.")
    }

    /**
     * TokenExpired is kept apart from Failure so sendWithRetry can refresh the token and retry at
     * once instead of backing off.
     */
    private sealed class SendOutcome {
        object Success : SendOutcome()
        data class Failure(val message: String) : SendOutcome()
        object TokenExpired : SendOutcome()
    }

    companion object {
        private val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
        private const val SP_NAME = "android_log_report_sdk"
        private const val KEY_ANONYMOUS_ID = "anonymous_id"
        private const val KEY_USER_IDENTITY = "user_identity"
    }
}
